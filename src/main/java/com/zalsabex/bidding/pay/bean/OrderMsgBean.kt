/*
 * Carries an order message's id, title, content, order code and type between Android components as
 * a Parcelable, and CREATOR rebuilds it through the parcel constructor.
 */
package com.zalsabex.bidding.pay.bean

import android.os.Parcel
import android.os.Parcelable

class OrderMsgBean() : Parcelable {
    var id: String = ""
    var title: String = ""
    var content: String = ""
    var orderCode: String = ""
    var type: String = ""

    /**
     * Reads fields in the same order writeToParcel writes them, so swapping two reads would mix up
     * those fields; a null string read back becomes the text "null" through toString.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        title = parcel.readString().toString()
        content = parcel.readString().toString()
        orderCode = parcel.readString().toString()
        type = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(orderCode)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderMsgBean> {
        override fun createFromParcel(parcel: Parcel): OrderMsgBean {
            return OrderMsgBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
