// Stand-in for the list library's self-binding model interface.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

/** A model that fills its own row; BindingAdapter calls onBind before the adapter's onBind block. */
interface ItemBind {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
