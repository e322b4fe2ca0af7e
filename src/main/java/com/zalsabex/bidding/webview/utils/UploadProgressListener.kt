/*
 * Callback contract for reporting upload progress as the total size and the length sent so far.
 */
package com.zalsabex.bidding.webview.utils

interface UploadProgressListener {
    fun onProgress(total: Long, currentLength: Long)
}
