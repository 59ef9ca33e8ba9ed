/*
 * Runs the sport screens end to end under Robolectric against the API gateway. Each test signs in,
 * seeds records through the gateway and opens screens through Robolectric controllers, then checks
 * both the views and what the server returns. Every controller goes into `screens` so the @After
 * hook can tear it down. Loads and popups finish on later loop passes, so each check waits with
 * `idle` or `idleUntil` until the data it needs is there. The sport target is derived from the
 * user's calorie standard, which is set only once the Record tab of MainActivity has loaded.
 */
package com.solnevik.healthcheck.record

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddRecordSportBody
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.sport.SportMainActivity
import com.solnevik.healthcheck.page.record.sport.SportSearchActivity
import com.solnevik.healthcheck.page.record.sport.pop.AddCustomSportPop
import com.solnevik.healthcheck.page.record.sport.pop.CustomSportTimePicker
import com.solnevik.healthcheck.page.record.sport.pop.DeleteSportPop
import com.solnevik.healthcheck.page.record.sport.pop.RecordSportPop
import com.solnevik.healthcheck.page.record.sport.pop.SelectSportPop
import com.solnevik.healthcheck.page.record.sport.pop.SportDayPainter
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.math.roundToInt

/** Sport: a day's exercise against the target, adding through the search screen, custom sports, deleting. */
@RunWith(RobolectricTestRunner::class)
class SportTest {

    @get:Rule
    val chinaTime = ChinaTime()

    /**
     * Controllers of every screen a test opens, whether through `open`, `openSport` or
     * `openRecordTab`.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Tears down newest first, so a screen started from another is destroyed before the screen
     * that launched it.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * One day in milliseconds, used to shift record times and the shown day by whole days.
     */
    private val day = 86_400_000L

    /**
     * Today at 08:00 in the default time zone plus the given minutes: local midnight from
     * LocalDate, plus 8 × 3,600,000 ms, plus minutes × 60,000 ms. For example, today(60) is 09:00.
     */
    private fun today(minutes: Int) = LocalDate.now().toDate().time + 8 * 3_600_000L + minutes * 60_000L

    /**
     * The controller is registered before setup runs; the returned value is the created activity.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The Record tab, which sets the user's calorie standard that the sport target derives from. */
    private fun openRecordTab(): MainActivity {
        // Registered in `screens` like the other screens, so it is closed after the test.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        main.findViewById<View>(R.id.navigation_record).performClick()
        // The sport target is computed from standardCalorieForFood, so the tab is not usable until
        // the stored user carries it.
        idleUntil { UserHelper.getUser()?.standardCalorieForFood != null }
        return main
    }

    private fun openSport(time: Long = System.currentTimeMillis()): SportMainActivity {
        // The intent comes from calling startWithTransition the way a card tap does; `time`
        // chooses the day the screen shows.
        val intent = intentFromCard { host, card ->
            SportMainActivity.startWithTransition(host, host, card, R.mipmap.sport_fuc_bg, time)
        }
        return open(SportMainActivity::class.java, intent)
    }

    /**
     * Seeds one record straight through the gateway and returns its return code. The unit calorie
     * field is kcal × 60 / minutes in integer math: 120 kcal over 30 minutes gives 240, matching
     * the per-60-minutes unit text.
     */
    private fun exercise(user: User, id: Int, name: String, minutes: Int, kcal: Int, at: Long) = runBlocking {
        ApiStore.apiGateway.addSportRecord(listOf(AddRecordSportBody(null, user.id, id, name, minutes, kcal, at, 1, kcal * 60 / minutes, "千卡/60分钟"))).returnCode
    }

    /**
     * Records for the day containing `at`; the `!!` fails the test at once when the response has
     * no data.
     */
    private fun records(user: User, at: Long = System.currentTimeMillis()) =
        runBlocking { ApiStore.apiGateway.getSportRecords(user.id, at).data!! }

    /** The screen's own text view (list rows reuse some of its ids). */
    private fun text(screen: Activity, id: Int): String {
        // Searches only the direct TextView children of the layout root, because a search over the
        // whole tree could match a list row's view that reuses the id. `first` throws when no such
        // child exists.
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().first { it.id == id }.text.toString()
    }

    /**
     * Only the rows currently attached and laid out, not every adapter item, so waits on
     * childCount depend on layout having run.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Matches a row that is itself a TextView with the text, or a row whose tv_name child shows
     * it; `first` throws when nothing matches.
     */
    private fun RecyclerView.row(text: String) = rows().first { row ->
        row is TextView && row.text.toString() == text || row.findViewById<TextView>(R.id.tv_name)?.text?.toString() == text
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recycler)

    @Test
    fun theDayShowsItsExerciseAgainstTheTargetAndTheCalendarPicksASportDay() {
        val user = signIn()
        exercise(user, 1, "快走", 30, 120, today(0))
        // The second record lies two days back, so only the first belongs in the list that opens
        // on today.
        exercise(user, 2, "慢跑", 60, 420, today(0) - 2 * day)
        openRecordTab()
        // Computed after openRecordTab because the standard exists only then. Worked example: a
        // standard of 1800 gives 1800 × 0.15 = 270, so the remaining value checked below is 270 −
        // 120 = 150.
        val target = (UserHelper.getUser()!!.standardCalorieForFood!!.toInt() * 0.15).roundToInt()
        val screen = openSport()
        // One item, because the older record belongs to another day.
        idleUntil { list(screen).adapter!!.itemCount == 1 }

        assertEquals("120", text(screen, R.id.arc_step_calory))
        assertEquals("30分钟", text(screen, R.id.arc_step_time))
        assertEquals("$target", text(screen, R.id.tv_target_val))
        assertEquals("还需消耗", text(screen, R.id.tv_residual_pre))
        assertEquals("${target - 120}", text(screen, R.id.tv_residual_val))
        assertEquals("今日记录（1次）", text(screen, R.id.tv_record_count))

        // The other-day container opens the calendar picker popup.
        screen.findViewById<View>(R.id.ll_other_day_container).performClick()
        idle()
        val picker = screen.findView<CustomSportTimePicker>()!!
        // The painter's collection of record days fills in after the picker loads, hence the wait
        // for both dates.
        val marked = (picker.mBinding.monthCalendar.calendarPainter as SportDayPainter).recordDates
        val twoDaysAgo = LocalDate.now().minusDays(2)
        idleUntil { marked.size == 2 }
        assertEquals(setOf(twoDaysAgo.toDate(), LocalDate.now().toDate()), marked.toSet())
        // Tapping the earlier day reloads the screen for that day; the wait ends when the jog row
        // is laid out.
        picker.mBinding.monthCalendar.tapDay(twoDaysAgo)
        idleUntil { list(screen).rows().any { it.findViewById<TextView>(R.id.tv_title).text.toString() == "慢跑" } }
        assertEquals("420", text(screen, R.id.arc_step_calory))
        assertEquals("多消耗了", text(screen, R.id.tv_residual_pre))
        // On that day 420 kcal exceeds the target, so the prefix changes and the value is the
        // surplus, e.g. 420 − 270 = 150 for a target of 270.
        assertEquals("${420 - target}", text(screen, R.id.tv_residual_val))
    }

    @Test
    fun sportsPickedByLabelAndBySearchAreTimedAndSavedAsABasket() {
        val user = signIn()
        val screen = openSport()
        idle()
        // iv_add starts the search screen; its intent is read from the shadow and built as a real
        // activity.
        screen.findViewById<View>(R.id.iv_add).performClick()
        val search = open(SportSearchActivity::class.java, shadowOf(screen).nextStartedActivity)
        val labels = search.findViewById<RecyclerView>(R.id.sport_type_top_rl)
        val sports = search.findViewById<RecyclerView>(R.id.sport_detail_rl)
        idleUntil { sports.childCount == 5 }   // the first label's sports

        // Selecting a label swaps the sport list; the next wait ends once badminton is laid out.
        labels.row("球类运动").performClick()
        idleUntil { sports.rows().any { it.findViewById<TextView>(R.id.tv_name).text.toString() == "羽毛球" } }
        sports.row("羽毛球").performClick()
        val pop = search.findView<RecordSportPop>()!!
        idle(3000)   // the ruler settles on 60 minutes
        // The ruler's default pairs 60 minutes with 300 kcal.
        assertEquals("60" to "300", pop.mBinding.tvTimeValue.text.toString() to pop.mBinding.tvCaloryValue.text.toString())
        pop.mBinding.slidingRuleView.dragBy(-300f * pop.resources.displayMetrics.density, 0f)   // about 30 minutes more
        idle()
        // The drag lands in a range rather than on an exact mark, so the minutes are read back and
        // reused in the later checks.
        val minutes = pop.mBinding.tvTimeValue.text.toString().toInt()
        assertTrue(minutes in 85..90)
        // Calories scale linearly with the ruler: for 88 minutes, 300 × 88 / 60 = 440.
        assertEquals("${(300 * minutes / 60f).roundToInt()}", pop.mBinding.tvCaloryValue.text.toString())
        pop.mBinding.tvSave.performClick()
        idle()
        // Saving puts the sport in the basket rather than on the server; the badge counts one
        // sport.
        assertEquals("1", search.findViewById<TextView>(R.id.tv_sport_num).text.toString())

        // A search replaces the label and sport lists with the results list, as the GONE check
        // below confirms.
        search.findViewById<EditText>(R.id.edt_search_key).setText("跑")
        search.findViewById<View>(R.id.tv_search).performClick()
        val found = search.findViewById<RecyclerView>(R.id.sport_search_rl)
        idleUntil { found.childCount == 1 }
        assertEquals(View.GONE, search.findViewById<View>(R.id.ll_sport_list).visibility)
        // The only result is tapped and saved with the popup's default 60 minutes.
        found.getChildAt(0).performClick()
        idle(3000)
        search.findView<RecordSportPop>()!!.mBinding.tvSave.performClick()
        idle()

        search.findViewById<View>(R.id.iv_sport).performClick()
        val basket = search.findView<SelectSportPop>()!!
        // The basket total is the badminton minutes plus the jog's 60, e.g. 88 + 60 = 148 minutes.
        assertEquals("${minutes + 60}分钟", basket.mBinding.tvTime.text.toString())
        basket.dismiss()
        // Done uploads the whole basket and finishes the search screen, which the wait relies on.
        search.findViewById<View>(R.id.tv_done).performClick()
        idleUntil { search.isFinishing }

        // Sorted by name, so the check does not depend on the order the server returns.
        val saved = records(user).sortedBy { it.sportName }
        assertEquals(listOf("慢跑" to 60, "羽毛球" to minutes), saved.map { it.sportName to it.sportTime })
        assertEquals(420, saved[0].calory)
        idleUntil { list(screen).adapter!!.itemCount == 2 }
        assertEquals("今日记录（2次）", text(screen, R.id.tv_record_count))
        // Saved sports also enter the locally cached recent list.
        assertEquals(listOf("慢跑", "羽毛球"), AppCache.loadRecentSports().map { it.sportName })
    }

    @Test
    fun anEmptyBasketSearchOrFutureDayShowsTheCodesMessage() {
        val user = signIn()
        // The screen shows tomorrow, a day that cannot take records.
        val tomorrow = openSport(System.currentTimeMillis() + day)
        tomorrow.findViewById<View>(R.id.iv_add).performClick()
        idle()
        assertEquals("无法记录未来的日子", latestToast())
        // No search screen was started from the refused add.
        assertNull(shadowOf(tomorrow).nextStartedActivity)

        // Opened directly so the search screen's own input checks can still be reached.
        val search = open(SportSearchActivity::class.java, android.content.Intent(tomorrow, SportSearchActivity::class.java))
        idle()
        // Done with an empty basket only warns.
        search.findViewById<View>(R.id.tv_done).performClick()
        idle()
        assertEquals("请先添加运动", latestToast())
        // Search with an empty key only warns.
        search.findViewById<View>(R.id.tv_search).performClick()
        idle()
        assertEquals("请输入运动名称", latestToast())
        search.findViewById<View>(R.id.ll_add_custom).performClick()
        val custom = search.findView<AddCustomSportPop>()!!
        custom.mBinding.edtSportName.setText("太极拳")
        // A calorie of 0 is refused before anything is uploaded.
        custom.mBinding.edtSportCalory.setText("0")
        custom.mBinding.tvSave.performClick()
        idle()
        assertEquals("请输入正确的消耗热量", latestToast())

        // clicks on one view are throttled, so the next search is made on a fresh screen
        val again = open(SportSearchActivity::class.java, android.content.Intent(tomorrow, SportSearchActivity::class.java))
        // A name with no match ends in the not-found toast rather than in a result list.
        again.findViewById<EditText>(R.id.edt_search_key).setText("潜水")
        again.findViewById<View>(R.id.tv_search).performClick()
        idleUntil { latestToast() == "没有找到相关运动" }
        assertEquals("没有找到相关运动", latestToast())
        // The server search finds nothing, so the refused custom sport was never created.
        assertTrue(runBlocking { ApiStore.apiGateway.searchSport(user.id, "太极").data!! }.isEmpty())
        assertTrue(records(user).isEmpty())
    }

    @Test
    fun aCustomSportIsCreatedAndListedUnderItsLabel() {
        val user = signIn()
        // Opened from the application context, with no sport screen behind it.
        val search = open(SportSearchActivity::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SportSearchActivity::class.java))
        val sports = search.findViewById<RecyclerView>(R.id.sport_detail_rl)
        idleUntil { sports.childCount > 0 }
        // The custom label sits in the bottom label list; a new account has no custom sports, so
        // the empty view shows.
        search.findViewById<RecyclerView>(R.id.sport_type_bottom_rl).row("自定义").performClick()
        idleUntil { search.findViewById<View>(R.id.tv_sport_detail_empty).visibility == View.VISIBLE }

        search.findViewById<View>(R.id.ll_add_custom).performClick()
        val pop = search.findView<AddCustomSportPop>()!!
        pop.mBinding.edtSportName.setText("太极拳")
        pop.mBinding.edtSportCalory.setText("200")
        pop.mBinding.tvSave.performClick()
        // The popup closing marks the end of the save.
        idleUntil { search.findView<AddCustomSportPop>() == null }
        assertEquals("创建成功", latestToast())
        idleUntil { sports.childCount == 1 }
        // The row shows the entered calorie as a value per 60 minutes.
        assertEquals("200千卡/60分钟", sports.getChildAt(0).findViewById<TextView>(R.id.tv_count).text.toString())
        val mine = runBlocking { ApiStore.apiGateway.searchSport(user.id, "太极").data!! }
        assertEquals(listOf("太极拳" to 200), mine.map { it.sportName to it.unitCalory })
    }

    @Test
    fun deletingAnExerciseRemovesItAndUpdatesTheDay() {
        val user = signIn()
        // Two records today, at 08:00 and 09:00.
        exercise(user, 1, "快走", 30, 120, today(0))
        exercise(user, 6, "羽毛球", 60, 300, today(60))
        val screen = openSport()
        idleUntil { list(screen).childCount == 2 }
        // Deletes the badminton row through its delete icon, then confirms in the popup.
        list(screen).rows().first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "羽毛球" }
            .findViewById<View>(R.id.iv_del).performClick()
        screen.findView<DeleteSportPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { list(screen).adapter!!.itemCount == 1 }

        assertEquals(listOf("快走"), records(user).map { it.sportName })
        // The calorie arc falls back to the remaining record's 120.
        assertEquals("120", text(screen, R.id.arc_step_calory))
        assertEquals("今日记录（1次）", text(screen, R.id.tv_record_count))
    }

    @Test
    fun anExerciseAlreadyDeletedElsewhereShowsTheServersMessageAndStays() {
        val user = signIn()
        exercise(user, 1, "快走", 30, 120, today(0))
        val screen = openSport()
        idleUntil { list(screen).childCount == 1 }
        // Deleted through the gateway while the screen still shows the record.
        runBlocking { ApiStore.apiGateway.delSportRecord(user.id, records(user).single().id) }   // from another phone
        list(screen).getChildAt(0).findViewById<View>(R.id.iv_del).performClick()
        screen.findView<DeleteSportPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { latestToast() != null }
        assertEquals("运动记录不存在", latestToast())
        // The failed delete leaves both the list item and the day's totals as they were.
        assertEquals(1, list(screen).adapter!!.itemCount)
        assertEquals("120", text(screen, R.id.arc_step_calory))
    }
}
