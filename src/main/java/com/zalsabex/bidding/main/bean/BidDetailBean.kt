package com.zalsabex.bidding.main.bean

/**
 * Detail of one bid. Every field has a non-null default, so an unfilled instance shows empty text,
 * false flags and empty bidder lists.
 */
class BidDetailBean {
    //竞价ID
    var id: String = ""

    //竞价名
    var title: String = ""

    //发起单位
    var owner: String = ""

    //中标金额
    var price: String = ""

    //项目预算
    var projectBudget: String = ""

    //截止日期(保证金)
    var closingDate: String = ""

    //申请截止日期
    var applyClosingDate: String = ""

    //竞价发布时间
    var issueDate: String = ""

    //实名认证主体
    var enterpriseRealName: String = ""

    //保险凭证
    var insuranceUrl: String = ""

    //实名认证状态
    var identifyStatus: Boolean = false

    //是否已付费
    var paid: Boolean = false

    //保险凭证状态
    var insuranceStatus: String = ""

    //项目地址
    var location: String = ""

    //项目地址
    var projectLocation: String = ""

    //招标文件
    var bidsDocUrl: String = ""

    //投标须知
    var tenderAnnouncement: String = ""

    //付费内容类型
    var paidContent: String = ""

    //审核状态
    var status: String = ""

    //中选厂家 数组
    var selectedBidder: List<CandidatesListBean> = arrayListOf()

    //中标厂家 数组
    var successfulBidder: List<CandidatesListBean> = arrayListOf()

    //我的竞价状态
    var myBidsStatus: MyBidsStatus = MyBidsStatus()

    /**
     * The current user's own entry in this bid. It starts empty, so myBidsStatus can be read
     * without a null check.
     */
    class MyBidsStatus {

        //ID
        var id: String = ""

        //状态
        var status: String = ""

        //服务费状态
        var serviceFeeStatus: String = ""

        //结果反馈
        var rejectReason: String = ""

        //服务费订单编号
        var orderCode: String = ""

        //缴费状态
        var paymentStatus: String = ""
    }


}
