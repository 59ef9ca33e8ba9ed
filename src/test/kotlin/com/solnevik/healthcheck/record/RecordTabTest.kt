package com.solnevik.healthcheck.record

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.necer.calendar.BaseCalendar
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddWeightRequest
import com.solnevik.healthcheck.bean.FucItem
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.RecordFragment
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.setting.FucSettingActivity
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.weight.WeightMainActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.texts
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The record tab: one day's cards, the calendar, the weight eye, the card settings. */
@RunWith(RobolectricTestRunner::class)
class RecordTabTest {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun openRecordTab(): MainActivity {
        // the tab is a process-wide singleton: an earlier test may have left it on another day
        RecordFragment.instance.selectTime = System.currentTimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        main.findViewById<View>(R.id.navigation_record).performClick()
        idle()
        return main
    }

    /** A view of the record tab (the home tab holds views with the same ids). */
    private fun <T : View> tabView(id: Int): T = RecordFragment.instance.requireView().findViewById(id)

    private fun cards(main: Activity, listId: Int): RecyclerView = tabView(listId)

    private fun ids(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as FucItem).id }

    /** Taps a card (the tab ignores taps within 1.2 s of the previous one, by the wall clock). */
    private fun tapCard(list: RecyclerView, id: Int) {
        Thread.sleep(1250)
        val pos = ids(list).indexOf(id)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle(500)
    }

    /** Taps a day cell of the calendar's current page. */
    private fun tapDay(calendar: BaseCalendar, day: LocalDate) {
        val days = calendar.currPagerDateList
        val i = days.indexOf(day)
        val rows = days.size / 7
        val x = calendar.width / 7f * (i % 7 + 0.5f)
        val y = calendar.height / rows.toFloat() * (i / 7 + 0.5f)
        val t = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun sugar(uid: Int, value: Float, time: Long) = runBlocking {
        ApiStore.apiGateway.uploadSugarBodyV106(SugarBody(uid = uid, remarks = "", timeSlot = "空腹", timeSlotId = 5, sugarValue = value, timeStamp = time))
    }

    @Test
    fun theRecordTabShowsOneDayAndEachCardOpensItsScreen() {
        val user = signIn()
        val now = System.currentTimeMillis()
        // another day of the page: the day before, or after when today starts the page
        val today = LocalDate.now()
        val other = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        sugar(user.id, 6.2f, now)
        sugar(user.id, 7.8f, other.toDate().time + 8 * 3600_000L)
        runBlocking {
            ApiStore.apiGateway.uploadPressureBody(PressureBody(uid = user.id, position = "左手臂", sittingPosture = "坐姿", highPressure = 128,
                lowPressure = 82, heartRate = 70, timeStamp = now, positionId = 31, sittingPostureId = 41))
        }
        val main = openRecordTab()
        val tab = RecordFragment.instance
        idleUntil { tab.pageData?.sugarInfos?.isNotEmpty() == true }
        // today's cards: the latest sugar with its slot, the pressure, the water still to drink
        assertTrue(main.texts().containsAll(listOf("6.2", "空腹", "128", "82", "70", "还需喝", "1800")))
        // calories in: today's intake against the standard the server derived for the user
        val standard = tab.pageData!!.nrvList!!.first { it.nameEn == "calory" }.standardvalue.toString()
        assertEquals(standard, tabView<TextView>(R.id.tv_target_calorie_in).text.toString())
        assertEquals("--", tabView<TextView>(R.id.tv_current_calorie_in).text.toString())

        // the date row folds the calendar between month and week
        val calendar = tabView<com.necer.calendar.NCalendar>(R.id.week_calendar)
        val state = calendar.calendarState
        tabView<View>(R.id.ll_container_time).performClick()
        idle()
        assertTrue(calendar.calendarState != state)
        tabView<View>(R.id.ll_container_time).performClick()
        idle()
        assertEquals(state, calendar.calendarState)

        // another day on the calendar
        tab.pageData = null
        tapDay(tabView(R.id.week_calendar), other)
        idleUntil { tab.pageData?.sugarInfos?.any { it.sugarValue == 7.8f } == true }
        assertEquals(other.toDate().time, tab.selectTime)
        val texts = main.texts()
        assertTrue(texts.contains("7.8"))
        assertFalse(texts.contains("128"))

        // the cards open their screens on the chosen day
        val special = cards(main, R.id.rl_special)
        tapCard(special, 1)
        val sugarPage = shadowOf(main).nextStartedActivity
        assertEquals(SugarMainActivity::class.java.name, sugarPage.component!!.className)
        assertEquals(other.toDate().time, sugarPage.getLongExtra(SugarMainActivity.TIME_PARAMS, 0))
        tapCard(special, 2)
        assertEquals(PressureMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tapCard(cards(main, R.id.rl_health), 3)
        assertEquals(WeightMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEyeHidesAndShowsTheWeight() {
        val user = signIn()
        AppCache.setHideRecordWeightVal(false)
        runBlocking { ApiStore.apiGateway.addWeightRecord(AddWeightRequest(uid = user.id, weight = "64.5", timeStamp = System.currentTimeMillis())) }
        val main = openRecordTab()
        val tab = RecordFragment.instance
        idleUntil { tab.pageData?.weight != null }
        assertTrue(main.texts().contains("64.5"))
        val eye = tabView<View>(R.id.iv_weight_eye)
        eye.performClick()
        idle()
        assertTrue(AppCache.isHideRecordWeightVal())
        assertFalse(main.texts().contains("64.5"))
        Thread.sleep(1250)
        eye.performClick()
        idle()
        assertFalse(AppCache.isHideRecordWeightVal())
        assertTrue(main.texts().contains("64.5"))

        // after a logout the card no longer shows the account's weight
        UserHelper.logout()
        BusUtils.post("update_user_info")
        idle()
        assertFalse(main.texts().contains("64.5"))
    }

    @Test
    fun theCardSettingsChooseAndOrderTheCards() {
        val user = signIn()
        val main = openRecordTab()
        idleUntil { RecordFragment.instance.pageData != null }
        assertEquals(listOf(3, 4, 5, -1), ids(cards(main, R.id.rl_health)))
        // the last health card is the settings card, which opens the card settings
        tapCard(cards(main, R.id.rl_health), -1)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(FucSettingActivity::class.java.name, opened.component!!.className)

        val settings = Robolectric.buildActivity(FucSettingActivity::class.java, opened).also { screens.add(it) }.setup().get()
        val special = settings.findViewById<RecyclerView>(R.id.rl_special)
        val health = settings.findViewById<RecyclerView>(R.id.rl_health)
        // switch the pressure card off
        special.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CompoundButton>(R.id.switch_sc).performClick()
        // drag water (third) to the top of the health cards
        val module = (health.adapter as FucSettingActivity.FucSettingAdapter).draggableModule
        val callback = module.itemTouchHelperCallback
        val water = health.findViewHolderForAdapterPosition(2)!!
        callback.onSelectedChanged(water, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMoved(health, water, 2, health.findViewHolderForAdapterPosition(1)!!, 1, 0, 0)
        callback.onMoved(health, water, 1, health.findViewHolderForAdapterPosition(0)!!, 0, 0, 0)
        callback.clearView(health, water)
        settings.findViewById<View>(R.id.iv_back).performClick()
        idleUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)

        // the server keeps the order, and the record tab shows it
        val stored = runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!! }
        assertEquals("1:0,2:1,0:0", stored.upRecordPointIndex)
        assertEquals("5:0,3:0,4:0", stored.downRecordPointIndex)
        idleUntil { ids(cards(main, R.id.rl_health)).first() == 5 }
        assertEquals(listOf(1, 0), ids(cards(main, R.id.rl_special)))
        assertEquals(listOf(5, 3, 4), ids(cards(main, R.id.rl_health)).filter { it >= 0 })

        // after a restart the stored user is read anew, and the tab keeps the order
        closeScreens()
        screens.clear()
        UserHelper.clearUser()
        val again = openRecordTab()
        idleUntil { ids(cards(again, R.id.rl_health)).firstOrNull() == 5 }
        assertEquals(listOf(5, 3, 4), ids(cards(again, R.id.rl_health)).filter { it >= 0 })
    }
}
