/*
 * Stores the logged-in user's profile, company and membership data in MMKV under fixed string
 * keys, and clears them on logout. saveUserData writes the login response and calls saveVIPMsg for
 * the membership fields, while saveUserMsg writes company certification data from a separate
 * object. isLogin treats a non-empty stored token as logged in, so the token written by
 * saveUserData and the wipe done by logOut decide its result.
 */
package com.zalsabex.bidding.login.helper

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.rmy.baselib.base.BaseApplication
import com.rmy.baselib.common.utils.CacheUtil
import com.rmy.baselib.common.utils.MMKVUtils

object UserDataHelper {
    /**
     * 保存用户数据。如账号信息、token，真实姓名等
     */
    fun saveUserData(jsonObject: JSONObject?, account: String): Boolean {
        // A null response writes nothing, yet the method still returns true.
        if (jsonObject != null) {
            MMKVUtils.save("account", account)
            MMKVUtils.save("useId", jsonObject.getString("id"))
            MMKVUtils.save("USER_NICK", jsonObject.getString("username"))
            MMKVUtils.save("token", jsonObject.getString("token"))

            //保存企业Name
            MMKVUtils.save(
                "enterpriseName",
                jsonObject.getString("enterpriseName")
            )

            //保存企业Id
            MMKVUtils.save("enterpriseId", jsonObject.getString("enterpriseId"))


            //保存认证状态
            val identifyStatus = jsonObject.getString("identifyStatus").uppercase()
            // The status is stored upper-cased, so readers must compare against upper-case values.
            MMKVUtils.save("identifyStatus", identifyStatus)

            //保存真实姓名
            MMKVUtils.save("realName", jsonObject.getString("name"))

            //保存VIP信息
            saveVIPMsg(jsonObject)

            //保存用户角色名称角色
            val firstRole = jsonObject.getJSONArray("roles").get(0) as JSONObject
            // Only the first role is kept, so the response must contain at least one role.
            MMKVUtils.save("roleName", firstRole.getString("name"))
            //保存部门
            MMKVUtils.save(
                "departments",
                jsonObject.getJSONArray("departments").toJSONString()
            )

        }
        return true
    }


    /**
     * 保存用户公司信息
     */
    fun saveUserMsg(data: JSONObject) {
        //保存企业名称
        MMKVUtils.save(
            "enterpriseName",
            data.getString("enterpriseName")
        )

        //保存社会信用码
        MMKVUtils.save(
            "taxNo",
            data.getString("taxNo")
        )
        //保存营业执照下载地址
        MMKVUtils.save(
            "licenseUrl",
            data.getString("licenseUrl")
        )
        //保存认证状态
        val identifyStatus = data.getString("identifyStatus").uppercase()

        MMKVUtils.save("identifyStatus", identifyStatus)
        //保存驳回原因
        MMKVUtils.save(
            "rejectReason",
            data.getString("rejectReason")
        )
        // The legal person's name is saved under "name", which is separate from the user's own
        // "realName".
        val legalPerson = data.getJSONObject("legalPerson")

        //法人姓名
        MMKVUtils.save("name", legalPerson.getString("name"))
        //法人身份证号码
        MMKVUtils.save("idNo", legalPerson.getString("idNo"))
        //法人手机号
        MMKVUtils.save("mobile", legalPerson.getString("mobile"))
    }


    /**
     *  保存VIP信息
     */
    fun saveVIPMsg(data: JSONObject){
//        memberOutOfDate 是否超过购买时限
//        isMember  是否会员
        MMKVUtils.save("memberOutOfDate", data.getBoolean("memberOutOfDate"))
        MMKVUtils.save("isMember", data.getBoolean("isMember"))
        // Without a member object no expireTime is written, so any value saved earlier stays in
        // place.
        if(!data.containsKey("member")){
             return
        }
        //过期时间
        MMKVUtils.save("expireTime", data.getJSONObject("member").getString("expireTime"))
    }


    fun logOut() {
        clearUserData()
    }

    /**
     * 清除用户数据
     */
    private fun clearUserData() {
        CacheUtil.clearAllCache(BaseApplication.getContext())
        // This wipes every MMKV key, including token, so isLogin returns false afterwards.
        MMKVUtils.clear()
        // first_protocol is restored right after the wipe so that this flag survives logout.
        MMKVUtils.save("first_protocol", true)
        val context: Context = BaseApplication.getContext()
        // The login screen is started with the application context, not an activity.
        IntentUtils.startActivity(context, LoginActivity::class.java)
    }

    /**
     * 判断是否已登录
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(MMKVUtils.getString("token"))
    }
}
