package com.solnevik.healthcheck.rec1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.pressure.analysis.PressureAnalysisFragment
import com.solnevik.healthcheck.page.record.pressure.chart.PressureChartFragmentSeven
import com.solnevik.healthcheck.page.record.pressure.chart.PressureChartFragmentToday
import com.solnevik.healthcheck.page.record.pressure.history.PressureHistoryFragment
import com.solnevik.healthcheck.page.record.pressure.pop.DeletePressurePop
import com.solnevik.healthcheck.page.record.pressure.pop.RecordBloodPressurePop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.views.TipPopup
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Blood pressure (E1-E6): PressureMainActivity as the record tab's pressure card starts it. */
@RunWith(RobolectricTestRunner::class)
class PressureTest {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    private fun openPressure(time: Long = System.currentTimeMillis()): PressureMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PressureMainActivity::class.java)
            .putExtra(PressureMainActivity.TIME_PARAMS, time)
        val page = Robolectric.buildActivity(PressureMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
        idle()
        return page
    }

    private inline fun <reified T> fragment(page: Activity): View =
        (page as PressureMainActivity).supportFragmentManager.fragments.first { it is T }.requireView()

    private fun records(uid: Int) = runBlocking { ApiStore.apiGateway.getRecordPressure(uid).data!!.flatMap { it.list } }

    private fun addPressure(uid: Int, high: Int, low: Int, rate: Int, time: Long = System.currentTimeMillis()) = runBlocking {
        ApiStore.apiGateway.uploadPressureBody(PressureBody(uid = uid, position = "左手臂", sittingPosture = "坐姿", highPressure = high,
            lowPressure = low, heartRate = rate, timeStamp = time, positionId = 31, sittingPostureId = 41))
    }

    /** Types into a field with the popup's own keypad (a tap on the field moves the keypad to it). */
    private fun type(pop: RecordBloodPressurePop, field: Int, digits: String) {
        pop.findViewById<EditText>(field).requestFocus()
        val keys = mapOf('0' to R.id.zero, '1' to R.id.one, '2' to R.id.two, '3' to R.id.three, '4' to R.id.four,
            '5' to R.id.five, '6' to R.id.six, '7' to R.id.seven, '8' to R.id.eight, '9' to R.id.nine)
        digits.forEach { pop.findViewById<View>(keys.getValue(it)).performClick() }
    }

    private fun pick(pop: RecordBloodPressurePop, list: Int, name: String) {
        val rl = pop.findViewById<RecyclerView>(list)
        (0 until rl.adapter!!.itemCount).map { rl.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.textOf() == name }.performClick()
        idle()
    }

    private fun save(pop: RecordBloodPressurePop) {
        pop.findViewById<View>(R.id.save).performClick()
        idle()
    }

    private fun tip(page: Activity): String? = page.findView<TipPopup>()?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    private fun chartValues(chart: LineChart, set: Int) = (chart.data.getDataSetByIndex(set) as LineDataSet).values.map { it.y.toInt() }

    @Test
    fun aPressureIsRecordedFromTheChartPage() {
        val user = signIn()
        val page = openPressure()
        val today = fragment<PressureChartFragmentToday>(page)
        today.findViewById<View>(R.id.empty_add_pressure).performClick()
        idle()
        val pop = page.findView<RecordBloodPressurePop>()!!
        type(pop, R.id.et_high_pressure, "135")
        type(pop, R.id.et_low_pressure, "85")
        type(pop, R.id.et_heart_rate, "72")
        pick(pop, R.id.rl_location, "右手臂")
        pick(pop, R.id.rl_pos, "卧姿")
        println("FIELDS " + listOf(R.id.et_high_pressure, R.id.et_low_pressure, R.id.et_heart_rate).map { pop.findViewById<EditText>(it).text.toString() })
        save(pop)
        println("TIP " + tip(page) + " pop=" + page.findView<RecordBloodPressurePop>())
        idleUntil { page.findView<RecordBloodPressurePop>() == null }
        println("TIP2 " + tip(page) + " pop=" + page.findView<RecordBloodPressurePop>())
        assertEquals("记录成功", lastToast())
        val stored = records(user.id).single()
        assertEquals(listOf(135, 85, 72), listOf(stored.highPressure, stored.lowPressure, stored.heartRate))
        assertEquals(listOf("右手臂", "卧姿"), listOf(stored.position, stored.sittingPosture))
        assertEquals(32, AppCache.getNewLastSelectLocation())
        // today's charts now hold the reading
        idleUntil { today.findViewById<View>(R.id.lineChart).visibility == View.VISIBLE }
        assertEquals(listOf(135), chartValues(today.findViewById(R.id.lineChart), 0))
        assertEquals(listOf(85), chartValues(today.findViewById(R.id.lineChart), 1))
        assertEquals(listOf(72), chartValues(today.findViewById(R.id.heart_chart), 0))
    }
}
