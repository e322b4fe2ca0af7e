package com.zalsabex.bidding

import com.zalsabex.bidding.login.ui.SplashActivity
import com.zalsabex.bidding.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SmokeTest : AppTest() {
    @Test
    fun splashShowsPrivacyThenHome() {
        val splash = launch(SplashActivity::class.java).get()
        clickText(splash, "我同意")
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
        val main = launch(MainActivity::class.java).get()
        waitUntil("rows") { main.binding.rvBidding.adapter?.itemCount == 20 }
    }
}
