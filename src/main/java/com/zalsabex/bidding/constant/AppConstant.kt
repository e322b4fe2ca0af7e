/*
 * Gathers app-wide constants in the companion object of an interface with no members of its own,
 * so they are read as AppConstant.NAME with no instance. It holds string names, integer codes from
 * 100801 to 100807, two agreement page addresses and a page size.
 */
package com.zalsabex.bidding.constant

interface AppConstant {


    companion object {
        const val FIRST_PROTOCOL = "first_protocol"

        const val PUSH_STATE = "push_state"

        /**
         * The integer codes are all distinct. MESSAGE_READ_CODE takes 100807 even though it is
         * declared before the constants holding 100805 and 100806.
         */
        const val LOGIN_SUCCESS = 100801

        const val SEARCH_REQUEST = 100802

        const val RECEIVE_MSG = 100803

        const val MESSAGE_REFRESH_CODE = 100804

        const val MESSAGE_READ_CODE = 100807

        const val BID_REFRESH_CODE = 100805

        const val FILE_REFRESH_CODE = 100806

        //用户头像
        const val USER_ICON = "USER_ICON"

        //用户昵称
        const val USER_NICK = "USER_NICK"

        //正面照
        const val FRONT_IMG = "FRONT_IMG"

        //反面照
        const val BACK_IMG = "BACK_IMG"

        //真实姓名
        const val ID_NAME = "ID_NAME"

        //身份证号码
        const val ID_CARD = "ID_CARD"

        //企业信息
        const val ENTERPRISE = "ENTERPRISE"

        //发票信息
        const val INVOICE = "INVOICE"

        const val CITY = "city"

        const val PROVINCE = "province"

        const val AREA = "area"

        const val BIND_DY = "binddy"

        /**
         * Unlike the upper-case constants around them, these three use lower camel case for both
         * the constant name and its string value.
         */
        const val useId = "useId"

        const val tokenType = "tokenType"

        const val token = "token"

        // 本地当前绑定的手机号码
        const val CURRENT_PHONE_NUM = "CURRENT_PHONE_NUM"

        const val FIRST_INSTALL = "first_install"

        const val USER_AGREEMENT = "https://app.example/user-agreement.html"

        const val PRIVACY_AGREEMENT = "https://app.example/privacy-policy.html"

        const val PAGE_SIZE = 20
    }
}
