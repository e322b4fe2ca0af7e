/*
 * Mutable record of id, name, value, file URL and a check flag.
 */
package com.zalsabex.bidding.main.bean

class NormalBean {

    var id: String = ""

    var name: String = ""

    var value: String = ""

    var fileUrl: String = ""

    var is_check: Boolean = false

}
