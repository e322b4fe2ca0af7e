/*
 * Shows a list of NormalBean items in a partial-shadow popup and reports which row was tapped. The
 * caller sets the data with setListData and the callback with setTabClickListener before the popup
 * is created. onCreate then finds rv_list inside the item_only_list layout and binds the rows
 * once. Tapping a row dismisses the popup and passes that row's position to the callback.
 */
package com.zalsabex.bidding.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zalsabex.bidding.R
import com.zalsabex.bidding.databinding.ItemTextCenterBinding
import com.zalsabex.bidding.main.bean.NormalBean
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 客户自定义PartShadowPopupView
 */
class CustomPartShadowPopupView(context: Context) : PartShadowPopupView(context) {

    private lateinit var recyclerView: RecyclerView
    /**
     * This list is read only once, when initRecyclerview hands it to the adapter, so replacing it
     * later with setListData does not change rows already shown.
     */
    var list = arrayListOf<NormalBean>()
    lateinit var onSuccess: OnSuccess
    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.rv_list)
        initRecyclerview()
    }

    private fun initRecyclerview() {
        recyclerView.linear().setup {
            addType<NormalBean>(R.layout.item_text_center)
            onBind {

                val bind = getBinding<ItemTextCenterBinding>()
                bind.tvContent.text = getModel<NormalBean>().name
                // Checked items use main_color and all others use color_232324, so the selected
                // entry stands out.
                if (getModel<NormalBean>().is_check) {
                    bind.tvContent.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                } else {
                    bind.tvContent.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_232324
                        )
                    )
                }
                bind.tvContent.setOnClickListener {

                    dismiss()
                    // The row index is passed as Any, so a listener must cast it back to Int.
                    // setTabClickListener must have run before any tap, since onSuccess is
                    // lateinit.
                    onSuccess.onSuccess(modelPosition)
                }

            }
            models = list

        }
    }


    /**
     *  设置数据
     */
    fun setListData(list: ArrayList<NormalBean>) {
        this.list = list

    }

    /**
     *  点击回调
     */
    fun setTabClickListener(onSuccess: OnSuccess) {
        this.onSuccess = onSuccess

    }

    /**
     * 返回自定义弹窗的布局
     */
    override fun getImplLayoutId(): Int {
        return R.layout.item_only_list
    }
}
