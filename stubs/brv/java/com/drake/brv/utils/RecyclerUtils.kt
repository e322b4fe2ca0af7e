// Stand-in for the list library's RecyclerView extensions.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Gives the list a vertical LinearLayoutManager. */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** Creates a BindingAdapter, lets [block] configure it and sets it on this list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** The rows of this list's BindingAdapter; setting replaces them. */
var RecyclerView.models: List<Any?>?
    get() = requireBindingAdapter().models
    set(value) {
        requireBindingAdapter().models = value
    }

/** Replaces the rows of this list's BindingAdapter. */
@JvmName("replaceModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    requireBindingAdapter().models = models
}

/** Appends rows to this list's BindingAdapter. */
fun RecyclerView.addModels(models: List<Any?>?) {
    requireBindingAdapter().addModels(models)
}

private fun RecyclerView.requireBindingAdapter(): BindingAdapter =
    adapter as? BindingAdapter ?: error("RecyclerView has no BindingAdapter; call setup first")
