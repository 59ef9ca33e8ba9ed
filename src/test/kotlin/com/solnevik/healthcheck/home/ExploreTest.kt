/*
 * Drives the Explore tab of MainActivity under Robolectric, and every screen goes through one
 * Screens instance that destroys them all after each test. Each test signs in and opens Explore
 * with openExplore. It then clicks rows or buttons and uses Screens.follow to turn the activity
 * the click started into a live screen, checking the lists that screen loads and the URL or
 * activity it leads to. The self-test helpers page, pick and press act only on the pager page that
 * is current, so questions are answered strictly in order. idle and idleUntil let queued work and
 * loading finish before each assertion.
 */
package com.solnevik.healthcheck.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.explore.drug.SearchDrugActivity
import com.solnevik.healthcheck.page.explore.guide.ExploreGuideActivity
import com.solnevik.healthcheck.page.explore.selftest.SelfCheckDoneActivity
import com.solnevik.healthcheck.page.explore.selftest.SelfCheckToolsActivity
import com.solnevik.healthcheck.page.explore.selftest.SelfCheckingActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeManyActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.views.banner.BannerViewPager
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.healthcheck.web.WebImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Explore tab: topics and stories (a story), self-test and its recipe, drugs, guides. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    /**
     * Every screen a test opens goes through this instance, so close can destroy them after each
     * test.
     */
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * Opens the main screen and switches to Explore. It returns only once the guide topic list has
     * rows, and tests that read or click that list rely on this wait.
     */
    private fun openExplore(): MainActivity {
        val main = screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_explore).performClick()
        idle()
        idleUntil { main.findViewById<RecyclerView>(R.id.recycler_guide).count() > 0 }
        return main
    }

    /**
     * Title text of row i, read through row so the row is laid out and bound even if the list has
     * no room on screen.
     */
    private fun RecyclerView.title(i: Int) = row(i).findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun exploreShowsTopicsAndStoriesAndOpensAStory() {
        signIn()
        val main = openExplore()
        val guides = main.findViewById<RecyclerView>(R.id.recycler_guide)
        // The titles are read through count, so this also requires exactly five topics, in this
        // display order.
        assertEquals(listOf("糖前逆转", "2型缓解", "妊娠控糖", "降低血压", "血脂预防"), (0 until guides.count()).map { guides.title(it) })
        val stories = main.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(3, stories.count())

        stories.clickRow(0)
        // follow asserts that the started screen is WebImageActivity and opens it with the same
        // intent, so the story page loads from that intent.
        val story = screens.follow(main, WebImageActivity::class.java)
        val web = story.findViewById<android.view.ViewGroup>(R.id.web_container).getChildAt(0) as android.webkit.WebView
        // The first story resolves to pages/experience/1 under StandIn.server's base URL, as the
        // web view's last loaded URL shows.
        assertEquals(StandIn.server.baseUrl() + "pages/experience/1", shadowOf(web).lastLoadedUrl)
    }

    /** The current page of the self-test pager. */
    private fun SelfCheckingActivity.page(): View {
        // The pager's first child is its RecyclerView, and currentItem indexes the row that holds
        // the visible question.
        val pager = findViewById<BannerViewPager<*>>(R.id.test_banner).viewPager
        return (pager.getChildAt(0) as RecyclerView).row(pager.currentItem)
    }

    /**
     * Clicks each given option index on the current question's own option list, in the order
     * given, so several indices select several options.
     */
    private fun SelfCheckingActivity.pick(vararg options: Int) {
        val list = page().findViewById<RecyclerView>(R.id.recycler)
        options.forEach { list.clickRow(it) }
    }

    private fun SelfCheckingActivity.press(id: Int) {
        // The button is looked up on the current page on every call, because the page changes
        // after each accepted next.
        val button = page().findViewById<View>(id)
        // a button takes one tap in 1.2 s (the time of the last is kept on the view), and the
        // pager hands the same button views from page to page
        (button.getTag(-11) as? Long)?.let { Thread.sleep(maxOf(0L, it + 1300 - System.currentTimeMillis())) }
        button.performClick()
        idle()
    }

    @Test
    fun aSelfTestIsScoredAndItsRecipeIsBehindMembership() {
        signIn()
        val main = openExplore()
        main.findViewById<View>(R.id.ll_self_test).performClick()
        idle()
        val tools = screens.follow(main, SelfCheckToolsActivity::class.java)
        val tests = tools.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { tests.count() > 0 }
        assertEquals(2, tests.count())
        tests.clickRow(0)
        val testing = screens.follow(tools, SelfCheckingActivity::class.java)
        // Six pages means six questions: the picks below answer five with next and the sixth with
        // done.
        idleUntil { testing.findViewById<BannerViewPager<*>>(R.id.test_banner).viewPager.adapter?.itemCount == 6 }

        // a yes/no question can't be passed unanswered
        testing.pick(3); testing.press(R.id.tv_next)
        testing.pick(2); testing.press(R.id.tv_next)
        // Pressing next on page index 2 without a pick leaves the pager on index 2, as the two
        // assertions after it check.
        testing.press(R.id.tv_next)
        assertEquals("请选择答案再进行提交", lastToast())
        assertEquals(2, testing.findViewById<BannerViewPager<*>>(R.id.test_banner).viewPager.currentItem)
        testing.pick(0); testing.press(R.id.tv_next)
        testing.pick(0); testing.press(R.id.tv_next)
        testing.pick(0); testing.press(R.id.tv_next)
        // several symptoms at once: 3 + 3 + 2 + 1 + 1 + 2 = 12 is a high risk
        testing.pick(0, 1); testing.press(R.id.tv_done)
        // The result screen is started after queued work, so the test waits until a started
        // activity is queued before following it.
        idleUntil { shadowOf(testing).peekNextStartedActivity() != null }
        val done = screens.follow(testing, SelfCheckDoneActivity::class.java)
        val verdict = done.findViewById<TextView>(R.id.tv_result_content).text.toString()
        assertTrue(verdict, verdict.startsWith("高风险"))

        // the recommended plan is for members: a non-member is offered the membership
        done.findViewById<View>(R.id.iv_ad_image).performClick()
        idle()
        // nextStartedActivity also removes the intent from the shadow's queue, so the later check
        // sees only the start made after the member sign-in.
        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)

        // The same result screen is clicked again after signing in as a member, so the second
        // outcome differs only by the user's status.
        signIn(vip = true)
        Thread.sleep(1300)          // the ad image takes one tap in 1.2 s
        done.findViewById<View>(R.id.iv_ad_image).performClick()
        idle()
        val recipe = shadowOf(done).nextStartedActivity
        assertEquals(RecipeManyActivity::class.java.name, recipe.component!!.className)
    }

    @Test
    fun aDrugIsFoundByCategoryOrByName() {
        signIn()
        val main = openExplore()
        main.findViewById<View>(R.id.ll_search_drug).performClick()
        idle()
        val drugs = screens.follow(main, SearchDrugActivity::class.java)
        val categories = drugs.findViewById<RecyclerView>(R.id.recycler_category)
        val list = drugs.findViewById<RecyclerView>(R.id.recycler_drug)
        // Waits for the three categories and the first drug list to load before picking category
        // 1.
        idleUntil { categories.count() == 3 && list.count() > 0 }
        categories.clickRow(1)
        // The list can still show the previous rows right after the click, so the wait checks both
        // the count and the first title.
        idleUntil { list.count() == 3 && list.title(0) == "硝苯地平控释片" }
        assertEquals(listOf("硝苯地平控释片", "氨氯地平", "缬沙坦"), (0 until 3).map { list.title(it) })
        list.clickRow(2)
        // The drug click is checked from the started intent, without opening the screen: row 2
        // asks for pages/drug/6 in extra_url.
        val page = shadowOf(drugs).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(StandIn.server.baseUrl() + "pages/drug/6", page.getStringExtra("extra_url"))

        // by name
        drugs.findViewById<View>(R.id.iv_search).performClick()
        // Tapping search with an empty box shows the keyword prompt instead of searching.
        idle()
        assertEquals("请输入关键字", lastToast())
        drugs.findViewById<EditText>(R.id.edt_search_key).setText("他汀")
        // The name search is started from the keyboard search action, and its results fill
        // recycler_search, a separate list from the category browsing.
        drugs.findViewById<EditText>(R.id.edt_search_key).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val found = drugs.findViewById<RecyclerView>(R.id.recycler_search)
        idleUntil { found.count() > 0 }
        assertEquals(listOf("阿托伐他汀", "瑞舒伐他汀"), (0 until found.count()).map { found.title(it) })
    }

    @Test
    fun aGuideTopicListsItsArticles() {
        signIn()
        val main = openExplore()
        // Row 3 is the fourth topic, and the topic screen then shows that topic's title.
        main.findViewById<RecyclerView>(R.id.recycler_guide).clickRow(3)
        val topic = screens.follow(main, ExploreGuideActivity::class.java)
        val articles = topic.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { articles.count() > 0 }
        assertEquals("降低血压", topic.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("每天吃多少盐合适", "家庭自测血压的方法"), (0 until articles.count()).map { articles.title(it) })
        articles.clickRow(1)
        val page = screens.follow(topic, WebActivity::class.java)
        val web = page.findViewById<android.view.ViewGroup>(R.id.web_container).getChildAt(0) as android.webkit.WebView
        // The article page takes both its loaded URL and its title from the clicked row.
        assertEquals(StandIn.server.baseUrl() + "pages/guide/7", shadowOf(web).lastLoadedUrl)
        assertEquals("家庭自测血压的方法", page.findViewById<TextView>(R.id.title).text.toString())
    }
}
