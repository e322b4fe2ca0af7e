/*
 * Wraps a multipart body so that every chunk written toward the network reports cumulative bytes
 * and the total to an optional listener. writeTo wraps the given sink in a counting ForwardingSink
 * and buffers it. The inner body writes through this wrapper, and the final flush pushes the
 * remaining buffered bytes through the counter.
 */
package com.zalsabex.bidding.webview.utils

import android.util.Log
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * 重写RequestBody
 * 目的是获取到总长度和当前长度
 */
class ProgressRequestBody(requestBody: MultipartBody, progressListener: UploadProgressListener?) :
    RequestBody() {
    private var mRequestBody: RequestBody? = null
    var mProgressListener: UploadProgressListener? = null
    override fun contentType(): MediaType? {
        return mRequestBody!!.contentType()
    }

    override fun contentLength(): Long {
        return mRequestBody!!.contentLength()
    }

    /**
     * 重写进行写入
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        Log.e("TAG", "监听")
        // When the inner body cannot compute its length this is -1, and listeners then receive -1
        // as the total.
        val contentLength = contentLength()
        // 写入
        val progressSink = object : ForwardingSink(sink) {
            // The counter lives inside each writeTo call, so a repeated write starts again from
            // zero.
            var mCurrentLength: Long = 0

            @Throws(IOException::class)
            override fun write(
                source: Buffer,
                byteCount: Long
            ) {
                // 当前写入长度
                mCurrentLength += byteCount

                // 更新进度
                mProgressListener?.onProgress(contentLength, mCurrentLength)

                Log.e("TAG", "progress" + contentLength + " : " + mCurrentLength)
                // Progress is reported before the bytes are forwarded, so a listener can see a
                // count that the downstream write then fails to deliver.
                super.write(source, byteCount)
            }
        }
        val bufferedSink = Okio.buffer(progressSink)
        mRequestBody!!.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    init {
        mRequestBody = requestBody
        mProgressListener = progressListener
    }
}
