/*
 * Robolectric tests that drive the blood-pressure screen from end to end. They seed readings
 * through ApiStore.apiGateway and open PressureMainActivity with a time extra. They then reach its
 * chart, history and analysis fragments, or tap through the record popup's keypad, pickers and
 * save button. Each test signs in first, so records read back by uid belong only to that user.
 * Server-backed views load after the screen opens, so every check waits with idleUntil for the
 * expected state before asserting, and every screen built is torn down after the test.
 */
package com.solnevik.healthcheck.record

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
import com.solnevik.healthcheck.page.record.pressure.chart.PressureFragmentMainChart
import com.google.android.material.tabs.TabLayout
import com.solnevik.healthcheck.page.record.pressure.chart.PressureChartFragmentToday
import com.solnevik.healthcheck.page.record.pressure.history.PressureHistoryFragment
import com.solnevik.healthcheck.page.record.pressure.pop.DeletePressurePop
import com.solnevik.healthcheck.page.record.pressure.pop.RecordBloodPressurePop
import com.solnevik.healthcheck.page.record.timepicker.CustomCalendarPicker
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

/** Blood pressure: PressureMainActivity as the record tab's pressure card starts it. */
@RunWith(RobolectricTestRunner::class)
class PressureTest {
    /**
     * Controllers of every activity a test builds; closeScreens walks them newest first, so later
     * screens are paused, stopped and destroyed before the ones under them.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Runs after every test, passed or failed, so no activity outlives the test that built it.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * time defaults to now and reaches the screen as TIME_PARAMS. The controller is registered
     * before setup(), so it is still torn down if creating the screen throws. The idle() call lets
     * posted work run before the page is returned.
     */
    private fun openPressure(time: Long = System.currentTimeMillis()): PressureMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PressureMainActivity::class.java)
            .putExtra(PressureMainActivity.TIME_PARAMS, time)
        val page = Robolectric.buildActivity(PressureMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
        idle()
        return page
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, returning the root
     * view of the first one of type T. A fragment nested deeper is not found; first throws when
     * nothing matches, and requireView throws when the fragment has no view yet.
     */
    private inline fun <reified T> fragment(page: Activity): View =
        (page as PressureMainActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is T }.requireView()

    /**
     * Reads the user's readings straight from the server, flattening the grouped lists of data
     * into one list; the data!! call fails the test if the response carries no data.
     */
    private fun records(uid: Int) = runBlocking { ApiStore.apiGateway.getRecordPressure(uid).data!!.flatMap { it.list } }

    /**
     * Seeds a reading behind the screen's back, with fixed position and posture labels and their
     * ids 31 and 41; the screen must load it from the server like any other.
     */
    private fun addPressure(uid: Int, high: Int, low: Int, rate: Int, time: Long = System.currentTimeMillis()) = runBlocking {
        ApiStore.apiGateway.uploadPressureBody(PressureBody(uid = uid, position = "左手臂", sittingPosture = "坐姿", highPressure = high,
            lowPressure = low, heartRate = rate, timeStamp = time, positionId = 31, sittingPostureId = 41))
    }

    /** Types into a field with the popup's own keypad (a tap on the field moves the keypad to it). */
    private fun type(pop: RecordBloodPressurePop, field: Int, digits: String) {
        // Keys type into the focused field, and typing appends. A caller replacing a value clears
        // the field first, with delete taps or setText(""), as two of the tests do.
        pop.findViewById<EditText>(field).requestFocus()
        // getValue throws for any character missing from this map, so digits may hold only 0 to 9.
        val keys = mapOf('0' to R.id.zero, '1' to R.id.one, '2' to R.id.two, '3' to R.id.three, '4' to R.id.four,
            '5' to R.id.five, '6' to R.id.six, '7' to R.id.seven, '8' to R.id.eight, '9' to R.id.nine)
        // Each digit is a separate key click, so "135" presses one, three and five in that order.
        digits.forEach { pop.findViewById<View>(keys.getValue(it)).performClick() }
    }

    /**
     * Clicks the row whose first text equals name. Every row must already be laid out, since
     * findViewHolderForAdapterPosition returns null for unbound rows and !! then fails; first
     * throws if no row matches.
     */
    private fun pick(pop: RecordBloodPressurePop, list: Int, name: String) {
        val rl = pop.findViewById<RecyclerView>(list)
        (0 until rl.adapter!!.itemCount).map { rl.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.textOf() == name }.performClick()
        idle()
    }

    /**
     * Only clicks save and idles; callers check on their own whether the popup closed or a tip
     * appeared.
     */
    private fun save(pop: RecordBloodPressurePop) {
        pop.findViewById<View>(R.id.save).performClick()
        idle()
    }

    /**
     * Null when no TipPopup is found on the page.
     */
    private fun tip(page: Activity): String? = page.findView<TipPopup>()?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    /**
     * The y of each entry of data set index set, truncated to Int. chart.data must not be null, so
     * callers wait for the data first.
     */
    private fun chartValues(chart: LineChart, set: Int) = (chart.data.getDataSetByIndex(set) as LineDataSet).values.map { it.y.toInt() }

    @Test
    fun aPressureIsRecordedFromTheChartPage() {
        val user = signIn()
        val page = openPressure()
        val today = fragment<PressureChartFragmentToday>(page)
        // The empty-state add button on today's chart opens the record popup.
        today.findViewById<View>(R.id.empty_add_pressure).performClick()
        idle()
        val pop = page.findView<RecordBloodPressurePop>()!!
        type(pop, R.id.et_high_pressure, "135")
        type(pop, R.id.et_low_pressure, "85")
        type(pop, R.id.et_heart_rate, "72")
        pick(pop, R.id.rl_location, "右手臂")
        pick(pop, R.id.rl_pos, "卧姿")
        save(pop)
        // The server is read only after the popup has closed.
        idleUntil { page.findView<RecordBloodPressurePop>() == null }
        assertEquals("记录成功", lastToast())
        val stored = records(user.id).single()
        assertEquals(listOf(135, 85, 72), listOf(stored.highPressure, stored.lowPressure, stored.heartRate))
        assertEquals(listOf("右手臂", "卧姿"), listOf(stored.position, stored.sittingPosture))
        // Choosing that arm leaves 32 as the remembered last arm, the same kind of id the last
        // test presets in AppCache.
        assertEquals(32, AppCache.getNewLastSelectLocation())
        // today's charts now hold the reading
        idleUntil { today.findViewById<LineChart>(R.id.lineChart).data?.let { chartValues(today.findViewById(R.id.lineChart), 0) } == listOf(135) }
        assertEquals(listOf(135), chartValues(today.findViewById(R.id.lineChart), 0))
        assertEquals(listOf(85), chartValues(today.findViewById(R.id.lineChart), 1))
        assertEquals(listOf(72), chartValues(today.findViewById(R.id.heart_chart), 0))
    }

    private fun openHistory(page: PressureMainActivity): View {
        page.findViewById<View>(R.id.navigation_record).performClick()
        idle()
        return fragment<PressureHistoryFragment>(page)
    }

    private fun historyRows(history: View): List<View> {
        val rl = history.findViewById<RecyclerView>(R.id.rl)
        return (0 until rl.adapter!!.itemCount).map { rl.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun theHistoryListsTheReadingsNewestFirst() {
        val user = signIn()
        val now = System.currentTimeMillis()
        // 86,400,000 ms is one day, so the older reading sits a day before the newer one.
        addPressure(user.id, 142, 91, 80, now - 86_400_000L)
        addPressure(user.id, 128, 82, 70, now)
        val page = openPressure()
        val history = openHistory(page)
        // The newest reading, 128/82, must come first.
        idleUntil { historyRows(history).map { it.text(R.id.value1) } == listOf("128/82", "142/91") }
        val rows = historyRows(history)
        assertEquals(listOf("128/82", "142/91"), rows.map { it.text(R.id.value1) })
        // value3 holds the heart rate, in the same newest-first order.
        assertEquals(listOf("70", "80"), rows.map { it.text(R.id.value3) })
        assertEquals(listOf("左手臂", "坐姿"), listOf(rows[0].text(R.id.tv1), rows[0].text(R.id.tv2)))
        // each day starts with its date
        assertTrue(rows.all { it.findViewById<View>(R.id.tv_time).visibility == View.VISIBLE })
    }

    @Test
    fun aReadingIsEditedFromTheHistory() {
        val user = signIn()
        // The reading lies 2 × 86,400,000 + 197 × 60,000 = 184,620,000 ms before now. Its exact
        // timestamp is compared after each of the two saves.
        val time = System.currentTimeMillis() - 2 * 86_400_000L - 197 * 60_000L
        addPressure(user.id, 126, 81, 70, time)
        val page = openPressure()
        val history = openHistory(page)
        idleUntil { historyRows(history).map { it.text(R.id.value1) } == listOf("126/81") }
        historyRows(history)[0].performClick()
        idle()
        val pop = page.findView<RecordBloodPressurePop>()!!
        assertEquals("126", pop.findViewById<EditText>(R.id.et_high_pressure).text.toString())
        pop.findViewById<EditText>(R.id.et_high_pressure).requestFocus()
        // Three delete taps remove the three digits of 126, because type only appends.
        repeat(3) { pop.findViewById<View>(R.id.delete).performClick() }
        type(pop, R.id.et_high_pressure, "131")
        save(pop)
        idleUntil { page.findView<RecordBloodPressurePop>() == null }
        val stored = records(user.id).single()
        assertEquals(listOf(131, 81, 70), listOf(stored.highPressure, stored.lowPressure, stored.heartRate))
        // Editing keeps the reading's original time; it does not take the time of the save.
        assertEquals(time, stored.timeStamp)
        // the arm and posture of the record are kept
        assertEquals(listOf("左手臂", "坐姿"), listOf(stored.position, stored.sittingPosture))
        idleUntil { historyRows(history).firstOrNull()?.text(R.id.value1) == "131/81" }
        assertEquals("131/81", historyRows(history)[0].text(R.id.value1))
        // the time picker confirmed unchanged keeps the reading's time too
        historyRows(history)[0].performClick()
        idle()
        val again = page.findView<RecordBloodPressurePop>()!!
        again.findViewById<View>(R.id.tv_time).performClick()
        idle()
        // The picker is confirmed without any change.
        page.findView<CustomCalendarPicker>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        save(again)
        idleUntil { page.findView<RecordBloodPressurePop>() == null }
        assertEquals(time, records(user.id).single().timeStamp)
    }

    @Test
    fun aReadingIsDeletedFromTheHistory() {
        val user = signIn()
        addPressure(user.id, 124, 79, 70)
        val page = openPressure()
        val history = openHistory(page)
        idleUntil { historyRows(history).map { it.text(R.id.value1) } == listOf("124/79") }
        // Each row's iv_delete opens a DeletePressurePop, and iv_agree in it confirms the
        // deletion.
        historyRows(history)[0].findViewById<View>(R.id.iv_delete).performClick()
        idle()
        page.findView<DeletePressurePop>()!!.findViewById<View>(R.id.iv_agree).performClick()
        idleUntil { historyRows(history).isEmpty() }
        assertTrue(records(user.id).isEmpty())
        // Once the history is empty, the add-record guide is shown.
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tv_add_record_guide).visibility)
    }

    @Test
    fun theSevenDayChartHoldsTheWindowsReadings() {
        val user = signIn()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // The reading from ten days back falls outside the seven-day window, so only the readings
        // from three days back and from now appear in the sets.
        addPressure(user.id, 150, 95, 88, now - 10 * day)
        addPressure(user.id, 140, 90, 75, now - 3 * day)
        addPressure(user.id, 120, 80, 66, now)
        val page = openPressure()
        val chart = fragment<PressureFragmentMainChart>(page)
        // Tab index 1 switches the chart fragment to the seven-day chart.
        chart.findFirstOf<TabLayout>().getTabAt(1)!!.view.performClick()
        idle()
        val seven = fragment<PressureChartFragmentSeven>(page)
        idleUntil { seven.findViewById<LineChart>(R.id.lineChart).data?.let { chartValues(seven.findViewById(R.id.lineChart), 1) } == listOf(140, 120) }
        // the diastolic set first, then the systolic one
        assertEquals(listOf(90, 80), chartValues(seven.findViewById(R.id.lineChart), 0))
        assertEquals(listOf(140, 120), chartValues(seven.findViewById(R.id.lineChart), 1))
        assertEquals(listOf(75, 66), chartValues(seven.findViewById(R.id.heart_chart), 0))
    }

    @Test
    fun theAnalysisShowsTheWindowsMaximaAndAverages() {
        val user = signIn()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // Worked numbers: the 170/100 reading lies outside the window, so the maxima are 150 and
        // 95. The averages are (150 + 120) / 2 = 135 and (95 + 80) / 2 = 87.5, which shows as 88.
        addPressure(user.id, 170, 100, 80, now - 10 * day)
        addPressure(user.id, 150, 95, 75, now - 2 * day)
        addPressure(user.id, 120, 80, 66, now)
        val page = openPressure()
        // navigation_mine opens the analysis fragment.
        page.findViewById<View>(R.id.navigation_mine).performClick()
        idle()
        val analysis = fragment<PressureAnalysisFragment>(page)
        idleUntil { listOf(analysis.text(R.id.tv_max_ss), analysis.text(R.id.average_ss)) == listOf("150", "135") }
        assertEquals(listOf("150", "95"), listOf(analysis.text(R.id.tv_max_ss), analysis.text(R.id.tv_max_sz)))
        assertEquals(listOf("135", "88"), listOf(analysis.text(R.id.average_ss), analysis.text(R.id.average_sz)))
        // the pulse-pressure curve: systolic minus diastolic per reading
        val curve = analysis.findViewById<LineChart>(R.id.line_chart)
        // 150 − 95 = 55 and 120 − 80 = 40.
        assertEquals(listOf(55, 40), chartValues(curve, 0))
    }

    @Test
    fun theRecordPopChecksItsFields() {
        val user = signIn()
        val page = openPressure()
        fragment<PressureChartFragmentToday>(page).findViewById<View>(R.id.empty_add_pressure).performClick()
        idle()
        val pop = page.findView<RecordBloodPressurePop>()!!
        // Saving with every field empty reports the systolic field first.
        save(pop)
        assertEquals("请输入收缩压数据", tip(page))
        // idle(2100) advances 2.1 s between saves, letting each tip clear before the next save
        // raises its own.
        idle(2100)
        // 350 is rejected as out of range.
        type(pop, R.id.et_high_pressure, "350")
        save(pop)
        assertEquals("请输入正确的收缩压数据", tip(page))
        idle(2100)
        pop.findViewById<EditText>(R.id.et_high_pressure).setText("")
        type(pop, R.id.et_high_pressure, "80")
        // 80 and 120 pass the range checks even though they are inverted; the missing heart rate
        // is reported first.
        type(pop, R.id.et_low_pressure, "120")
        save(pop)
        assertEquals("请输入心率数据", tip(page))
        idle(2100)
        // A heart rate of 20 is rejected as out of range.
        type(pop, R.id.et_heart_rate, "20")
        save(pop)
        assertEquals("请输入正确的心率数据", tip(page))
        idle(2100)
        pop.findViewById<EditText>(R.id.et_heart_rate).setText("")
        type(pop, R.id.et_heart_rate, "70")
        // systolic below diastolic: the tip warns, then the two are saved the right way round
        save(pop)
        assertEquals("注意！单次数据中收缩压＞舒张压", tip(page))
        // Nothing is stored while the warning is showing.
        assertTrue(records(user.id).isEmpty())
        idle(2100)
        // After the warning, the record is saved on its own, with no further click, and the two
        // values are swapped to 120/80.
        idleUntil { records(user.id).isNotEmpty() }
        val stored = records(user.id).single()
        assertEquals(listOf(120, 80), listOf(stored.highPressure, stored.lowPressure))
    }

    @Test
    fun theNextRecordKeepsTheLastArmAndPosture() {
        val user = signIn()
        // Ids 33 and 43 preselect the arm and the posture, so the record is stored with the labels
        // of those two options without any pick being made.
        AppCache.setNewLastSelectLocation(33)
        AppCache.setNewLastSelectPos(43)
        val page = openPressure()
        fragment<PressureChartFragmentToday>(page).findViewById<View>(R.id.empty_add_pressure).performClick()
        idle()
        val pop = page.findView<RecordBloodPressurePop>()!!
        type(pop, R.id.et_high_pressure, "118")
        type(pop, R.id.et_low_pressure, "76")
        type(pop, R.id.et_heart_rate, "64")
        save(pop)
        idleUntil { records(user.id).isNotEmpty() }
        val stored = records(user.id).single()
        assertEquals(listOf("手腕", "站姿"), listOf(stored.position, stored.sittingPosture))
    }
}
