/*
 * Callback that receives one untyped result from a popup selection.
 */
package com.zalsabex.bidding.dialog

fun interface OnSuccess {
    fun onSuccess(content:Any)
}
