/*
 * Exercises the AI food scan, from the Home icon to the result list. photoOf builds each test
 * photo from the colours of real food pictures it finds through the food search API. pickFromAlbum
 * skips the album UI by handing the photo to the result listener that the scan screen registered.
 * scan chains opening the scan screen, picking a photo and waiting for the result screen, and
 * screens keeps every activity reached so close can shut them after each test.
 */
package com.solnevik.healthcheck.home

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.os.SystemClock
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.home.SearchActivity
import com.solnevik.healthcheck.page.home.aiscan.AIScanResultActivity
import com.solnevik.healthcheck.page.home.aiscan.AiScanActivity
import com.solnevik.healthcheck.page.home.aiscan.pop.AIGuidePop
import com.solnevik.healthcheck.page.home.aiscan.pop.AiResultFailPop
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.page.home.pop.CameraPermissionOpenPop
import com.solnevik.healthcheck.page.home.pop.CameraPermissionPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** The AI food photo (camera permission, album pick, recognition), correcting its result. */
@RunWith(RobolectricTestRunner::class)
class AiScanTest {
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /** A photo of the named foods side by side, painted in the colours of their pictures. */
    private fun photoOf(dir: File, vararg foods: String): File {
        // first throws if no search result has exactly the given name; the top-left pixel of the
        // matching food's picture becomes that food's colour.
        val colours = foods.map { name ->
            val pic = runBlocking { ApiStore.apiGateway.searchFood(name, 1).data!!.first { it.name == name }.foodPic!! }
            ImageIO.read(URL(pic)).getRGB(0, 0)
        }
        val img = BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB)
        // The image is split into equal vertical bands. With two foods, x from 0 to 79 maps to
        // band 0 and x from 80 to 159 to band 1, and with no foods the whole image is black.
        for (x in 0 until 160) for (y in 0 until 160) img.setRGB(x, y, if (colours.isEmpty()) 0 else colours[x * colours.size / 160])
        return File(dir, "photo-${System.nanoTime()}.png").also { ImageIO.write(img, "png", it) }
    }

    private fun openScanFromHome(): Pair<MainActivity, AiScanActivity> {
        val main = screens.open(MainActivity::class.java)
        // Granting the camera permission first lets the scan icon go straight to the scan screen
        // instead of the permission popups.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.iv_scan_food).performClick()
        idle()
        return main to screens.follow(main, AiScanActivity::class.java)
    }

    /** Picks [photo] in the album: PictureSelector's picker hands it to the screen's result callback. */
    private fun AiScanActivity.pickFromAlbum(photo: File) {
        // PictureSelector ignores an opening within 600 ms (device uptime) of its last one
        val last = DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; getLong(null) }
        // Runs the looper, whose clock drives SystemClock, until 700 ms after the picker last
        // opened, which is 100 ms past its 600 ms window. For example, a last opening at 1000 with
        // the clock at 1200 idles for 500; a time already passed idles for zero.
        idle(maxOf(0L, last + 700 - SystemClock.elapsedRealtime()))
        findViewById<View>(R.id.iv_photo_album).performClick()
        idle()
        // The click must launch a PictureSelector screen; this call removes that screen's intent,
        // and the screen is never built.
        assertTrue(shadowOf(this).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        val media = LocalMedia().apply {
            path = photo.absolutePath
            realPath = photo.absolutePath
            mimeType = "image/png"
        }
        // Delivers the media to the scan screen's listener, as the picker would after the user
        // picks a photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        idle()
    }

    private fun scan(vararg foods: String): AIScanResultActivity {
        val (_, scan) = openScanFromHome()
        scan.pickFromAlbum(photoOf(scan.cacheDir, *foods))
        // Unlike nextStartedActivity, peek leaves the intent in the queue; the wait ends once
        // recognition has opened another screen.
        idleUntil { shadowOf(scan).peekNextStartedActivity() != null }
        return screens.follow(scan, AIScanResultActivity::class.java)
    }

    private fun RecyclerView.name(i: Int) = row(i).findViewById<TextView>(R.id.tv_name).text.toString()

    @Test
    fun aPhotoFromTheAlbumIsRecognisedAndItsFoodsListed() {
        signIn()
        AppCache.setShowAIGuidePop(true)
        val (_, scan) = openScanFromHome()
        // the guide shows on first use only
        assertNotNull(scan.findView<AIGuidePop>())
        assertFalse(AppCache.isShowAIGuidePop())

        scan.pickFromAlbum(photoOf(scan.cacheDir, "米饭", "鸡蛋"))
        idleUntil { shadowOf(scan).peekNextStartedActivity() != null }
        val result = screens.follow(scan, AIScanResultActivity::class.java)
        val foods = result.findViewById<RecyclerView>(R.id.recycler)
        // The list must name the foods in the order in which the photo's bands were painted.
        assertEquals(listOf("米饭", "鸡蛋"), (0 until foods.count()).map { foods.name(it) })
        // rice is for people with high blood sugar to avoid
        idleUntil { foods.row(0).findViewById<View>(R.id.ll_ban).shown() }
        // idleUntil returns quietly when it times out, so this assertion is what fails if the mark
        // never appears; signIn's default sugar value "0:1" gives this user high blood sugar.
        assertTrue(foods.row(0).findViewById<View>(R.id.ll_ban).shown())
    }

    @Test
    fun aPhotoWithNoFoodSaysRecognitionFailed() {
        signIn()
        val (_, scan) = openScanFromHome()
        scan.pickFromAlbum(photoOf(scan.cacheDir))
        // Without foods the photo is plain black; the failure popup appears only after the network
        // answer, which is why the test waits.
        idleUntil { scan.findView<AiResultFailPop>() != null }
        assertNotNull(scan.findView<AiResultFailPop>())
        assertNull(shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun refusingTheCameraOffersTheSystemSettings() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        shadowOf(main.application).denyPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.iv_scan_food).performClick()
        idle()
        main.findView<CameraPermissionPop>()!!.mBinding.ivAgree.performClick()
        idle()
        // the system refuses: the app can only send the user to its settings
        main.findView<CameraPermissionOpenPop>()!!.mBinding.ivOpen.performClick()
        idle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // The first call took the settings intent, so this second call finding nothing shows that
        // no other screen, such as the scan screen, was started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aWronglyRecognisedFoodIsCorrectedFromTheResult() {
        signIn()
        AppCache.setShowAIGuidePop(false)
        val result = scan("米饭", "鸡蛋")
        val foods = result.findViewById<RecyclerView>(R.id.recycler)
        foods.clickRow(0)
        val details = screens.follow(result, FoodDetailsActivity::class.java)
        assertEquals("米饭", details.findViewById<TextView>(R.id.tv_name).text.toString())

        // Clicking the name text itself, rather than the whole row, opens search to correct that
        // entry.
        foods.row(1).findViewById<View>(R.id.tv_name).performClick()
        idle()
        val search = screens.follow(result, SearchActivity::class.java)
        assertEquals("识别名：鸡蛋", search.findViewById<TextView>(R.id.tv_ai_result).text.toString())
        assertEquals("食物名称纠错", search.findViewById<EditText>(R.id.edt_search_key).hint.toString())
        search.findViewById<EditText>(R.id.edt_search_key).setText("豆腐")
        search.findViewById<View>(R.id.tv_search).performClick()
        val found = search.findViewById<RecyclerView>(R.id.recycler)
        // The search results come from the network, so the test waits for them before clicking the
        // first one.
        idleUntil { found.count() > 0 }
        found.clickRow(0)
        assertTrue(search.isFinishing)
        // Choosing a result closes search and replaces only the corrected row's name in the result
        // list.
        assertEquals(listOf("米饭", "豆腐"), (0 until foods.count()).map { foods.name(it) })

        // retake goes back to the camera
        result.findViewById<View>(R.id.iv_re_take).performClick()
        assertTrue(result.isFinishing)
    }
}
