/*
 * Drives the drink-water screens under Robolectric and checks both the screen and the server. Each
 * test signs in and seeds or reads drink records through ApiStore.apiGateway. It then opens
 * DrinkWaterMainActivity for a chosen day, taps through its popups, and checks the screen's labels
 * against the server's records. Every activity built is added to screens so closeScreens can
 * destroy it after the test, newest first. Lists and popups fill only after asynchronous loads
 * settle, so the tests wait with idle and idleUntil before asserting. The expected numbers take a
 * daily target of 1800 ml, with the remaining amount shown as the target minus the day's total.
 */
package com.solnevik.healthcheck.record

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkWaterRequest
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.drink.DrinkWaterMainActivity
import com.solnevik.healthcheck.page.record.drink.pop.DeleteDrinkPop
import com.solnevik.healthcheck.page.record.drink.pop.RecordDrinkWaterPop
import com.solnevik.healthcheck.page.record.drink.pop.UpdateDrinkWaterTargetPop
import com.solnevik.healthcheck.page.record.timepicker.CustomDrinkWaterTimePicker
import com.solnevik.healthcheck.page.record.timepicker.WaterPickerDayPainter
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Water: a day's drinks against the target, the drink-day calendar, recording, the target, deleting. */
@RunWith(RobolectricTestRunner::class)
class WaterTest {

    /**
     * JUnit rule applied around each test of this class.
     */
    @get:Rule
    val chinaTime = ChinaTime()

    /**
     * Controllers of every activity a test builds, kept so each can be taken through the end of
     * its life once the test finishes.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Reversed so a screen opened later, on top of another, is destroyed before the one beneath
     * it; each goes pause, stop, destroy in the order Android lifecycles expect.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * One day in milliseconds, used to shift seeded drinks and the shown day by whole days; for
     * example today(0) - 2 * day is 08:00 two days back.
     */
    private val day = 86_400_000L

    /** A time on today's date (midnight-safe), [minutes] after 08:00. */
    private fun today(minutes: Int) = LocalDate.now().toDate().time + 8 * 3_600_000L + minutes * 60_000L

    /**
     * Opens the water screen the way a card tap would; time picks the day shown, and the
     * future-day test passes now plus one day.
     */
    private fun openWater(time: Long = System.currentTimeMillis()): DrinkWaterMainActivity {
        val intent = intentFromCard { host, card ->
            DrinkWaterMainActivity.startWithTransition(host, host, card, R.mipmap.drink_water_bg, time)
        }
        // setup() runs create, start and resume, so the returned activity has already begun
        // loading its day.
        return Robolectric.buildActivity(DrinkWaterMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /** The main screen's start-up loads the basic config, which holds the drink types. */
    private fun startUpLoads() {
        // Built only for its start-up loading; its controller is still recorded so it is destroyed
        // with the rest.
        Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup()
        // Blocks until the drink types are cached, because the record popup's type list is filled
        // from that cache and its row count is compared with it.
        idleUntil { AppCache.loadDrinkingTypes().isNotEmpty() }
    }

    /**
     * Posts a drink straight to the server for user at time at, without the UI, so a test starts
     * from known records; the last two request fields go empty.
     */
    private fun drink(user: User, nameEn: String, name: String, ml: Int, at: Long) = runBlocking {
        ApiStore.apiGateway.addWaterDrinkRecord(AddDrinkWaterRequest(user.id, nameEn, name, ml, at, "", "")).returnCode
    }

    /**
     * Reads the server's drink records for the day containing at; the !! fails the test at once if
     * the response carries no data.
     */
    private fun records(user: User, at: Long = System.currentTimeMillis()) =
        runBlocking { ApiStore.apiGateway.getWaterDrinkRecord(user.id, at).data!! }

    /** The screen's own text view (list rows reuse some of its ids). */
    private fun text(screen: android.app.Activity, id: Int): String {
        // Takes the layout root, the first child of the content frame, and looks only at its
        // direct TextView children, so a view with the same id inside a list row is never matched;
        // first throws if none has the id.
        val root = screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().first { it.id == id }.text.toString()
    }

    /**
     * The day's drink list; adapter itemCount counts records, while childCount counts only rows
     * laid out.
     */
    private fun list(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.recycler)

    @Test
    fun theDayShowsItsDrinksAgainstTheTargetAndTheCalendarPicksAMarkedDay() {
        val user = signIn()
        // Two drinks today total 550 ml, so against the 1800 ml target the screen should show 1800
        // - 550 = 1250 still to drink.
        drink(user, "water", "白开水", 250, today(0))
        drink(user, "tea", "茶水", 300, today(30))
        // A drink two days back, which must stay out of today's list but marks its day in the
        // calendar.
        drink(user, "milk", "牛奶", 400, today(0) - 2 * day)
        val screen = openWater()
        // Waiting for exactly two rows also shows the older drink was left out of today.
        idleUntil { list(screen).adapter!!.itemCount == 2 }

        assertEquals("今日记录（2次）", text(screen, R.id.tv_record_count))
        assertEquals("1250", text(screen, R.id.tv_residual_val))
        assertEquals("还需喝", text(screen, R.id.tv_residual_pre))
        assertEquals("1800", text(screen, R.id.tv_target_val))
        assertEquals("今天", text(screen, R.id.tv_time))

        // Opens the other-day picker, whose month calendar painter holds the dates that have
        // drinks.
        screen.findViewById<View>(R.id.ll_other_day_container).performClick()
        idle()
        val picker = screen.findView<CustomDrinkWaterTimePicker>()!!
        val marked = (picker.mBinding.monthCalendar.calendarPainter as WaterPickerDayPainter).recordDates
        val twoDaysAgo = LocalDate.now().minusDays(2)
        // LocalDate.toDate gives local midnight, so marked dates are compared as the midnight of
        // each day.
        assertTrue(marked.contains(twoDaysAgo.toDate()))
        assertTrue(marked.contains(LocalDate.now().toDate()))
        // Only the two days with drinks are marked: today and the milk day.
        assertEquals(2, marked.size)

        // Picking a marked day closes the picker and reloads the list for that day.
        picker.mBinding.monthCalendar.tapDay(twoDaysAgo)
        idleUntil { list(screen).adapter!!.itemCount == 1 }
        assertNull(screen.findView<CustomDrinkWaterTimePicker>())
        // A day other than today is labelled by month and day in MM.dd form.
        assertEquals(twoDaysAgo.toString("MM.dd"), text(screen, R.id.tv_time))
        // That day's single 400 ml drink leaves 1800 - 400 = 1400.
        assertEquals("1400", text(screen, R.id.tv_residual_val))
        assertEquals("今日记录（1次）", text(screen, R.id.tv_record_count))
    }

    @Test
    fun recordingADrinkSavesTypeAmountAndTime() {
        val user = signIn()
        startUpLoads()
        val screen = openWater()
        idle()
        screen.findViewById<View>(R.id.iv_add).performClick()
        val pop = screen.findView<RecordDrinkWaterPop>()!!
        idle()
        val types = pop.mBinding.recycler
        // One row per cached drink type.
        assertEquals(AppCache.loadDrinkingTypes().size, types.adapter!!.itemCount)
        (0 until types.childCount).map { types.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "茶水" }.performClick()
        idle()
        pop.mBinding.slidingRuleView.dragBy(-150f * pop.resources.displayMetrics.density, 0f)   // about 15 ticks of 10 ml
        idle()
        // A range rather than one value allows for where the rule settles after the drag.
        val amount = pop.mBinding.tvCurrentValue.text.toString().toInt()
        assertTrue(amount in 320..350)
        // The label and the rule's own value must agree.
        assertEquals(amount, pop.mBinding.slidingRuleView.currentValue.toInt())
        // the time picker's cancel brings the record panel back
        pop.mBinding.tvTime.performClick()
        pop.mBinding.tvDateCancel.performClick()
        assertEquals(View.VISIBLE, pop.mBinding.llRecordContainer.visibility)
        assertEquals(View.GONE, pop.mBinding.llPickerContainer.visibility)
        pop.mBinding.tvSave.performClick()
        // The popup closing marks the save as finished.
        idleUntil { screen.findView<RecordDrinkWaterPop>() == null }

        // single fails unless exactly one record exists for today.
        val saved = records(user).single()
        assertEquals("茶水" to amount, saved.name to saved.drinkAmount)
        idleUntil { list(screen).adapter!!.itemCount == 1 }
        // The remainder drops by what was saved; an amount of 330 would show 1470.
        assertEquals("${1800 - amount}", text(screen, R.id.tv_residual_val))
        assertEquals("记录成功", latestToast())
    }

    @Test
    fun aDrinkNeedsATypeAndCannotGoOnAFutureDay() {
        val user = signIn()
        startUpLoads()
        val screen = openWater()
        screen.findViewById<View>(R.id.iv_add).performClick()
        // Saving before a type is chosen shows a toast asking for one.
        screen.findView<RecordDrinkWaterPop>()!!.mBinding.tvSave.performClick()
        idle()
        assertEquals("请选择分类", latestToast())

        // A second screen opened on tomorrow; tapping add there is refused with a toast and no
        // popup opens.
        val tomorrow = openWater(System.currentTimeMillis() + day)
        tomorrow.findViewById<View>(R.id.iv_add).performClick()
        idle()
        assertEquals("无法记录未来的日子", latestToast())
        assertNull(tomorrow.findView<RecordDrinkWaterPop>())
        // records(user) reads today's records, which stay empty after both refusals.
        assertTrue(records(user).isEmpty())
    }

    @Test
    fun changingTheDailyTargetIsSavedAndShown() {
        val user = signIn()
        // 500 ml today, so after the target change the remainder becomes 2500 - 500 = 2000.
        drink(user, "water", "白开水", 500, today(0))
        val screen = openWater()
        idleUntil { list(screen).adapter!!.itemCount == 1 }
        screen.findViewById<View>(R.id.ll_target_container).performClick()
        val pop = screen.findView<UpdateDrinkWaterTargetPop>()!!
        idle()
        val wheel: WheelView = pop.mBinding.pickerVertical
        assertEquals("1800ml", wheel.currentItem)
        // Height of one row if the wheel shows five rows; a tap one row below the centre moves the
        // selection down by one item.
        val row = wheel.height / 5f
        repeat(7) { wheel.tapAt(wheel.width / 2f, wheel.height / 2f + row); idle() }   // the row below, seven times
        // Seven single steps from 1800ml to 2500ml mean the wheel's items rise by 100 ml each.
        assertEquals("2500ml", wheel.currentItem)
        pop.mBinding.ivConfirm.performClick()
        // Waits until the locally kept target reads 2500 before the server and the labels are
        // checked.
        idleUntil { UserHelper.getDrinkAmountTarget() == 2500 }

        // The server's copy of the user carries the new target too.
        assertEquals(2500, runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!!.drinkAmountTarget })
        assertEquals("2500", text(screen, R.id.tv_target_val))
        assertEquals("2000", text(screen, R.id.tv_residual_val))
    }

    @Test
    fun deletingADrinkRemovesItFromTheDayAndTheServer() {
        val user = signIn()
        drink(user, "water", "白开水", 250, today(0))
        drink(user, "coffee", "咖啡", 150, today(30))
        val screen = openWater()
        // childCount counts only rows laid out, so both must be on screen before one is tapped.
        idleUntil { list(screen).childCount == 2 }
        // The second row holds the 150 ml coffee, as the name left afterwards confirms.
        list(screen).getChildAt(1).findViewById<View>(R.id.iv_del).performClick()
        screen.findView<DeleteDrinkPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { list(screen).adapter!!.itemCount == 1 }

        assertEquals(listOf("白开水"), records(user).map { it.name })
        // With only the 250 ml water left, 1800 - 250 = 1550.
        assertEquals("1550", text(screen, R.id.tv_residual_val))
        assertEquals("今日记录（1次）", text(screen, R.id.tv_record_count))
    }

    @Test
    fun rejectingTheDeleteKeepsTheDrink() {
        val user = signIn()
        drink(user, "water", "白开水", 250, today(0))
        val screen = openWater()
        idleUntil { list(screen).childCount == 1 }
        list(screen).getChildAt(0).findViewById<View>(R.id.iv_del).performClick()
        // Rejecting closes the popup and sends no delete.
        screen.findView<DeleteDrinkPop>()!!.mBinding.ivReject.performClick()
        idle()
        assertNull(screen.findView<DeleteDrinkPop>())
        assertEquals(1, records(user).size)
        assertEquals(1, list(screen).adapter!!.itemCount)
    }
}
