/*
 * Checks food search, a food's details and the food ranking through screens started from
 * MainActivity or opened directly, each tracked by a Screens instance that destroys them after the
 * test. List rows are read back through row and count. A keyword saved by one SearchActivity is
 * checked in a fresh one, so the search history in AppCache is shared state that the history test
 * resets before use. The details test waits for the cached people tags and nutrient ranges, then
 * checks the NRV share, the avoid and recommend sections and the full nutrient screen.
 */
package com.solnevik.healthcheck.home

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.home.RankingActivity
import com.solnevik.healthcheck.page.home.SearchActivity
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.page.home.details.FoodDetailsMoreActivity
import com.solnevik.healthcheck.page.home.details.pop.NrvDescPop
import com.solnevik.healthcheck.page.home.pop.SearchHistoryClearPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Food search with history, a food's details and nutrients, the food ranking. */
@RunWith(RobolectricTestRunner::class)
class FoodTest {
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * Starts from the home search bar rather than opening SearchActivity directly, so the screen
     * gets the intent that home starts it with.
     */
    private fun openSearchFromHome(): SearchActivity {
        val main = screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.tv_search).performClick()
        idle()
        return screens.follow(main, SearchActivity::class.java)
    }

    /**
     * Types the key and taps the search button. Callers wait for the results themselves, since the
     * list fills only after loading.
     */
    private fun SearchActivity.search(key: String) {
        findViewById<EditText>(R.id.edt_search_key).setText(key)
        findViewById<View>(R.id.tv_search).performClick()
    }

    /**
     * Names of all rows in adapter order, each read after row has laid the row out.
     */
    private fun RecyclerView.names() = (0 until count()).map { row(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun searchingFoodKeepsAndClearsTheHistory() {
        signIn()
        // Starting from an empty stored history makes this test's keyword the only entry, and the
        // clear step at the end expects the same empty value back.
        AppCache.saveSearchHistory("")
        val search = openSearchFromHome()
        val results = search.findViewById<RecyclerView>(R.id.recycler)
        search.search("米")
        idleUntil { results.count() > 0 }
        // name or alias: 米饭, 鲜玉米 (玉米), 花生 (花生米)
        assertEquals(listOf("米饭", "鲜玉米", "花生"), results.names())

        // a new search screen offers the kept keyword; picking it searches again
        val again = screens.open(SearchActivity::class.java)
        // The history panel is already shown when the fresh screen opens, before any typing, with
        // the first screen's keyword in row 0.
        assertTrue(again.findViewById<View>(R.id.cl_search_history).shown())
        val history = again.findViewById<RecyclerView>(R.id.rl_history)
        assertEquals("米", history.row(0).findViewById<TextView>(R.id.tv_name).text.toString())
        history.clickRow(0)
        val againResults = again.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { againResults.count() > 0 }
        // Picking the history entry searches for 米 again and gives the same three results as
        // before.
        assertEquals(3, againResults.count())

        // clearing asks first
        val third = screens.open(SearchActivity::class.java)
        third.findViewById<View>(R.id.tv_clear_all).performClick()
        idle()
        // The confirm popup is found among the screen's views, and !! fails the test if tapping
        // clear opened none.
        val pop = third.findView<SearchHistoryClearPop>()!!
        pop.mBinding.tvOk.performClick()
        idle()
        // Confirming empties the stored history and also hides the history panel on the same
        // screen.
        assertEquals("", AppCache.getSearchHistory())
        assertFalse(third.findViewById<View>(R.id.cl_search_history).shown())
    }

    @Test
    fun searchingNothingOrAnUnknownFoodSaysSo() {
        signIn()
        val search = screens.open(SearchActivity::class.java)
        search.search("")
        idle()
        // An empty key is rejected with the keyword prompt.
        assertEquals("请输入关键字", lastToast())
        // emoji can't be typed into the search box
        search.findViewById<EditText>(R.id.edt_search_key).setText("米饭\uD83C\uDF5A")
        // Only the emoji is dropped: the two characters typed before it stay in the box.
        assertEquals("米饭", search.findViewById<EditText>(R.id.edt_search_key).text.toString())
        search.findViewById<EditText>(R.id.edt_search_key).setText("不存在的食物")
        // The keyboard search action searches just like the button. An unknown name leaves the
        // list at zero rows and shows the empty container.
        search.findViewById<EditText>(R.id.edt_search_key).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil { search.findViewById<View>(R.id.ll_empty_container).shown() }
        assertTrue(search.findViewById<View>(R.id.ll_empty_container).shown())
        assertEquals(0, search.findViewById<RecyclerView>(R.id.recycler).count())
    }

    @Test
    fun aFoodShowsItsNutrientsAndWhoShouldAvoidIt() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        // Waits on the home screen until both the people tags and the nutrient ranges are cached,
        // before it goes on to the details screen whose warnings are checked below.
        idleUntil { AppCache.getPeopleTags(false) != null && AppCache.loadNutrientRanges() != null }
        main.findViewById<View>(R.id.tv_search).performClick()
        idle()
        val search = screens.follow(main, SearchActivity::class.java)
        val results = search.findViewById<RecyclerView>(R.id.recycler)
        search.search("米饭")
        idleUntil { results.count() > 0 }
        results.clickRow(0)
        val details = screens.follow(search, FoodDetailsActivity::class.java)
        val nutrients = details.findViewById<RecyclerView>(R.id.recycler_nutrition_composition)
        idleUntil { nutrients.count() > 0 }
        assertEquals("米饭", details.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("116千卡", details.findViewById<TextView>(R.id.tv_calory).text.toString())
        // seven nutrients here, with their NRV share: energy 116 of 2000 kcal is 6%
        assertEquals(7, nutrients.count())
        // The share is 116 / 2000 = 5.8%, shown rounded to a whole 6%.
        assertEquals("6%", nutrients.row(0).findViewById<TextView>(R.id.tv_nrv).text.toString())
        // GI 83 is high, so people with high blood sugar should avoid it
        val texts = details.texts()
        // The whole screen's text is searched, and it is printed as the failure message if the
        // warning is missing.
        assertTrue(texts.toString(), texts.contains("高血糖"))
        // The food shows in the avoid section and not in the recommended one.
        assertTrue(details.findViewById<View>(R.id.ll_ban).shown())
        assertFalse(details.findViewById<View>(R.id.ll_recommend).shown())
        val special = details.findViewById<RecyclerView>(R.id.recycler_special)
        // The first special row is the GI entry, rated high.
        assertEquals("GI", special.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("高", special.row(0).findViewById<TextView>(R.id.tv_val).text.toString())

        details.findViewById<View>(R.id.iv_nrv_desc).performClick()
        idle()
        // The NRV info button opens an NrvDescPop over the details screen.
        assertNotNull(details.findView<NrvDescPop>())

        details.findViewById<View>(R.id.tv_see_more).performClick()
        idle()
        val more = screens.follow(details, FoodDetailsMoreActivity::class.java)
        val all = more.findViewById<RecyclerView>(R.id.recycler_nutrition_composition)
        idleUntil { all.count() > 0 }
        // The full screen lists more nutrients than the seven shown on the details screen.
        assertTrue(all.count() > 7)
        assertEquals("米饭", more.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun theRankingListsFoodsByConditionAndEatType() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.iv_food_rank).performClick()
        idle()
        val ranking = screens.follow(main, RankingActivity::class.java)
        val foods = ranking.findViewById<RecyclerView>(R.id.recycler_food)
        idleUntil { foods.count() > 0 }
        // The filter reloads the list, and the old rows stay until the reload is done, so the wait
        // checks the first title as well as the count.
        ranking.findViewById<RadioButton>(R.id.rg_hyperglycemia).performClick()
        // recommended for high blood sugar: no GI and few carbohydrates first
        idleUntil { foods.count() > 0 && foods.row(0).findViewById<TextView>(R.id.tv_title).text == "鸡胸肉" }
        assertEquals("鸡胸肉", foods.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // Eat type row 1 switches to the other ordering for the same condition, and again the wait
        // is on the first title.
        ranking.findViewById<RecyclerView>(R.id.recycler_eat_type).clickRow(1)
        idleUntil { foods.count() > 0 && foods.row(0).findViewById<TextView>(R.id.tv_title).text == "馒头" }
        // careful for high blood sugar: the highest GI first
        assertEquals("馒头", foods.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("米饭", foods.row(1).findViewById<TextView>(R.id.tv_title).text.toString())
        // The ranking row opens the details of the same food.
        foods.clickRow(0)
        val details = screens.follow(ranking, FoodDetailsActivity::class.java)
        assertEquals("馒头", details.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
