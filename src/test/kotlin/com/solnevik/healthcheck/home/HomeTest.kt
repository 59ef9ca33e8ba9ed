/*
 * Exercises the home tab of MainActivity: the dashboard panel chosen by membership and plan, the
 * daily question, the ad that opens rumour articles, and the health file link. User state is
 * changed on the server through ApiStore.apiGateway inside runBlocking, copied into UserHelper by
 * refreshUser and announced with a BusUtils post. idleUntil then waits for the screen to redraw.
 * panel reports which one of four dashboard panels is visible, so every membership check goes
 * through it. The daily question state lives in AppCache and is reset before the test that reads
 * it.
 */
package com.solnevik.healthcheck.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.home.DayAnswerActivity
import com.solnevik.healthcheck.page.home.RefuteRumourActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.banner.BannerViewPager
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home tab: dashboard, daily question, ad banner → rumour articles, health file. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * single throws unless exactly one of the four panels is visible, so two shown at once or none
     * shown fails the test.
     */
    private fun MainActivity.panel(): Int = listOf(R.id.ll_not_vip, R.id.ll_vip_not_plan, R.id.ll_plan_being, R.id.ll_plan_overtime)
        .single { findViewById<View>(it).shown() }

    /** The user as the server now has it, stored as the app stores it, and the app told. */
    private fun refreshUser() = runBlocking {
        // Reads the user again by the stored user's unique code and saves the reply. !! fails if
        // no user is signed in or the reply has no data.
        UserHelper.putUser(ApiStore.apiGateway.getUser(UserHelper.getUser()!!.uniqueCode).data!!)
        // Posted after putUser, so anything handling this event reads the user that is already
        // stored.
        BusUtils.post("update_user_info")
    }

    @Test
    fun theDashboardFollowsMembershipAndPlan() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        val recipes = main.findViewById<RecyclerView>(R.id.recycler_recipe)
        // The panel is checked only after the recipe list has loaded, when the first load is
        // finished.
        idleUntil { recipes.count() > 0 }
        assertEquals(R.id.ll_not_vip, main.panel())
        // the recommended plans are the server's first-page menus
        assertEquals(3, recipes.count())
        assertEquals("7天控糖定制食谱", recipes.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // the HbA1c card, with the default target that a new user has
        assertEquals("糖化血红蛋白%", main.findViewById<TextView>(R.id.tv_gh_target_title_val).text.toString())
        assertEquals("6.5", main.findViewById<TextView>(R.id.tv_gh_target_val).text.toString())

        // signIn(vip = true) returns the member whose id the plan calls below use, and the post
        // lets the open screen see the new status.
        val member = signIn(vip = true)
        BusUtils.post("update_user_info")
        idleUntil { main.panel() == R.id.ll_vip_not_plan }
        assertEquals(R.id.ll_vip_not_plan, main.panel())

        // Starts plan 1 from now on the server only, so refreshUser has to fetch and store the
        // user before the panel can change.
        runBlocking { ApiStore.apiGateway.startMenuPlan(member.id, 1, System.currentTimeMillis()) }
        refreshUser()
        idleUntil { main.panel() == R.id.ll_plan_being }
        assertEquals(R.id.ll_plan_being, main.panel())
        // one page per meal period of today's plan
        val pages = main.findViewById<BannerViewPager<*>>(R.id.plan_meal_banner).viewPager
        assertEquals(3, pages.adapter!!.itemCount)
        // A lambda, so each call reads again the title on the pager row at currentItem, which is
        // the visible page.
        val title = { (pages.getChildAt(0) as RecyclerView).row(pages.currentItem).findViewById<TextView>(R.id.tv_title).text.toString() }
        idleUntil { title().isNotEmpty() }
        val meal = title()
        // The current meal depends on the time the test runs, so any of the three is accepted.
        assertTrue(meal, meal in listOf("早餐", "午餐", "晚餐"))

        // a plan started long ago has ended
        runBlocking { ApiStore.apiGateway.changePlan(member.id, 1, 1, System.currentTimeMillis() - 30L * 86_400_000) }
        refreshUser()
        idleUntil { main.panel() == R.id.ll_plan_overtime }
        assertEquals(R.id.ll_plan_overtime, main.panel())
    }

    @Test
    fun theDailyQuestionIsAnsweredOnceADay() {
        signIn()
        // Done before the main screen opens, so the question shown is the one stored during this
        // test.
        AppCache.setLastRandomDailyQuestionDate("")
        val main = screens.open(MainActivity::class.java)
        val content = main.findViewById<TextView>(R.id.tv_hq_content)
        idleUntil { content.text.isNotEmpty() }
        // The screen is compared with the question now in AppCache, so the check holds whichever
        // question was picked.
        val question = AppCache.loadRandomDailyQuestion()!!
        assertEquals(question.questionContent, content.text.toString())
        assertTrue(main.findViewById<View>(R.id.ll_answer_container).shown())

        main.findViewById<View>(R.id.tv_answer_one).performClick()
        val answer = screens.follow(main, DayAnswerActivity::class.java)
        assertFalse(answer.findViewById<View>(R.id.ll_analysis_container).shown())
        answer.findViewById<View>(R.id.ll_one_container).performClick()
        idle()
        assertTrue(answer.findViewById<View>(R.id.ll_analysis_container).shown())
        assertEquals(question.answerAnalysis, answer.findViewById<TextView>(R.id.tv_analysis).text.toString())
        // The chosen answer is stored under the signed-in user's id.
        assertEquals(question.answerOne, AppCache.getLastRandomDailyQuestionAnswer(UserHelper.getUserId()))
        // the answer can't be changed, and Home now offers to see it instead of answering
        assertFalse(answer.findViewById<View>(R.id.ll_two_container).isClickable)
        assertFalse(main.findViewById<View>(R.id.ll_answer_container).shown())
        assertTrue(main.findViewById<View>(R.id.iv_see_details).shown())

        // the same day, the stored question is kept and not asked for again
        assertTrue(AppCache.hasAnsweredDailyQuestionToday())
    }

    @Test
    fun theHomeAdOpensTheRumourArticles() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        // Waits until the first_page ad is cached, then posts refresh_ad_pic, so the screen can
        // pick the ad up before the click.
        idleUntil { AppCache.findCifAd("first_page") != null }
        BusUtils.post("refresh_ad_pic")
        idle()
        main.findViewById<View>(R.id.iv_ad_image).performClick()
        idle()
        val rumours = screens.follow(main, RefuteRumourActivity::class.java)
        val list = rumours.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { list.count() > 0 }
        assertEquals(3, list.count())
        val title = list.row(0).findViewById<TextView>(R.id.tv_title).text.toString()
        list.clickRow(0)
        // The article click is checked from the started intent: a rumour page URL and the clicked
        // row's title as extras.
        val next = shadowOf(rumours).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("extra_url")!!.startsWith(StandIn.server.baseUrl() + "pages/rumor/"))
        assertEquals(title, next.getStringExtra("extra_title"))
    }

    @Test
    fun theHealthFileOpensFromHome() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.iv_edit_information).performClick()
        idle()
        val profile = screens.follow(main, PersonalProfileActivity::class.java)
        // Only checks that the profile screen opened and is not finishing.
        assertFalse(profile.isFinishing)
    }
}
