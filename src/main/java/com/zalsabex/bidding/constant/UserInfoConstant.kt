/*
 * User and enterprise profile string names held in a companion object, where several constant
 * names differ from their string values.
 */
package com.zalsabex.bidding.constant

interface UserInfoConstant {
    companion object {

        //认证状态
        const val identifyStatus = "identifyStatus"

        //角色名称
        const val roleName = "roleName"

        const val realName = "realName"

        const val account = "account"

        //审核失败问题
        const val rejectReason = "rejectReason"

        /**
         * The legal-prefixed constants map to shorter values: legalMobile is "mobile", legalIdNo
         * is "idNo" and legalName is "name".
         */
        const val legalMobile = "mobile"

        //税号
        const val taxNo = "taxNo"

        //身份证号
        const val legalIdNo = "idNo"

        const val legalName = "name"

        //企业名称
        const val enterpriseName = "enterpriseName"

        //营业执照图片
        const val licenseUrl = "licenseUrl"

        const val departments = "departments"

        const val enterpriseId = "enterpriseId"
    }
}
