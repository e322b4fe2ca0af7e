// Stand-in for the list library's BindingAdapter: one RecyclerView adapter whose rows are
// chosen by model class, each class mapped to a layout.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemBind

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to row layout; the layout id is also the item view type. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private var attachedRv: RecyclerView? = null
    private var modelList: ArrayList<Any?>? = null

    /** Rows whose model is an M (or a subclass, when no exact class was added) use [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    /** Runs after the model's own ItemBind.onBind, for every row. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Setting replaces all rows (the list is copied) and redraws them. */
    var models: List<Any?>?
        get() = modelList
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            modelList = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    /** Appends rows after the current ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val current = modelList ?: ArrayList<Any?>().also { modelList = it }
        val start = current.size
        current.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    override fun getItemCount(): Int = modelList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val type = (modelList!![position] ?: error("Model at $position is null")).javaClass
        return typePool[type]
            ?: typePool.entries.firstOrNull { it.key.isAssignableFrom(type) }?.value
            ?: error("No layout added for ${type.name}; call addType first")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = modelList!![position]
        holder.model = model
        (model as? ItemBind)?.onBind(holder)
        onBindBlock?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (attachedRv === recyclerView) attachedRv = null
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** Cached binding of this row; getBinding fills it on first use. */
        var viewBinding: ViewBinding? = null

        /** The RecyclerView's context (the hosting activity). */
        val context: Context get() = attachedRv?.context ?: itemView.context

        /** Position of this row in the current layout. */
        val modelPosition: Int get() = layoutPosition

        internal var model: Any? = null

        /** The row's binding of type B, made once through B's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { return it as B }
            val bound = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = bound
            return bound
        }

        /** The model this row was last bound to. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M
    }
}
