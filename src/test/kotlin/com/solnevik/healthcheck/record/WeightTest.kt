/*
 * Exercises the weight screens under Robolectric. These are the WeightMainActivity overview, its
 * record popup with number keyboard and photo, the camera and result activities, and the
 * WeightRecordActivity history list. Weigh-ins are seeded and read back through
 * ApiStore.apiGateway. UserHelper holds the local user, and tests that seed a weight store the
 * returned user there before opening the overview. Each built activity goes into screens and is
 * destroyed after the test, newest first. Asynchronous loads are awaited with idle and idleUntil
 * before labels and server data are compared.
 */
package com.solnevik.healthcheck.record

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddWeightRequest
import com.solnevik.healthcheck.bean.WeightChartBean
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.record.chart.PicLineChartBean
import com.solnevik.healthcheck.page.record.weight.TakePictureActivity
import com.solnevik.healthcheck.page.record.weight.TakePictureResultActivity
import com.solnevik.healthcheck.page.record.weight.WeightMainActivity
import com.solnevik.healthcheck.page.record.weight.WeightRecordActivity
import com.solnevik.healthcheck.page.record.weight.pop.BasicMetabolismDescPop
import com.solnevik.healthcheck.page.record.weight.pop.BmiDescPop
import com.solnevik.healthcheck.page.record.weight.pop.DeleteWeightPop
import com.solnevik.healthcheck.page.record.weight.pop.RecordWeightPop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.texts
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import kotlin.math.roundToInt

/** Weight: the overview, recording a weigh-in with its photo, the history, the two explanations. */
@RunWith(RobolectricTestRunner::class)
class WeightTest {

    /**
     * Controllers of every activity a test builds, destroyed by closeScreens.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Later screens are destroyed first, each through pause, stop and destroy.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Opens the weight overview as a card tap would, for the current time.
     */
    private fun openWeight(): WeightMainActivity {
        val intent = intentFromCard { host, card ->
            WeightMainActivity.startWithTransition(host, host, card, R.mipmap.weight_bg, System.currentTimeMillis())
        }
        return Robolectric.buildActivity(WeightMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * The pager's adapter is read as BaseQuickAdapter<WeightChartBean, *>, a cast the compiler
     * cannot check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shownWeek(screen: WeightMainActivity): List<PicLineChartBean> {
        val pager = screen.findViewById<ViewPager2>(R.id.chart_vp)
        // getItem at currentItem gives the week page on screen; an empty list means its weigh-ins
        // have not loaded yet.
        return (pager.adapter as BaseQuickAdapter<WeightChartBean, *>).getItem(pager.currentItem).list
    }

    /**
     * First view with the id anywhere in the screen, unlike the water test's root-only lookup.
     */
    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Posts a weigh-in with kg as text and returns the user from the response; the first request
     * field and pic default to empty strings.
     */
    private fun weighIn(user: User, kg: String, at: Long = System.currentTimeMillis(), pic: String = ""): User = runBlocking {
        ApiStore.apiGateway.addWeightRecord(AddWeightRequest("", user.id, kg, pic, at)).data!!
    }

    /**
     * First page of the server's weigh-in history.
     */
    private fun history(user: User) = runBlocking { ApiStore.apiGateway.getWeightList(user.id, 1).data!! }

    private fun typeOnKeyboard(pop: RecordWeightPop, keys: String) {
        // Each key character maps to its button on the popup's number keyboard.
        val ids = mapOf('0' to R.id.zero, '1' to R.id.one, '2' to R.id.two, '3' to R.id.three, '4' to R.id.four, '5' to R.id.five,
            '6' to R.id.six, '7' to R.id.seven, '8' to R.id.eight, '9' to R.id.nine, '.' to R.id.point)
        // getValue throws for a character with no key, so keys may hold only digits and a point.
        keys.forEach { pop.mBinding.nbd.findViewById<View>(ids.getValue(it)).performClick() }
    }

    @Test
    fun theOverviewShowsWeightBmiBasalMetabolismAndTheWeeksWeighIns() {
        val user = signIn()
        // Storing the returned user locally lets the overview open with the new weight.
        UserHelper.putUser(weighIn(user, "72.5"))
        val screen = openWeight()
        idleUntil { shownWeek(screen).isNotEmpty() }

        assertEquals("72.5", text(screen, R.id.tv_weight_val))
        assertEquals("170", text(screen, R.id.tv_height_val))
        // BMI is 72.5 / 1.70² = 72.5 / 2.89 ≈ 25.09, shown to one decimal as 25.1; the category
        // label is the one expected for that value.
        assertEquals("25.1", text(screen, R.id.tv_bmi_val))
        assertEquals("超重", text(screen, R.id.tv_health_title))
        val age = UserHelper.getUser()!!.age!!
        // The basal figure is 10 × weight + 6.25 × height − 5 × age − 161, rounded; for an age of
        // 30 that is 725 + 1062.5 − 150 − 161 = 1476.5, which roundToInt makes 1477.
        assertEquals((10 * 72.5 + 6.25 * 170 - 5 * age - 161).roundToInt().toString(), text(screen, R.id.tv_calory_val))
        // The shown week holds the one weigh-in.
        assertEquals(listOf(72.5), shownWeek(screen).map { it.weightVal })
    }

    @Test
    fun recordingAWeightSavesItAndUpdatesTheOverview() {
        val user = signIn()
        val screen = openWeight()
        idle()
        screen.findViewById<View>(R.id.iv_add).performClick()
        val pop = screen.findView<RecordWeightPop>()!!
        // Typed key by key, so the value goes through the keyboard's own input handling.
        typeOnKeyboard(pop, "68.4")
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        // The popup closing marks the save as done.
        idleUntil { screen.findView<RecordWeightPop>() == null }

        assertEquals(listOf(68.4), history(user).map { it.weight })
        // The local user's weight is updated as well, kept as text.
        assertEquals("68.4", UserHelper.getUser()!!.weight)
        assertEquals("68.4", text(screen, R.id.tv_weight_val))
        idleUntil { shownWeek(screen).isNotEmpty() }
        assertEquals(listOf(68.4), shownWeek(screen).map { it.weightVal })
    }

    @Test
    fun aWeightOutOfRangeShowsTheRuleAndSavesNothing() {
        val user = signIn()
        val screen = openWeight()
        screen.findViewById<View>(R.id.iv_add).performClick()
        val pop = screen.findView<RecordWeightPop>()!!
        // 19 is below the 25 kg floor that the toast states.
        typeOnKeyboard(pop, "19")
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        // Half a second gives the toast time to be posted.
        idle(500)
        assertEquals("体重正常范围为25公斤~200公斤", latestToast())
        // The popup stays open so the value can be corrected.
        assertNotNull(screen.findView<RecordWeightPop>())
        // typing past the maximum is capped at 200
        pop.mBinding.nbd.findViewById<View>(R.id.delete).performClick()
        pop.mBinding.nbd.findViewById<View>(R.id.delete).performClick()
        typeOnKeyboard(pop, "205")
        assertEquals("200", pop.mBinding.tvInput.text.toString())
        // Neither value reached the server.
        assertTrue(history(user).isEmpty())
    }

    @Test
    fun anAlbumPhotoIsUploadedWithTheWeighIn() {
        val user = signIn()
        val screen = openWeight()
        // Grants the camera and storage permissions the photo flow may check.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.iv_add).performClick()
        val pop = screen.findView<RecordWeightPop>()!!
        pop.mBinding.ivImage.performClick()
        // nextStartedActivity pops the intent the image tap started, which is then built as a real
        // activity.
        val camera = shadowOf(screen).nextStartedActivity
        assertEquals(TakePictureActivity::class.java.name, camera.component!!.className)

        val take = Robolectric.buildActivity(TakePictureActivity::class.java, camera).also { screens.add(it) }.setup().get()
        // PictureSelector drops an open within 600 ms of its last one; that time is static and outlives
        // an earlier test, whose clock ran further than this test's restarted one
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // With the stored time zeroed, idling a second puts the album open well clear of the 600
        // ms window.
        idle(1000)
        take.findViewById<View>(R.id.iv_photo_album).performClick()
        idle()
        // the album hands back the picked picture through PictureSelector's result callback
        val photo = File(take.cacheDir, "scale.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())) }
        // Calling the selector config's result listener directly hands the file's path back as if
        // it had been picked in the album.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        idle()
        // Receiving the picture finishes the camera screen and gives the open popup the path.
        assertTrue(take.isFinishing)
        assertEquals(photo.path, pop.photoPath)

        typeOnKeyboard(pop, "70")
        pop.mBinding.nbd.findViewById<View>(R.id.save).performClick()
        idleUntil { screen.findView<RecordWeightPop>() == null }
        val saved = history(user).single()
        assertEquals(70.0, saved.weight, 0.0)
        // The saved record points at an uploaded file URL rather than the local path.
        assertTrue(saved.picUrl.contains("/files/"))
        val uploaded = java.net.URL(saved.picUrl).readBytes()
        // Downloading that URL and comparing bytes shows the file was uploaded unchanged.
        assertTrue(uploaded.contentEquals(photo.readBytes()))
    }

    @Test
    fun aConfirmedCameraShotGoesToTheOpenRecordPopup() {
        signIn()
        val screen = openWeight()
        screen.findViewById<View>(R.id.iv_add).performClick()
        val pop = screen.findView<RecordWeightPop>()!!
        // Built with no intent, only to act as the screen that launches the result page.
        val camera = Robolectric.buildActivity(TakePictureActivity::class.java).also { screens.add(it) }.setup().get()
        // the shot CameraX would have saved
        val shot = File(camera.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // launch starts the result screen with the shot's path; its intent is then taken from the
        // camera's shadow.
        TakePictureResultActivity.launch(camera, shot.path)
        val result = Robolectric.buildActivity(TakePictureResultActivity::class.java, shadowOf(camera).nextStartedActivity)
            .also { screens.add(it) }.setup().get()
        // Confirming passes the path to the record popup still open on the overview and finishes
        // both camera screens.
        result.findViewById<View>(R.id.iv_done).performClick()
        idle()
        assertEquals(shot.path, pop.photoPath)
        assertTrue(result.isFinishing)
        assertTrue(camera.isFinishing)
        // The photo's delete mark appears once a photo is attached.
        assertTrue(pop.mBinding.ivDel.visibility == View.VISIBLE)
    }

    @Test
    fun theHistoryDeletesTheTickedWeighIns() {
        val user = signIn()
        val now = System.currentTimeMillis()
        // Three weigh-ins a day apart; only the newest one's returned user is stored locally.
        weighIn(user, "70", now - 2 * 86_400_000L)
        weighIn(user, "71", now - 86_400_000L)
        UserHelper.putUser(weighIn(user, "72", now))
        val screen = openWeight()
        screen.findViewById<View>(R.id.iv_history_record).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        val historyScreen = Robolectric.buildActivity(WeightRecordActivity::class.java, intent).also { screens.add(it) }.setup().get()
        val list = historyScreen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        idleUntil { list.childCount == 3 }
        // Rows run newest first; removeSuffix(".0") lets a whole weight shown as 72.0 compare
        // equal to 72.
        assertEquals(listOf("72", "71", "70"), (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_weight).text.toString().removeSuffix(".0") })

        // Edit mode turns row taps into ticks.
        historyScreen.findViewById<View>(R.id.tv_edit).performClick()
        idle()
        list.getChildAt(0).performClick()
        idle()
        // Ticks the 72 and 70 rows, leaving 71.
        list.getChildAt(2).performClick()
        idle()
        // The delete button counts the ticked rows.
        assertEquals("删除(2)", text(historyScreen, R.id.tv_delete))
        historyScreen.findViewById<View>(R.id.tv_delete).performClick()
        historyScreen.findView<DeleteWeightPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        assertEquals(listOf(71.0), history(user).map { it.weight })
        // Once the delete is done, the button shows no count.
        assertEquals("删除", text(historyScreen, R.id.tv_delete))
    }

    @Test
    fun entriesAlreadyDeletedElsewhereStayListedWithAFailureMessage() {
        val user = signIn()
        weighIn(user, "70")
        // Opened directly, without an intent from the overview.
        val historyScreen = Robolectric.buildActivity(WeightRecordActivity::class.java).also { screens.add(it) }.setup().get()
        val list = historyScreen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        idleUntil { list.childCount == 1 }
        // Lets another second pass after loading before edit mode is entered.
        idle(1000)
        historyScreen.findViewById<View>(R.id.tv_edit).performClick()
        idle()
        // select-all of the bottom bar (the rows have tick marks with the same id)
        historyScreen.findViewById<View>(R.id.ll_bottom_container).findViewById<View>(R.id.iv_select).performClick()
        idle()
        assertEquals("删除(1)", text(historyScreen, R.id.tv_delete))
        runBlocking { ApiStore.apiGateway.delWeightRecord(com.solnevik.healthcheck.bean.DelWeightRequest(history(user).map { it.id }, user.id)) }   // from another phone
        historyScreen.findViewById<View>(R.id.tv_delete).performClick()
        historyScreen.findView<DeleteWeightPop>()!!.mBinding.ivAgree.performClick()
        idleUntil { latestToast() != null }
        // Deleting ids the server no longer holds fails, and the row stays in the list.
        assertEquals("删除失败", latestToast())
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun deletingWithNothingTickedAsksForASelection() {
        val user = signIn()
        weighIn(user, "70")
        val historyScreen = Robolectric.buildActivity(WeightRecordActivity::class.java).also { screens.add(it) }.setup().get()
        idle()
        historyScreen.findViewById<View>(R.id.tv_edit).performClick()
        // Delete straight after entering edit mode, with nothing ticked, shows a toast instead of
        // the confirm popup.
        historyScreen.findViewById<View>(R.id.tv_delete).performClick()
        idle()
        assertEquals("请选择需要删除的记录", latestToast())
        assertNull(historyScreen.findView<DeleteWeightPop>())
        // The server still holds the weigh-in.
        assertEquals(1, history(user).size)
    }

    @Test
    fun theBmiAndBasalMetabolismExplanationsOpenAndClose() {
        signIn()
        val screen = openWeight()
        screen.findViewById<View>(R.id.iv_bmi).performClick()
        val bmi = screen.findView<BmiDescPop>()!!
        // isShow reports the popup as shown.
        assertTrue(bmi.isShow)
        // Its acknowledge button dismisses it.
        bmi.mBinding.ivISee.performClick()
        assertNull(screen.findView<BmiDescPop>())

        screen.findViewById<View>(R.id.iv_basic_metabolism).performClick()
        val bmr = screen.findView<BasicMetabolismDescPop>()!!
        // The basal popup's heading must be among the screen's texts while it is open.
        assertTrue(screen.texts().any { it.contains("基础代谢") })
        bmr.mBinding.ivISee.performClick()
        assertNull(screen.findView<BasicMetabolismDescPop>())
    }
}
