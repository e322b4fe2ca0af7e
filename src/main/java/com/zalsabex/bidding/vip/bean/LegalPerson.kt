/*
 * Plain mutable holder for a legal representative, with every string field defaulting to empty.
 */
package com.zalsabex.bidding.vip.bean

/**
 * 法人代表
 */
class LegalPerson {
    var name : String = ""
    var idNo : String = ""
    var mobile : String = ""
    var vertifyCode : String = ""
}
