/*
 * Base fragment that builds its view binding in initView and returns the binding's root as the
 * fragment's view. Reading binding before initView has run throws an
 * UninitializedPropertyAccessException, because _binding is lateinit.
 */
package com.zalsabex.bidding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.base.BaseFragment

abstract class BaseProjectFragment<T : ViewBinding, A : BaseActivity> : BaseFragment<A>() {

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): T

    private lateinit var _binding: T

    val binding: T
        get() = _binding

    override fun initView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

}
