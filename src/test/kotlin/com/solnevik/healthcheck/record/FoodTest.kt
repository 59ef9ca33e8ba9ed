/*
 * Tests the food diary screens. FoodMainActivity shows a day's meal rows and nutrient totals, and
 * AddMealActivity fills a meal basket by browsing food types, searching or uploading a photo.
 * Foods can be deleted from the day or from the basket. Records are put on the server with eat(),
 * screens are opened from the intents the app itself starts, and results are checked both on
 * screen and by reading the meal back with meals(). Every controller opened through the local
 * open() or openRecordTab() is kept in screens and destroyed after the test, newest first.
 */
package com.solnevik.healthcheck.record

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkRecordBody
import com.solnevik.healthcheck.bean.AddDrinkRecordRequest
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.home.SearchActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.food.AddMealActivity
import com.solnevik.healthcheck.page.record.weight.TakePictureActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.healthcheck.page.record.food.FoodMainActivity
import com.solnevik.healthcheck.page.record.food.pop.DeleteFoodPop
import com.solnevik.healthcheck.page.record.food.pop.RecordFoodDetailPop
import com.solnevik.healthcheck.page.record.food.pop.SelectMealPop
import com.solnevik.healthcheck.page.record.timepicker.CustomFoodTimePicker
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.texts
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
import org.robolectric.annotation.Config

/** Food diary: a day's meals and nutrients, adding foods to a meal by browsing or searching, deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a phone's screen: the day's meals show below the nutrient grid
class FoodTest {

    @get:Rule
    val chinaTime = ChinaTime()

    /**
     * Holds the controllers made by this class's helpers; bare host activities built directly are
     * not added.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Today's local midnight (joda LocalDate.toDate) plus 8 hours plus the given minutes, in
     * milliseconds: today(0) is 08:00, today(240) is 12:00 and today(600) is 18:00.
     */
    private fun today(minutes: Int) = LocalDate.now().toDate().time + 8 * 3_600_000L + minutes * 60_000L

    /**
     * Builds the activity for this intent, records its controller and fully sets it up.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The Record tab, which also sets the user's daily calorie standard from the day's nutrients. */
    private fun openRecordTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        // The wait ends once the stored user has a food calorie standard, which the first test
        // reads as the recommended intake.
        main.findViewById<View>(R.id.navigation_record).performClick()
        idleUntil { UserHelper.getUser()?.standardCalorieForFood != null }
        return main
    }

    /** FoodMainActivity as the Record tab's food card starts it. */
    private fun openFood(from: Activity, time: Long = System.currentTimeMillis()): FoodMainActivity {
        FoodMainActivity.start(from, time)
        // nextStartedActivity takes the intent off the caller's queue of started intents, so each
        // start is used only once.
        return open(FoodMainActivity::class.java, shadowOf(from).nextStartedActivity)
    }

    private fun eat(user: User, mealType: Int, name: String, grams: Float, kcal: Int, protein: Int, at: Long) = runBlocking {
        // Writes one record of foodType 0 for the given meal type; callers ignore the returned
        // code.
        ApiStore.apiGateway.addDrinkRecord(AddDrinkRecordRequest(user.id, mealType, listOf(
            AddDrinkRecordBody(name = name, weight = grams, foodType = 0, calory = kcal, protein = protein, timeStamp = at)
        ))).returnCode
    }

    private fun meals(user: User, mealType: Int, at: Long = System.currentTimeMillis()) =
        runBlocking { ApiStore.apiGateway.getPopupDrinkRecord(user.id, at, mealType).data!! }

    @Suppress("UNCHECKED_CAST")
    private fun mealRows(screen: FoodMainActivity) =
        (screen.findViewById<RecyclerView>(R.id.rl_eat).adapter as BaseQuickAdapter<Any, *>).data

    /**
     * Only attached children are returned, so rows off screen are missing unless they are scrolled
     * into view.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theDayShowsItsMealsAndNutrientTotalsAndAnotherDayCanBePicked() {
        val user = signIn()
        // Yesterday, unless today is the 1st, in which case tomorrow, so the other day stays in
        // the current month.
        val otherDay = LocalDate.now().let { if (it.dayOfMonth > 1) it.minusDays(1) else it.plusDays(1) }
        eat(user, 0, "米饭", 150f, 174, 4, today(0))
        eat(user, 1, "鸡胸肉", 100f, 133, 19, today(240))
        eat(user, 2, "苹果", 200f, 106, 0, otherDay.toDate().time + 12 * 3_600_000L)
        val main = openRecordTab()
        // Read after the Record tab has set it, so it is the number the food page recommends.
        val standard = UserHelper.getUser()!!.standardCalorieForFood!!.toInt()
        val screen = openFood(main)
        // Two rows, breakfast and lunch; the apple belongs to another day.
        idleUntil { mealRows(screen).size == 2 }
        idle(1500)   // the remaining-calorie number counts up

        val shown = screen.texts()
        assertTrue(shown.contains("推荐摄入${standard}千卡"))
        // Remaining calories are the standard minus today's 174 + 133 = 307 kcal.
        assertEquals("${standard - 307}", screen.findViewById<TextView>(R.id.tv_leave_eat).text.toString())
        // Protein eaten is 4 + 19 = 23 g; its standard is not checked.
        assertTrue(shown.any { it.startsWith("23.0/") })   // protein eaten of its standard
        assertTrue(shown.containsAll(listOf("早餐", "总计：150.0克 174千卡", "米饭", "150.0克 174千卡")))
        val list = screen.findViewById<RecyclerView>(R.id.rl_eat)
        // Lunch is the last row and only becomes a view once it is scrolled into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        assertTrue(screen.texts().containsAll(listOf("午餐", "总计：100.0克 133千卡", "鸡胸肉")))

        screen.findViewById<View>(R.id.iv_time).performClick()
        idle()
        // Tapping another day closes the picker and reloads the meals for that day.
        screen.findView<CustomFoodTimePicker>()!!.mBinding.monthCalendar.tapDay(otherDay)
        idleUntil { mealRows(screen).size == 1 && screen.texts().contains("苹果") }
        assertNull(screen.findView<CustomFoodTimePicker>())
        // The apple's meal type 2 shows as dinner, and the other-day bar appears.
        assertTrue(screen.texts().contains("晚餐"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_other_day_container).visibility)
    }

    @Test
    fun foodsPickedByTypeGoIntoTheMealsBasketAndDoneSavesTheNewOnes() {
        val user = signIn()
        eat(user, 0, "米饭", 150f, 174, 4, today(0))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val food = openFood(host)
        idleUntil { mealRows(food).size == 1 }
        // Tapping breakfast opens AddMealActivity for that meal, with the saved rice already
        // counted in the basket.
        food.findViewById<View>(R.id.ti_breakfast).performClick()
        val add = open(AddMealActivity::class.java, shadowOf(food).nextStartedActivity)
        val types = add.findViewById<RecyclerView>(R.id.recycler_eat_type)
        val foods = add.findViewById<RecyclerView>(R.id.recycler_food)
        idleUntil { foods.childCount > 0 }
        assertEquals("早餐", add.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("1", add.findViewById<TextView>(R.id.tv_meal_num).text.toString())   // the meal's saved food

        types.rows().first { it.text(R.id.tv_title) == "水果类" }.performClick()
        idleUntil { foods.rows().any { it.text(R.id.tv_title) == "苹果" } }
        assertEquals("53千卡/100克", foods.rows().first { it.text(R.id.tv_title) == "苹果" }.text(R.id.tv_calory))
        foods.rows().first { it.text(R.id.tv_title) == "苹果" }.performClick()
        val pop = add.findView<RecordFoodDetailPop>()!!
        idleUntil { pop.mBinding.recycler.adapter!!.itemCount > 0 }
        // Keys 2, 0, 0 enter 200 g; at 53 kcal per 100 g that is 106 kcal.
        listOf(R.id.two, R.id.zero, R.id.zero).forEach { pop.mBinding.nbd.findViewById<View>(it).performClick() }
        assertEquals("106千卡", pop.mBinding.tvCalory.text.toString())
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        idle()
        // Saving adds the apple to the basket: one saved food plus one new one.
        assertEquals("2", add.findViewById<TextView>(R.id.tv_meal_num).text.toString())

        add.findViewById<View>(R.id.iv_meal).performClick()
        val basket = add.findView<SelectMealPop>()!!
        idle()
        // Basket totals are 150 + 200 = 350 g and 174 + 106 = 280 kcal.
        assertEquals("350.0 克", basket.mBinding.tvWeight.text.toString())
        assertEquals("280 千卡", basket.mBinding.tvCalory.text.toString())
        basket.dismiss()

        add.findViewById<View>(R.id.iv_done).performClick()
        idleUntil { add.isFinishing }
        val saved = meals(user, 0)
        // Exactly two records, rice then apple, so pressing done saved only the new apple.
        assertEquals(listOf("米饭", "苹果"), saved.map { it.name })
        assertEquals(200f to 106, saved[1].weight to saved[1].calory)
        // The food page picks up the new food after the add page finishes.
        idleUntil { food.texts().contains("苹果") }
        assertTrue(food.texts().contains("总计：350.0克 280千卡"))
    }

    @Test
    fun aMealPhotoIsUploadedIntoTheBasketAndSaved() {
        val user = signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddMealActivity.launchWithParams(host, 3, System.currentTimeMillis())
        val add = open(AddMealActivity::class.java, shadowOf(host).nextStartedActivity)
        idle()
        // Camera and storage permissions are granted before the take-picture tap.
        shadowOf(add.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        add.findViewById<View>(R.id.tv_take_picture).performClick()
        val camera = open(TakePictureActivity::class.java, shadowOf(add).nextStartedActivity)
        // the picker's double-open guard keeps its time across tests (see WeightTest)
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        idle(1000)
        camera.findViewById<View>(R.id.iv_photo_album).performClick()
        idle()
        val photo = java.io.File(camera.cacheDir, "lunch.jpg").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        // The picker's result callback is called directly with a LocalMedia whose realPath is the
        // file just written.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        // Once uploaded, the photo counts as one basket item and the picture page has closed.
        idleUntil { add.findViewById<TextView>(R.id.tv_meal_num).text.toString() == "1" }
        assertTrue(camera.isFinishing)

        add.findViewById<View>(R.id.iv_done).performClick()
        idleUntil { add.isFinishing }
        val saved = meals(user, 3).single()
        // A photo record has foodType 1, and its name is a URL; reading that URL must give back
        // the file's bytes.
        assertEquals(1, saved.foodType)
        assertTrue(java.net.URL(saved.name).readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun anEmptyBasketAndAnEmptyWeightShowTheirMessages() {
        val user = signIn()
        // Opened with no extras; the final check reads meal type 0.
        val add = open(AddMealActivity::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddMealActivity::class.java))
        val foods = add.findViewById<RecyclerView>(R.id.recycler_food)
        idleUntil { foods.childCount > 0 }
        // With nothing in the basket, the tap shows a toast instead of the basket pop.
        add.findViewById<View>(R.id.iv_meal).performClick()
        idle()
        assertEquals("请先添加食物", latestToast())
        assertNull(add.findView<SelectMealPop>())

        foods.getChildAt(0).performClick()
        val pop = add.findView<RecordFoodDetailPop>()!!
        pop.mBinding.nbd.findViewById<View>(R.id.delete).performClick()
        pop.mBinding.nbd.findViewById<View>(R.id.delete).performClick()
        pop.mBinding.nbd.findViewById<View>(R.id.delete).performClick()
        // After three delete presses, saving is refused with the empty-weight toast, and nothing
        // joins the basket.
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        idle()
        assertEquals("请输入食物重量", latestToast())
        assertEquals("0", add.findViewById<TextView>(R.id.tv_meal_num).text.toString())
        // Done with an empty basket still closes the page and saves nothing.
        add.findViewById<View>(R.id.iv_done).performClick()
        idle()
        assertTrue(add.isFinishing)
        assertTrue(meals(user, 0).isEmpty())
    }

    @Test
    fun aSearchedFoodWithItsWeightJoinsTheMeal() {
        val user = signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddMealActivity.launchWithParams(host, 1, System.currentTimeMillis())
        val add = open(AddMealActivity::class.java, shadowOf(host).nextStartedActivity)
        idle()
        add.findViewById<View>(R.id.ll_search_container).performClick()
        val search = open(SearchActivity::class.java, shadowOf(add).nextStartedActivity)
        search.findViewById<EditText>(R.id.edt_search_key).setText("鸡")
        search.findViewById<View>(R.id.tv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.recycler)
        // The key matches two foods.
        idleUntil { results.childCount == 2 }
        results.rows().first { it.findFirstText("鸡胸肉") }.performClick()
        val pop = search.findView<RecordFoodDetailPop>()!!
        idle()
        // Keys 1, 5, 0 enter 150 g of chicken breast.
        listOf(R.id.one, R.id.five, R.id.zero).forEach { pop.mBinding.nbd.findViewById<View>(it).performClick() }
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        idle()
        // Saving from search closes the search page and puts the food into the add page's basket.
        assertTrue(search.isFinishing)
        assertEquals("1", add.findViewById<TextView>(R.id.tv_meal_num).text.toString())

        add.findViewById<View>(R.id.iv_done).performClick()
        idleUntil { add.isFinishing }
        val saved = meals(user, 1).single()
        assertEquals("鸡胸肉", saved.name)
        // 150 g is 1.5 × 100 g, so 133 × 1.5 = 199.5 kcal, which is stored as 200.
        assertEquals(150f to 200, saved.weight to saved.calory)   // 133 kcal per 100 g
    }

    @Test
    fun deletingAFoodRemovesItFromTheMeal() {
        val user = signIn()
        eat(user, 0, "米饭", 150f, 174, 4, today(0))
        // Two breakfast records, so deleting one must leave the other.
        eat(user, 0, "鸡蛋", 50f, 72, 7, today(5))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val food = openFood(host)
        idleUntil { food.texts().contains("鸡蛋") }
        // Foods sit in lists nested inside each meal row; the egg's row is found by its exact
        // text.
        val eggRow = food.findViewById<RecyclerView>(R.id.rl_eat).nestedRows().first { it.findFirstText("鸡蛋") }
        eggRow.findViewById<View>(R.id.iv_del).performClick()
        // Deleting needs confirmation in DeleteFoodPop.
        food.findView<DeleteFoodPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { !food.texts().contains("鸡蛋") }

        assertEquals(listOf("米饭"), meals(user, 0).map { it.name })
        // The breakfast total drops to the rice alone.
        assertTrue(food.texts().contains("总计：150.0克 174千卡"))
    }

    @Test
    fun removingASavedFoodFromTheBasketDeletesItsRecord() {
        val user = signIn()
        // A saved record of meal type 2 is loaded into the basket when the add page opens for meal
        // 2.
        eat(user, 2, "豆腐", 100f, 82, 8, today(600))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddMealActivity.launchWithParams(host, 2, System.currentTimeMillis())
        val add = open(AddMealActivity::class.java, shadowOf(host).nextStartedActivity)
        idleUntil { add.findViewById<TextView>(R.id.tv_meal_num).text.toString() == "1" }
        add.findViewById<View>(R.id.iv_meal).performClick()
        val basket = add.findView<SelectMealPop>()!!
        idleUntil { basket.mBinding.recycler.childCount == 1 }
        // The basket row's arrow asks to delete the saved food; confirming also removes the server
        // record.
        basket.mBinding.recycler.getChildAt(0).findViewById<View>(R.id.iv_arrow).performClick()
        add.findView<DeleteFoodPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { add.findViewById<TextView>(R.id.tv_meal_num).text.toString() == "0" }
        assertTrue(meals(user, 2).isEmpty())
    }

    private fun View.findFirstText(text: String): Boolean {
        // Exact text match, depth first, returning at the first hit.
        if (this is TextView && this.text.toString() == text) return true
        if (this is ViewGroup) for (i in 0 until childCount) if (getChildAt(i).findFirstText(text)) return true
        return false
    }

    /** Rows of the lists nested in this list's rows (a meal's foods). */
    private fun RecyclerView.nestedRows(): List<View> = rows().flatMap { row ->
        val nested = mutableListOf<RecyclerView>()
        // The walk stops at the first RecyclerView on each branch and does not look inside it, so
        // only the lists directly inside a row are collected.
        fun walk(v: View) { if (v is RecyclerView) nested.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(row)
        // Only the attached rows of each inner list are returned.
        nested.flatMap { it.rows() }
    }
}
