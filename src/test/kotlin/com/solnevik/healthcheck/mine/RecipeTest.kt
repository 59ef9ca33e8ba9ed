/*
 * Tests the meal-plan screens against the API gateway and the local stores. It covers browsing
 * plans by label, opening single-day and multi-day plans, starting or switching a plan, rating a
 * plan, ticking plan foods into the diary and reading the points page. Most tests sign in as
 * member or non-member and set up server state through ApiStore.apiGateway. They then open an
 * activity and check both its views and what the server holds afterwards. Helpers lay out whole
 * RecyclerViews and collect views by id, because only laid-out rows exist as views.
 */
package com.solnevik.healthcheck.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.purchase.PurchaseMembersActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.IntegralRuleActivity
import com.solnevik.healthcheck.page.recipe.RecipeCalendarActivity
import com.solnevik.healthcheck.page.recipe.RecipeFeedBackActivity
import com.solnevik.healthcheck.page.recipe.RecipeManyActivity
import com.solnevik.healthcheck.page.recipe.RecipeSingleActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.recipe.pop.RecipeDatePickerPop
import com.solnevik.healthcheck.page.recipe.pop.RecipeFeedbackPop
import com.solnevik.healthcheck.page.recipe.pop.UpdateRecipePop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.MenuLabelStore
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.texts
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Meal plans by label, single-day and multi-day plans, following and switching a plan, ticking plan foods, rating, points. */
@RunWith(RobolectricTestRunner::class)
class RecipeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.reset()
        // MenuLabelStore.labels is a shared list that outlives a test, so it is emptied here; the
        // label wait in the list test then depends on this test's own load.
        MenuLabelStore.labels.clear()
    }

    /** Every view under [root] whose id is [id], depth first. */
    private fun View.all(id: Int): List<View> {
        // Pre-order walk: a view is added before its children, so the result follows layout order,
        // which the title-order assertions rely on.
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id) out.add(v)
            // Only ViewGroups are descended into, and a matching group is still searched below
            // itself.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    private fun RecyclerView.layoutAll() {
        // Width is fixed at 1080 px and height is unspecified, so the list may report its full
        // content height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // A RecyclerView creates views only for rows inside its bounds, so the height is raised to
        // at least 20000 px to bind every row; a list measured at 800 px is still laid out 20000
        // px tall.
        layout(0, 0, 1080, measuredHeight.coerceAtLeast(20000))
    }

    /**
     * Fetches the menus with getMenus(null) and picks the one with this id. first throws if no
     * such menu exists, and !! fails on null data.
     */
    private fun menu(id: Int): RecipeMenu = runBlocking { ApiStore.apiGateway.getMenus(null).data!!.menuList.first { it.id == id } }

    /**
     * Reads the user from the server rather than UserHelper, so checks see what was saved and not
     * what a page cached.
     */
    private fun serverUser(user: User) = runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!! }

    /** The plan is running on the server and the main screen's refresh stored it (reload_user_info). */
    private fun planRunning(user: User, menuId: Int) = runBlocking {
        // The plan starts at the current time, which is why a time three days earlier falls
        // outside it.
        ApiStore.apiGateway.startMenuPlan(user.id, menuId, System.currentTimeMillis())
        // The server's copy of the user is stored locally as well, so pages that read UserHelper
        // see the running plan.
        UserHelper.putUser(ApiStore.apiGateway.getUser(user.uniqueCode).data!!)
    }

    private fun openCalendar(menuId: Int): RecipeCalendarActivity {
        val page = open<RecipeCalendarActivity>(
            Intent(app, RecipeCalendarActivity::class.java)
                .putExtra(RecipeCalendarActivity.paramIdKey, menuId).putExtra(RecipeCalendarActivity.paramFlagKey, 1)
        )
        // The calendar rows arrive asynchronously; returning only once they exist lets callers lay
        // them out at once.
        idleUntil { (page.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) > 0 }
        return page
    }

    @Test
    fun plansAreBrowsedByLabelAndAMembersPlanSendsANonMemberToThePurchasePage() {
        signIn()
        val screen = Robolectric.buildActivity(RecipeListActivity::class.java).setup()
        val list = screen.get()
        // Waits for this test's labels, since the list was emptied in setUp, then idles 500 ms
        // more before reading texts.
        idleUntil { MenuLabelStore.labels.isNotEmpty() }
        idle(500)
        assertTrue(list.texts().containsAll(listOf("控糖", "减重", "降压")))
        // Two plans are expected under the first label: the members' 7-day plan and the single-day
        // plan.
        idleUntil { (list.findViewById<RecyclerView>(R.id.rl)?.adapter?.itemCount ?: 0) == 2 }
        val rows = list.findViewById<RecyclerView>(R.id.rl)
        rows.layoutAll()
        val titles = rows.all(R.id.tv_title).map { (it as TextView).text.toString() }
        assertEquals(listOf("7天控糖定制食谱", "单日控糖示范餐"), titles)
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.iv_vip).visibility)

        list.forgetStarted()
        // A non-member tapping the members' plan, which shows the VIP mark, is sent to the
        // purchase page with the list named as the page it came from.
        rows.getChildAt(0).performClick()
        val purchase = list.startedIntent()!!
        assertEquals(PurchaseVipActivity::class.java.name, purchase.component!!.className)
        assertEquals("食谱列表", purchase.getStringExtra(PurchaseVipActivity.paramsFromPage))

        rows.getChildAt(1).performClick()
        val single = list.startedIntent()!!
        assertEquals(RecipeSingleActivity::class.java.name, single.component!!.className)
        // The free single-day plan opens its own page with menu id 4; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(4, single.getIntExtra(RecipeSingleActivity.paramIdKey(), -1))

        // a rotation re-creates the label's list, which keeps its label
        screen.recreate()
        // recreate() makes a new activity, so the list is read again through screen.get(), and its
        // titles must match those read before.
        idleUntil { (screen.get().findViewById<RecyclerView>(R.id.rl)?.adapter?.itemCount ?: 0) == 2 }
        assertTrue(screen.get().texts().containsAll(titles))
    }

    @Test
    fun theSingleDayRecipeShowsItsMealsAndTheMembershipUpsell() {
        signIn()
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Starts the page through its start() helper with menu id 4 and the title, then opens the
        // intent that start() produced.
        RecipeSingleActivity.start(home, 4, 0, "单日控糖示范餐")
        val page = open<RecipeSingleActivity>(home.startedIntent())
        // The title is set only once the menu has loaded, so this wait is a wait for the data.
        idleUntil { page.findViewById<TextView>(R.id.tv_page_title).text.toString() == "单日控糖示范餐" }
        assertTrue(page.findViewById<TextView>(R.id.tv_basics_val).text.isNotEmpty())
        // The meals list shows after the expand tap; its four section titles come in this order.
        page.findViewById<View>(R.id.tv_expand).performClick()
        idle()
        val meals = page.findViewById<RecyclerView>(R.id.recycler_food)
        meals.layoutAll()
        val titles = meals.all(R.id.tv_title).map { (it as TextView).text.toString() }
        assertEquals(listOf("早餐", "午餐", "晚餐", "全天茶饮"), titles)

        // a non-member sees both upsells: the purchase page and the older membership page
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_bottom).visibility)
        page.forgetStarted()
        page.findViewById<View>(R.id.tv_open_vip).performClick()
        assertEquals(PurchaseVipActivity::class.java.name, page.startedClass())
        page.findViewById<View>(R.id.card_vip_container).performClick()
        assertEquals(PurchaseMembersActivity::class.java.name, page.startedClass())

        // After signing in again as a member, the same menu opened by intent hides both upsells.
        signIn(vip = true)
        val member = open<RecipeSingleActivity>(Intent(app, RecipeSingleActivity::class.java)
            .putExtra(RecipeSingleActivity.paramIdKey(), 4).putExtra(RecipeSingleActivity.paramFlagKey(), 0))
        assertEquals(View.GONE, member.findViewById<View>(R.id.ll_bottom).visibility)
        assertEquals(View.GONE, member.findViewById<View>(R.id.card_vip_container).visibility)
    }

    @Test
    fun aMemberStartsAMultiDayPlanOnAChosenDate() {
        val user = signIn(vip = true)
        // The menu object itself goes into the intent, fetched from the server by menu(1).
        val page = open<RecipeManyActivity>(Intent(app, RecipeManyActivity::class.java).putExtra(RecipeManyActivity.extraKey, menu(1)))
        val days = page.findViewById<RecyclerView>(R.id.recycler)
        // Seven rows, one for each day of the 7-day plan.
        idleUntil { (days.adapter?.itemCount ?: 0) == 7 }

        page.findViewById<View>(R.id.tv_start_plan).performClick(); idle()
        val picker = page.findView<RecipeDatePickerPop>()!!
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The picker body holds three NumberWheelViews: year, month and day, in that order.
        val wheels = picker.mBinding.calendarPickerBodyVertical
        (wheels.getChildAt(0) as NumberWheelView).setDefaultValue(tomorrow.get(Calendar.YEAR))
        (wheels.getChildAt(1) as NumberWheelView).setDefaultValue(tomorrow.get(Calendar.MONTH) + 1)
        (wheels.getChildAt(2) as NumberWheelView).setDefaultValue(tomorrow.get(Calendar.DAY_OF_MONTH))
        page.forgetStarted()
        picker.mBinding.tvStartPlan.performClick()
        // Starting the plan finishes this page and starts the calendar page for menu 1.
        idleUntil { page.isFinishing }

        val calendar = page.startedIntent()!!
        assertEquals(RecipeCalendarActivity::class.java.name, calendar.component!!.className)
        assertEquals(1, calendar.getIntExtra(RecipeCalendarActivity.paramIdKey, -1))
        val saved = serverUser(user)
        assertEquals(1, saved.planId)
        assertTrue(saved.isStartPlan)
        val start = Calendar.getInstance().apply { timeInMillis = saved.planStartTime!! }
        // Only the day of the year is compared, so the time of day in planStartTime does not
        // matter.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR))
    }

    @Test
    fun aNonMemberCannotStartAMembersPlan() {
        val user = signIn()
        val page = open<RecipeManyActivity>(Intent(app, RecipeManyActivity::class.java).putExtra(RecipeManyActivity.extraKey, menu(1)))
        page.findViewById<View>(R.id.tv_start_plan).performClick(); idle()
        page.findView<RecipeDatePickerPop>()!!.mBinding.tvStartPlan.performClick()
        // Waits for any toast, then checks that it is the member-only message; the page stays open
        // and the server never starts the plan.
        idleUntil { latestToast() != null }
        assertEquals("该方案需要开通会员", latestToast())
        assertFalse(page.isFinishing)
        assertFalse(serverUser(user).isStartPlan)
    }

    @Test
    fun switchingThePlanAsksFirstThenAsksForARatingOnTheMainScreen() {
        val user = signIn(vip = true)
        // Plan 1 is already running, so starting plan 3 asks first through UpdateRecipePop before
        // the date picker appears.
        planRunning(user, 1)
        val page = open<RecipeManyActivity>(Intent(app, RecipeManyActivity::class.java).putExtra(RecipeManyActivity.extraKey, menu(3)))
        page.findViewById<View>(R.id.tv_start_plan).performClick(); idle()
        page.findView<UpdateRecipePop>()!!.mBinding.ivChange.performClick(); idle()
        page.findView<RecipeDatePickerPop>()!!.mBinding.tvStartPlan.performClick()
        idleUntil { page.isFinishing }
        assertEquals(3, serverUser(user).planId)
        // After the switch, AppCache holds per user a change flag of 1 and the previous plan's id,
        // 1; the main screen then asks about plan 1.
        assertEquals(1, AppCache.getRecipeMenuFeedbackChange(user.id))
        assertEquals(1, AppCache.getRecipeMenuFeedbackPreId(user.id))

        // on a later visit the home screen asks how the previous plan went
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the new main screen 500 ms to show RecipeFeedbackPop.
        idle(500)
        val ask = main.get().findView<RecipeFeedbackPop>()!!
        main.get().forgetStarted()
        ask.mBinding.ivOk.performClick()
        val toFeedback = main.get().startedIntent()!!
        assertEquals(RecipeFeedBackActivity::class.java.name, toFeedback.component!!.className)
        // The feedback page opens for the previous plan (1), not the new one (3).
        assertEquals(1, toFeedback.getIntExtra(RecipeFeedBackActivity.EXTRA_PARAM_ID, 0))
        // This controller is built directly rather than through open(), so the test tears it down
        // itself.
        main.pause().stop().destroy()
    }

    @Test
    fun aPlanIsRatedAndARatingIsRequired() {
        val user = signIn(vip = true)
        val page = open<RecipeFeedBackActivity>(Intent(app, RecipeFeedBackActivity::class.java).putExtra(RecipeFeedBackActivity.EXTRA_PARAM_ID, 1))
        // Submitting with no rating only shows a toast.
        page.findViewById<View>(R.id.iv_submit).performClick()
        assertEquals("请先选择您的评价语再提交", latestToast())

        val again = open<RecipeFeedBackActivity>(Intent(app, RecipeFeedBackActivity::class.java).putExtra(RecipeFeedBackActivity.EXTRA_PARAM_ID, 1))
        again.findViewById<View>(R.id.tv_star_have).performClick()
        again.findViewById<android.widget.EditText>(R.id.edt_content).setText("早餐再多些花样")
        again.findViewById<View>(R.id.iv_submit).performClick()
        idleUntil { again.isFinishing }
        assertEquals("提交成功", latestToast())
        // single() fails unless exactly one feedback row exists, which also shows that the
        // rejected first submit sent nothing.
        val sent = StandIn.server.rowsOf("menuFeedback", user.id).single()
        assertEquals(1, sent["menuId"])
        // The satisfaction sent is the chosen rating's label text, so it is compared with the view
        // rather than a fixed string.
        assertEquals(again.findViewById<TextView>(R.id.tv_star_have).text.toString(), sent["satisfaction"])
        assertEquals("早餐再多些花样", sent["advice"])
    }

    @Test
    fun todaysPlanShowsItsMealsSportTeaAndAdvice() {
        val user = signIn(vip = true)
        planRunning(user, 1)
        val page = openCalendar(1)
        assertEquals("7天控糖定制食谱", page.findViewById<TextView>(R.id.tv_page_title).text.toString())
        // The advice text is read through the ExpandableView's contentView.
        assertTrue(page.findViewById<com.solnevik.healthcheck.views.ExpandableView>(R.id.tv_say_content).contentView.text.startsWith("主食定量"))
        assertEquals(2, page.findViewById<RecyclerView>(R.id.recycler_suggestion).adapter!!.itemCount)
        val rows = page.findViewById<RecyclerView>(R.id.recycler)
        rows.layoutAll()
        // Meal, sport and tea rows use different title ids, so the three lists are joined before
        // checking.
        val texts = rows.all(R.id.tv_title).map { (it as TextView).text.toString() } +
            rows.all(R.id.tv_sport_title).map { (it as TextView).text.toString() } +
            rows.all(R.id.tv_tea_title).map { (it as TextView).text.toString() }
        assertTrue(texts.containsAll(listOf("早餐", "午餐", "晚餐", "晨间运动", "午间运动", "晚间运动", "全天茶饮")))
        // a day outside the plan shows the empty page
        val before = runBlocking { ApiStore.apiGateway.getMenuByTime105(user.id, 1, System.currentTimeMillis() - 3 * 86_400_000L, 1) }
        assertEquals("SUCCESS", before.returnCode)
        assertNull(before.data)
    }

    @Test
    fun planFoodsAreTickedUntickedAndRecordedAllAtOnce() {
        val user = signIn(vip = true)
        planRunning(user, 1)
        val page = openCalendar(1)
        val rows = page.findViewById<RecyclerView>(R.id.recycler)
        rows.layoutAll()
        // The first tick is a breakfast food: exactly one diary entry appears, with mealType 0.
        rows.all(R.id.iv_ck).first().performClick()
        idleUntil { diary(user).size == 1 }
        assertEquals(0, diary(user).single().mealType)

        // reopened, the food shows as eaten; unticking removes it from the diary
        val again = openCalendar(1)
        val rows2 = again.findViewById<RecyclerView>(R.id.recycler)
        rows2.layoutAll()
        assertTrue(ticked(rows2).first())
        rows2.all(R.id.iv_ck).first().performClick()

        // the page shows the food unticked once the server answered
        idleUntil { rows2.layoutAll(); ticked(rows2).first() == false }
        assertTrue(diary(user).isEmpty())

        // One-key record logs all of the day's plan foods at once; afterwards its button hides and
        // the update button shows.
        again.findViewById<View>(R.id.ll_onekey_record).performClick()
        idleUntil { again.findViewById<View>(R.id.tv_update_record).visibility == View.VISIBLE }
        assertEquals(View.GONE, again.findViewById<View>(R.id.ll_onekey_record).visibility)
        // breakfast 3 + snack 1 + lunch 3 + snack 1 + dinner 3 + snack 1
        assertEquals(12, diary(user).size)
        // Three of the twelve entries are breakfast (mealType 0).
        assertEquals(3, diary(user).count { it.mealType == 0 })
    }

    /** Whether each plan food's tick shows it as eaten. */
    private fun ticked(rows: RecyclerView) = rows.all(R.id.iv_ck).map {
        // The tick's drawable is matched by the resource it was created from; a row counts as
        // ticked only if that resource is recipe_ck_selector.
        org.robolectric.Shadows.shadowOf((it as android.widget.ImageView).drawable).createdFromResId == R.mipmap.recipe_ck_selector
    }

    private fun diary(user: User) = runBlocking {
        // Flattens today's diary groups into single entries; the !! on data and on drinkList fails
        // the test if the server returns neither.
        ApiStore.apiGateway.getDrinkRecord(user.id, System.currentTimeMillis()).data!!.drinkList!!.flatMap { it.drinkList }
    }

    @Test
    fun planPointsCountTheRecords() {
        val user = signIn(vip = true)
        planRunning(user, 1)
        val page = openCalendar(1)
        page.findViewById<View>(R.id.ll_onekey_record).performClick()
        idleUntil { page.findViewById<View>(R.id.tv_update_record).visibility == View.VISIBLE }

        val points = open<IntegralRuleActivity>()
        // Waits on the done count, then expects twelve records per day, matching the one-key
        // record above.
        idleUntil { points.findViewById<TextView>(R.id.tv_done_num).text.toString() == "1个" }
        assertEquals("12次", points.findViewById<TextView>(R.id.tv_day_num).text.toString())
        assertEquals("34", points.findViewById<TextView>(R.id.tv_integral_num).text.toString())
        points.forgetStarted()
        points.findViewById<View>(R.id.iv_go_integral).performClick()
        // The points page's go button leads to the plan list.
        assertEquals(RecipeListActivity::class.java.name, points.startedClass())
    }
}
