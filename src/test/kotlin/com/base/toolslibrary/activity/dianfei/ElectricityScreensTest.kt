/*
 * Opens the electricity price calculator and the power-saving tips screen through openFromToolsTab
 * and checks both. The calculator shows a missing-input message while its fields are empty and the
 * worked daily and monthly figures once they are filled. The tips text starts with its first
 * numbered item, and each screen's back button finishes its activity.
 */
package com.base.toolslibrary.activity.dianfei

import android.view.View
import android.widget.TextView
import com.clean.pic_toolslibrary.openFromToolsTab
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElectricityScreensTest {
    @Test
    fun priceIsWorkedOutPerDayAndMonthTipsAreListedAndBackCloses() {
        val priceActivity = buildActivity(ElectricityPriceActivity::class.java, openFromToolsTab("电费计算")).setup().get()
        // Local lookup that fails the test through !! when the id is absent.
        fun view(id: Int) = priceActivity.findViewById<TextView>(id)!!
        view(R.id.elecCalc).performClick()
        assertEquals(priceActivity.getString(R.string.elec_missing), "${view(R.id.elecResult).text}")
        view(R.id.elecPower).text = "1000"; view(R.id.elecHours).text = "5"; view(R.id.elecPrice).text = "0.5"
        view(R.id.elecCalc).performClick()
        // 1000 W for 5 h is 1000/1000×5 = 5.00 kWh a day, at 0.5 that costs 2.50; times 30 days
        // gives 150.00 kWh and 75.00.
        assertEquals("每天用电 5.00 度，电费 2.50 元\n每月(30天)用电 150.00 度，电费 75.00 元", "${view(R.id.elecResult).text}")
        view(R.id.elecBack).performClick()
        assertTrue(priceActivity.isFinishing)
        val savingActivity = buildActivity(ShengDianActivity::class.java, openFromToolsTab("省电小贴士")).setup().get()
        assertTrue("${savingActivity.findViewById<TextView>(R.id.savingTips)!!.text}".startsWith("1. "))
        savingActivity.findViewById<View>(R.id.savingBack)!!.performClick()
        assertTrue(savingActivity.isFinishing)
    }
}
