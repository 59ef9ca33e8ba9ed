/*
 * Runs the blood sugar screen under Robolectric. Each test signs in, seeds readings through the
 * API gateway and opens SugarMainActivity for a chosen day, then drives its now, history and
 * analysis pages and checks both the views and the server's stored data. The pages are reached
 * through static fragment instances, so tests that open a second sugar screen first destroy the
 * earlier controller and remove it from `screens`. Every other controller stays in `screens` and
 * is torn down newest first after the test. Readings are rated against per-slot ranges, which the
 * ranges screen edits and the server keeps.
 */
package com.solnevik.healthcheck.record

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.SugarWaveBean
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.record.chart.CustomScatter
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.sugar.now.RightNowSugarFragment
import com.solnevik.healthcheck.page.record.sugar.pop.RecordBloodSugarPop
import com.solnevik.healthcheck.page.record.sugar.history.SugarHistoryFragment
import com.solnevik.healthcheck.page.record.sugar.analysis.SugarAnalysisMainFragment
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeCalendarActivity
import com.solnevik.healthcheck.page.recipe.RecipeSingleActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.record.sugar.now.target.SugarRangesActivity
import com.solnevik.healthcheck.page.record.sugar.pop.RangesSelectPop
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.robolectric.Shadows.shadowOf
import com.solnevik.healthcheck.page.record.sugar.analysis.TodaySugarFragment
import com.solnevik.healthcheck.page.record.sugar.analysis.SevenDaySugarFragment
import com.google.android.material.tabs.TabLayout
import com.solnevik.healthcheck.texts
import com.solnevik.healthcheck.page.record.pressure.pop.DeletePressurePop
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.TipPopup
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Blood sugar: SugarMainActivity as the record tab's sugar card starts it. */
@RunWith(RobolectricTestRunner::class)
class SugarTest {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * TIME_PARAMS carries the day to show and defaults to now; the idle lets the first loads run
     * before the page is returned.
     */
    private fun openSugar(time: Long = System.currentTimeMillis()): SugarMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SugarMainActivity::class.java)
            .putExtra(SugarMainActivity.TIME_PARAMS, time)
        val page = Robolectric.buildActivity(SugarMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
        idle()
        return page
    }

    /**
     * The now page comes from the static fragment instance; requireView throws if no screen has
     * created its view.
     */
    private fun nowPage(): View = RightNowSugarFragment.instance.requireView()

    /**
     * The popup is looked up on the activity, and the `!!` fails the test when the button did not
     * open it.
     */
    private fun openRecordPop(page: SugarMainActivity): RecordBloodSugarPop {
        nowPage().findViewById<View>(R.id.iv_record_btn).performClick()
        idle()
        return page.findView<RecordBloodSugarPop>()!!
    }

    /**
     * Clicks only a tag whose text matches and that is not yet checked, because clicking a checked
     * tag unchecks it, as the field-check test relies on. Each tag must be Checkable, or the cast
     * throws.
     */
    private fun pickSlot(pop: RecordBloodSugarPop, name: String) {
        val flow = pop.findFirstOf<TagFlowLayout>()
        for (i in 0 until flow.childCount) {
            val tag = flow.getChildAt(i)
            if (tag.textOf() == name && !(tag as Checkable).isChecked) tag.performClick()
        }
    }

    /**
     * Message of the TipPopup currently found on the page, or null when none is shown.
     */
    private fun tip(page: Activity): String? = page.findView<TipPopup>()?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    /**
     * The gateway returns readings in groups, flattened here into one list; the `!!` fails the
     * test when data is missing.
     */
    private fun records(uid: Int) = runBlocking { ApiStore.apiGateway.getRecordSugar(uid).data!!.flatMap { it.list } }

    /**
     * Uploads a reading directly with empty remarks, bypassing the popup. Tests pass an earlier
     * time to fix which reading counts as latest.
     */
    private fun addSugar(uid: Int, value: Float, slotId: Int, slot: String, time: Long = System.currentTimeMillis()) = runBlocking {
        ApiStore.apiGateway.uploadSugarBodyV106(SugarBody(uid = uid, remarks = "", timeSlot = slot, timeSlotId = slotId, sugarValue = value, timeStamp = time))
    }

    @Test
    fun aSugarValueIsRecordedFromTheNowPage() {
        val user = signIn()
        val page = openSugar()
        val pop = openRecordPop(page)
        pop.findViewById<EditText>(R.id.et_blood_sugar).setText("6.8")
        // The fasting slot, which the check below expects stored with slot id 5.
        pickSlot(pop, "空腹")
        pop.findViewById<EditText>(R.id.et_note).setText("早起")
        pop.findViewById<View>(R.id.iv_save).performClick()
        // The popup closing marks the end of the save.
        idleUntil { page.findView<RecordBloodSugarPop>() == null }
        assertEquals("记录成功", lastToast())
        val stored = records(user.id).single()
        assertEquals(6.8f, stored.sugarValue)
        assertEquals(5, stored.timeSlotId)
        assertEquals("早起", stored.remarks)
        // the estimated HbA1c the server computed from the readings is kept on the user
        assertEquals(5.9f, UserHelper.getUser()!!.hemoglobinInfo!!.hemoglobinLastest)
        // the now page shows it with its rating against the slot's range (4.4 - 7.0)
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_value).text.contains("6.8") }
        // Slot name and value are joined by a run of spaces in the shown text.
        assertEquals("空腹      6.8", nowPage().findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("正常", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
    }

    @Test
    fun theRecordPopChecksItsFields() {
        signIn()
        val page = openSugar()
        val pop = openRecordPop(page)
        val save = pop.findViewById<View>(R.id.iv_save)
        // Saving with no value gives the first tip.
        save.performClick()
        idle()
        assertEquals("请输入血糖数据", tip(page))
        // The wait before the next step keeps `tip` from reading an earlier popup that is still
        // shown, since it finds the popup by type.
        idle(2100)
        // 40 is a value the popup refuses.
        pop.findViewById<EditText>(R.id.et_blood_sugar).setText("40")
        // Save clicks are debounced, so time is moved past that window before the click is
        // repeated.
        pastDebounce()
        save.performClick()
        idle()
        assertEquals("请输入正确的数据", tip(page))
        idle(2100)
        // the watcher keeps one decimal
        val value = pop.findViewById<EditText>(R.id.et_blood_sugar)
        // Cleared first and then appended so the text watcher sees typed input; the second decimal
        // of 5.55 is dropped.
        value.setText("")
        value.append("5.55")
        assertEquals("5.5", value.text.toString())
        // no slot chosen
        val flow = pop.findFirstOf<TagFlowLayout>()
        // Clicking each checked tag unchecks it, leaving no slot chosen.
        for (i in 0 until flow.childCount) if ((flow.getChildAt(i) as Checkable).isChecked) flow.getChildAt(i).performClick()
        pastDebounce()
        save.performClick()
        idle()
        assertEquals("请选择要记录的时间段", tip(page))
        idle(2100)
        // None of the failed checks closes the popup.
        assertTrue(page.findView<RecordBloodSugarPop>() != null)
    }

    @Test
    fun theNowPageShowsTheLatestValueItsRatingAndTodaysCurve() {
        val user = signIn()
        // Fasting 5.6 one minute earlier and after-breakfast 11.2 now, so 11.2 is the latest
        // reading.
        addSugar(user.id, 5.6f, 5, "空腹", System.currentTimeMillis() - 60_000)
        addSugar(user.id, 11.2f, 6, "早餐后")
        val page = openSugar()
        val chart = nowPage().findViewById<CustomScatter>(R.id.chart)
        // The value text and the chart load separately, so the wait covers both.
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_value).text.contains("11.2") && chart.mySourceData.size == 2 }
        assertEquals("早餐后      11.2", nowPage().findViewById<TextView>(R.id.tv_value).text.toString())
        // 11.2 after breakfast is rated high.
        assertEquals("偏高", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
        // The chart keeps the readings oldest first.
        assertEquals(listOf(5.6f, 11.2f), chart.mySourceData.map { it.sugarValue })
    }

    /**
     * The history page, reached through its static fragment instance like the now page.
     */
    private fun historyPage(): View = SugarHistoryFragment.instance.requireView()

    private fun openHistory(page: SugarMainActivity): View {
        // navigation_mine switches the screen to the history page.
        page.findViewById<View>(R.id.navigation_mine).performClick()
        idle()
        return historyPage()
    }

    /** The history rows showing a reading, newest first. */
    private fun historyValues(): List<String> =
        historyPage().findAllOf<TextView>().filter { it.id == R.id.tv_sugar_value && it.isShown }.map { it.text.toString() }

    /**
     * Walks up from the value's TextView to the view whose parent is a RecyclerView other than the
     * day list `rl`, which is the reading's row inside its day's inner list. `first` throws if the
     * value is not shown.
     */
    private fun historyRow(value: String): View =
        historyPage().findAllOf<TextView>().first { it.id == R.id.tv_sugar_value && it.text.toString() == value }
            .let { v -> generateSequence(v as View) { it.parent as? View }.first { it.parent is RecyclerView && (it.parent as View).id != R.id.rl } }

    @Test
    fun theHistoryListsTheReadingsByDay() {
        val user = signIn()
        val now = System.currentTimeMillis()
        // Yesterday's 11.3, then today's 6.0 one minute ago and 3.2 now, which makes two days.
        addSugar(user.id, 11.3f, 6, "早餐后", now - 86_400_000L)
        addSugar(user.id, 6.0f, 5, "空腹", now - 60_000)
        addSugar(user.id, 3.2f, 7, "午餐前", now)
        val page = openSugar()
        openHistory(page)
        // Newest first across days: 3.2 and 6.0 from today, then 11.3 from yesterday.
        idleUntil { historyValues() == listOf("3.2", "6.0", "11.3") }
        assertEquals(listOf("3.2", "6.0", "11.3"), historyValues())
        val days = historyPage().findViewById<RecyclerView>(R.id.rl)
        // One group per day.
        assertEquals(2, days.adapter!!.itemCount)
        val levels = historyPage().findAllOf<TextView>().filter { it.id == R.id.tv_sugar_level && it.isShown }.map { it.text.toString() }
        // 3.2 before lunch is low, 6.0 fasting is normal and 11.3 after breakfast is high.
        assertEquals(listOf("偏低", "正常", "偏高"), levels)

        // once the screen is closed, the shared page lets go of its views
        closeScreens()
        screens.clear()
        assertNull(SugarHistoryFragment.instance.binding)
    }

    @Test
    fun aReadingIsEditedFromTheHistory() {
        val user = signIn()
        addSugar(user.id, 6.3f, 5, "空腹")
        val page = openSugar()
        openHistory(page)
        idleUntil { historyValues() == listOf("6.3") }
        // Tapping a row opens the record popup filled with that reading.
        historyRow("6.3").performClick()
        idle()
        val pop = page.findView<RecordBloodSugarPop>()!!
        val value = pop.findViewById<EditText>(R.id.et_blood_sugar)
        assertEquals("6.3", value.text.toString())
        value.setText("7.2")
        // Moves the reading to the after-breakfast slot, id 6.
        pickSlot(pop, "早餐后")
        pop.findViewById<View>(R.id.iv_save).performClick()
        idleUntil { page.findView<RecordBloodSugarPop>() == null }
        // `single`: editing updates the reading in place rather than adding a second one.
        val stored = records(user.id).single()
        assertEquals(7.2f, stored.sugarValue)
        assertEquals(6, stored.timeSlotId)
        idleUntil { historyValues() == listOf("7.2") }
        assertEquals(listOf("7.2"), historyValues())
    }

    @Test
    fun aReadingIsDeletedFromTheHistory() {
        val user = signIn()
        addSugar(user.id, 6.6f, 5, "空腹", System.currentTimeMillis() - 60_000)
        addSugar(user.id, 9.9f, 6, "早餐后")
        val page = openSugar()
        openHistory(page)
        idleUntil { historyValues() == listOf("9.9", "6.6") }
        // The row's iv_icon opens the delete confirmation, which reuses DeletePressurePop.
        historyRow("9.9").findViewById<View>(R.id.iv_icon).performClick()
        idle()
        page.findView<DeletePressurePop>()!!.findViewById<View>(R.id.iv_agree).performClick()
        idleUntil { historyValues() == listOf("6.6") }
        assertEquals(listOf(6.6f), records(user.id).map { it.sugarValue })
        // the HbA1c estimate follows the remaining reading: (6.6 + 2.59) / 1.59
        assertEquals(5.8f, UserHelper.getUser()!!.hemoglobinInfo!!.hemoglobinLastest)
    }

    private fun openAnalysis(page: SugarMainActivity): View {
        // navigation_record shows the analysis page, reached through its static INSTANCE.
        page.findViewById<View>(R.id.navigation_record).performClick()
        idle()
        return SugarAnalysisMainFragment.INSTANCE.requireView()
    }

    /**
     * Text of the child with that id; throws when the id is absent.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun todaysAnalysisCountsAndPairsTheReadings() {
        val user = signIn()
        addSugar(user.id, 5.6f, 5, "空腹", System.currentTimeMillis() - 60_000)
        addSugar(user.id, 11.2f, 6, "早餐后")
        val page = openSugar()
        openAnalysis(page)
        // The today page is the single TodaySugarFragment among the analysis page's child
        // fragments.
        val today = SugarAnalysisMainFragment.INSTANCE.childFragmentManager.fragments.filterIsInstance<TodaySugarFragment>().single().requireView()
        val rows = today.findViewById<RecyclerView>(R.id.rl)
        idleUntil { rows.adapter != null }
        // Cast to BaseQuickAdapter to read its data list and footer.
        val adapter = rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The counts and the pair rows fill separately, so the wait needs both, with the first row
        // carrying the fasting 5.6 as its before value.
        idleUntil { today.text(R.id.tv_count_all) == "2" && (adapter.data.firstOrNull() as? SugarWaveBean)?.before == 5.6f }
        assertEquals("1次", today.text(R.id.tv_normal_count))
        assertEquals("1次", today.text(R.id.tv_high_count))
        assertEquals("0次", today.text(R.id.tv_low_count))
        // 50% is 1 normal reading out of 2.
        assertEquals("50%", today.text(R.id.tv_rate))
        // breakfast pairs 5.6 before with 11.2 after: a rise of 5.6 is not reached
        val breakfast = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-5.6", breakfast.text(R.id.tv_before))
        assertEquals("11.2", breakfast.text(R.id.tv_after))
        // The total is the difference 11.2 − 5.6 = 5.6.
        assertEquals("= 5.6mmol/L", breakfast.text(R.id.tv_all))
        assertEquals("未达标", breakfast.text(R.id.tv_reach_result))
        // one row not reached: the day is rated fair
        assertEquals(4, adapter.data.size)
        assertEquals("一般", adapter.footerLayout!!.text(R.id.tv_value))
    }

    @Test
    fun theSevenDayAnalysisCountsEachGroupOverTheWindow() {
        val user = signIn()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // Four readings fall inside the window (now − 1 min, now, −2 days, −3 days) and one lies
        // 10 days back.
        addSugar(user.id, 5.0f, 5, "空腹", now - 60_000)
        addSugar(user.id, 12.0f, 6, "早餐后", now)
        addSugar(user.id, 3.0f, 7, "午餐前", now - 2 * day)
        addSugar(user.id, 8.0f, 10, "晚餐后", now - 3 * day)
        addSugar(user.id, 20.0f, 5, "空腹", now - 10 * day)
        val page = openSugar()
        val analysis = openAnalysis(page)
        val tabs = analysis.findFirstOf<TabLayout>()
        // Tab 1 switches to the seven-day page.
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        val seven = SugarAnalysisMainFragment.INSTANCE.childFragmentManager.fragments.filterIsInstance<SevenDaySugarFragment>().single().requireView()
        // The three counts arrive after that page's load.
        idleUntil { listOf(seven.text(R.id.tv_normal_count), seven.text(R.id.tv_high_count), seven.text(R.id.tv_low_count)) == listOf("2次", "1次", "1次") }
        // Extra time for updates still pending before the other fields are read.
        idle(1100)
        // The 20.0 from 10 days back is left out, so four readings count.
        assertEquals("4", seven.text(R.id.tv_count_all))
        assertEquals("1次", seven.text(R.id.tv_high_count))
        assertEquals("1次", seven.text(R.id.tv_low_count))
        // 50% is the normal 5.0 and 8.0 out of four readings.
        assertEquals("50%", seven.text(R.id.tv_rate))
        // The fasting group holds only the normal 5.0: one reading, 100%.
        assertEquals(listOf("1", "1次", "100%"), listOf(seven.text(R.id.tv_count_empty), seven.text(R.id.tv_normal_empty), seven.text(R.id.tv_rate_empty)))
        // The before-meal group holds only the low 3.0, so its normal rate is 0%.
        assertEquals(listOf("1", "1次", "0%"), listOf(seven.text(R.id.tv_count_before), seven.text(R.id.tv_low_before), seven.text(R.id.tv_rate_before)))
        // The after-meal group holds the normal 8.0 and the high 12.0.
        assertEquals(listOf("2", "1次", "1次"), listOf(seven.text(R.id.tv_count_after), seven.text(R.id.tv_normal_after), seven.text(R.id.tv_high_after)))
        // breakfast's rise (5.0 -> 12.0) lies in the middle band
        assertEquals(listOf("0次", "1次", "0次"), listOf(seven.text(R.id.b_row_1), seven.text(R.id.b_row_2), seven.text(R.id.b_row_3)))
        assertEquals(listOf("1天", "0天"), listOf(seven.text(R.id.tv_reach_count), seven.text(R.id.tv_unReach_count)))
    }

    private fun openRanges(page: SugarMainActivity): SugarRangesActivity {
        nowPage().findViewById<View>(R.id.tv_change_target).performClick()
        // tv_change_target starts the ranges screen; its class is checked before it is built from
        // the same intent.
        val started = shadowOf(page).nextStartedActivity
        assertEquals(SugarRangesActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(SugarRangesActivity::class.java, started).also { screens.add(it) }.setup().get()
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the `!!`
     * then fails.
     */
    private fun rangeRow(ranges: SugarRangesActivity, position: Int): View =
        ranges.findViewById<RecyclerView>(R.id.rl).findViewHolderForAdapterPosition(position)!!.itemView

    /** Opens a bound's wheel popup, moves the wheels by the given rows and confirms. */
    private fun pickBound(ranges: SugarRangesActivity, row: Int, bound: Int, whole: Int, tenths: Int) {
        rangeRow(ranges, row).findViewById<View>(bound).performClick()
        idle()
        val pop = ranges.findView<RangesSelectPop>()!!
        // tapRow moves a wheel by that many rows, and zero offsets are skipped. For example, whole
        // = 1 on 7.0 gives 8.0, and tenths = −2 on 6.5 gives 6.3.
        if (whole != 0) pop.findViewById<WheelView>(R.id.num_big).tapRow(whole)
        if (tenths != 0) pop.findViewById<WheelView>(R.id.num_small).tapRow(tenths)
        // Confirm either applies the value or refuses it with a toast, leaving the popup open.
        pop.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    private fun serverRanges(uid: Int) = runBlocking {
        // The entry flagged meal_range holds the range configs; `first` throws when it is missing.
        ApiStore.apiGateway.settingThreeHighBasicInfo(uid).data!!.first { it.flag == "meal_range" }.cfgList
    }

    @Test
    fun theTargetRangesAreSetAndRestored() {
        val user = signIn()
        // A fasting 7.5 is above the default 4.4–7.0.
        addSugar(user.id, 7.5f, 5, "空腹")
        val page = openSugar()
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_value).text.contains("7.5") }
        assertEquals("偏高", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
        val ranges = openRanges(page)
        assertEquals(listOf("4.4", "7.0"), listOf(rangeRow(ranges, 0).text(R.id.tv_1_start), rangeRow(ranges, 0).text(R.id.tv_1_end)))
        // fasting: 7.0 -> 8.0; HbA1c target (the last row): 6.5 -> 6.3
        pickBound(ranges, 0, R.id.tv_1_end, 1, 0)
        assertEquals("8.0", rangeRow(ranges, 0).text(R.id.tv_1_end))
        val last = ranges.findViewById<RecyclerView>(R.id.rl).adapter!!.itemCount - 1
        pickBound(ranges, last, R.id.tv_1_end, 0, -2)
        // Save uploads the ranges and finishes the screen.
        ranges.findViewById<View>(R.id.save).performClick()
        idleUntil { ranges.isFinishing }
        assertEquals("保存成功", lastToast())
        assertEquals(8.0f, serverRanges(user.id).first { it.id == 21 }.endPoint)
        // The new HbA1c target is held both by the server's user and by the locally stored user.
        assertEquals(6.3f, runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!! }.hemoglobinInfo!!.hemoglobinTarget)
        assertEquals(6.3f, UserHelper.getUser()!!.hemoglobinInfo!!.hemoglobinTarget)
        // the stored range rates the reading again
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString() == "正常" }
        assertEquals("正常", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())

        // restore the defaults
        pastDebounce()
        val again = openRanges(page)
        assertEquals("8.0", rangeRow(again, 0).text(R.id.tv_1_end))
        // tv_recover resets every range on the server and on the screen.
        again.findViewById<View>(R.id.tv_recover).performClick()
        idleUntil { lastToast() == "重置成功" }
        idle()
        assertEquals("7.0", rangeRow(again, 0).text(R.id.tv_1_end))
        assertEquals(7.0f, serverRanges(user.id).first { it.id == 21 }.endPoint)
        assertEquals(6.5f, UserHelper.getUser()!!.hemoglobinInfo!!.hemoglobinTarget)
        // With the end back at 7.0, the rating returns to high.
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString() == "偏高" }
        assertEquals("偏高", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
    }

    @Test
    fun aRangeBoundCannotPassTheOtherBound() {
        signIn()
        val page = openSugar()
        val ranges = openRanges(page)
        // fasting start 4.4 -> 9.4 would pass its end 7.0
        pickBound(ranges, 0, R.id.tv_1_start, 5, 0)
        // The toast names the current end value.
        assertEquals("不能大于当前最大值：7.0 ", lastToast())
        assertTrue(ranges.findView<RangesSelectPop>() != null)
        assertEquals("4.4", rangeRow(ranges, 0).text(R.id.tv_1_start))
        // nothing changed: save only closes the screen
        ranges.findView<RangesSelectPop>()!!.dismiss()
        idle()
        // Without changes there is nothing to upload, so the screen is finishing right after the
        // click, with no idle.
        ranges.findViewById<View>(R.id.save).performClick()
        assertTrue(ranges.isFinishing)
    }

    /** Taps the banner of a new sugar page and closes the page (its fragments are singletons). */
    private fun tapBanner(page: SugarMainActivity): Intent {
        nowPage().findViewById<View>(R.id.iv_banner).performClick()
        // removeAt drops the newest controller, the page just opened, so @After does not destroy
        // it again.
        return shadowOf(page).nextStartedActivity.also { screens.removeAt(screens.lastIndex).pause().stop().destroy() }
    }

    @Test
    fun theBannerRoutesByMembership() {
        signIn()
        // A user without membership is sent to the purchase screen.
        assertEquals(PurchaseVipActivity::class.java.name, tapBanner(openSugar()).component!!.className)

        // A member signs in; the previous page is already destroyed.
        val member = signIn(vip = true)
        assertEquals(RecipeListActivity::class.java.name, tapBanner(openSugar()).component!!.className)

        // a member with a plan under way goes to the plan's calendar
        runBlocking {
            // Starts plan 1 and stores the refreshed user locally, so the banner sees the plan.
            ApiStore.apiGateway.startMenuPlan(member.id, 1, System.currentTimeMillis())
            UserHelper.putUser(ApiStore.apiGateway.getUser(member.uniqueCode).data!!)
        }
        val calendar = tapBanner(openSugar())
        assertEquals(RecipeCalendarActivity::class.java.name, calendar.component!!.className)
        // The plan id travels as an int extra under paramIdKey.
        assertEquals(1, calendar.getIntExtra(RecipeSingleActivity.paramIdKey(), 0))
    }

    @Test
    fun aFutureDayOrARefusedSaveRecordsNothing() {
        val user = signIn()
        val tomorrow = openSugar(System.currentTimeMillis() + 86_400_000L)
        nowPage().findViewById<View>(R.id.iv_record_btn).performClick()
        idle()
        // A future day only gets a toast and no popup.
        assertEquals("无法记录未来的日子！", lastToast())
        assertNull(tomorrow.findView<RecordBloodSugarPop>())
        // Destroyed at once, because the next part opens another sugar page on the same static
        // fragments.
        screens.removeAt(screens.lastIndex).pause().stop().destroy()

        // the record being edited was deleted meanwhile: the server refuses, the pop stays open
        addSugar(user.id, 6.4f, 5, "空腹")
        val page = openSugar()
        openHistory(page)
        idleUntil { historyValues() == listOf("6.4") }
        val id = records(user.id).single().id!!
        // Deleted through the gateway while the history still shows the reading.
        runBlocking { ApiStore.apiGateway.delSugarRecordV106(user.id, id) }
        historyRow("6.4").performClick()
        idle()
        val pop = page.findView<RecordBloodSugarPop>()!!
        pop.findViewById<EditText>(R.id.et_blood_sugar).setText("7.0")
        pop.findViewById<View>(R.id.iv_save).performClick()
        // The refused save keeps the popup open and records nothing.
        idleUntil { lastToast() == "记录失败" }
        assertEquals("记录失败", lastToast())
        assertTrue(page.findView<RecordBloodSugarPop>() != null)
        assertTrue(records(user.id).isEmpty())
    }
}
