package com.zalsabex.bidding.main.bean

/**
 * Company entry used by both bidder lists in BidDetailBean.
 */
class CandidatesListBean {
    //ID
    var id: String = ""

    //企业名称
    var name: String = ""

    //申请记录ID
    var applyRecordId: String = ""

    //联系人姓名
    var contactName: String = ""

    //联系人联系方式
    var contactPhone: String = ""

    //税号
    var taxNo: String = ""

    //企业logo地址
    var logoUrl: String = ""
}
