/*
 * Base activity that creates its view binding lazily and sets the binding's root as content in
 * initView. clickJump opens the login screen for a logged-out user and reports whether a user is
 * logged in.
 */
package com.zalsabex.bidding.base

import androidx.viewbinding.ViewBinding
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.rmy.baselib.base.BaseActivity

abstract class BaseProjectActivity<T : ViewBinding> : BaseActivity() {

    protected abstract fun getViewBinding(): T

    /**
     * Created once, on first access, which initView triggers.
     */
    val binding by lazy {
        getViewBinding()
    }

    override fun initView() {
        super.initView()
        setContentView(binding.root)
    }


    // 判断是否去登录，true 为已经登录
    open fun clickJump(): Boolean {
        if (!UserDataHelper.isLogin()) {
            IntentUtils.startLogin(this, true)
        }
        // Login state is checked again after the login screen is opened, so this returns false
        // right after that screen is started.
        return UserDataHelper.isLogin()
    }

}
