/*
 * Exercises the Mine tab and the pages it leads to, checking both the local UserHelper user and
 * the server copy, read through ApiStore.apiGateway or StandIn.server rows. mineTab builds a
 * MainActivity per call and keeps its controller in mains so tearDown can destroy it. Gallery
 * picks are simulated by writing files to the cache dir and handing them to the result callback
 * PictureSelector registered when a page opened it, so the page's click must come before pick.
 * freshPicker resets the picker's static click clock before picking and after every test.
 */
package com.solnevik.healthcheck.mine

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.AboutActivity
import com.solnevik.healthcheck.page.mine.AccountActivity
import com.solnevik.healthcheck.page.mine.AvatarActivity
import com.solnevik.healthcheck.page.mine.ContactUsActivity
import com.solnevik.healthcheck.page.mine.FeedbackActivity
import com.solnevik.healthcheck.page.mine.MineFragment
import com.solnevik.healthcheck.page.mine.UpdateNicknameActivity
import com.solnevik.healthcheck.page.mine.pop.AccountCancellationPop
import com.solnevik.healthcheck.page.mine.pop.LogoutPop
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.texts
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL

/** The Mine tab, avatar, nickname, feedback, contact, about, rating and the account page. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * Every MainActivity built by mineTab, held until tearDown so none outlives its test.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        StandIn.reset()
        // Storage permissions are granted up front so pages that check them go on to open the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() {
        mains.forEach { it.pause().stop().destroy() }
        // The picker's click time is a static field that survives from one test to the next in the
        // same JVM, so it is reset after each one.
        freshPicker()
    }

    /** The Mine tab of a new main screen. */
    private fun mineTab(): View {
        // A new main screen per call; the Mine tab is shown by clicking its navigation item, then
        // the fragment's view is returned.
        val c = Robolectric.buildActivity(MainActivity::class.java).also { mains.add(it) }.setup()
        c.get().findViewById<View>(R.id.navigation_mine).performClick()
        idle()
        // requireView throws if the fragment's view was not created, which fails the test right
        // here.
        return MineFragment.getInstance().requireView()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /** A picture file the "gallery" holds, made by the test. */
    private fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // The name's bytes follow a fixed prefix so each picture's content differs, letting the
        // avatar test compare downloaded bytes with one file.
        writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()) + name.toByteArray())
    }

    /** The user picks these files in the device gallery: PictureSelector hands them to the page's result callback. */
    private fun pick(vararg files: File) {
        // Only set once the page has opened the picker; the !! fails here if the click before pick
        // did not open it.
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener!!
        // Both realPath and path point at the test file.
        listener.onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path; path = it.path } }))
        idle()
    }

    /** PictureSelector ignores a second open within 600 ms of its clock, which restarts with each test: each test is a fresh app start. */
    private fun freshPicker() {
        // Sets the static field by reflection, hence the null receiver; the value is far below any
        // clock reading, and halving Long.MIN_VALUE keeps a non-negative clock value minus it
        // within Long range.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    @Test
    fun theAccountCardShowsTheUserAndMembership() {
        val user = signIn()
        val mine = mineTab()
        assertEquals(user.nickName, mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.vip_not_ll).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.iv_vip).visibility)
        // The version label is prefixed with "v".
        assertTrue(mine.findViewById<TextView>(R.id.tv_app_version).text.startsWith("v"))
        // the membership strip opens the purchase page
        mine.click(R.id.iv_vip_detail)
        // Started activities are read from the application's shadow, where they are recorded
        // app-wide.
        val purchase = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PurchaseVipActivity::class.java.name, purchase.component!!.className)
    }

    @Test
    fun aMemberSeesTheBadge() {
        // The member variant of sign-in, for the badge instead of the non-member strip.
        signIn(vip = true)
        val mine = mineTab()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.iv_vip).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.vip_not_ll).visibility)
    }

    @Test
    fun aSignedOutUserIsAskedToSignInFromMine() {
        UserHelper.logout()
        val mine = mineTab()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.iv_login).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.ll_nickname_container).visibility)
        // Drops the starts made while building the main screen, so the next one is the login page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        mine.click(R.id.iv_login)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAvatarPickedInTheGalleryIsUploadedAndShown() {
        val user = signIn()
        // Reset within the test too, so the click below is not swallowed by the picker's 600 ms
        // window.
        freshPicker()
        val avatar = open<AvatarActivity>()
        avatar.findViewById<View>(R.id.ll_avatar_container).performClick()
        val file = picture("face.png")
        pick(file)
        // The head picture changes only when the upload finishes, so that change is the wait
        // condition.
        idleUntil { UserHelper.getUser()!!.headPic != user.headPic }

        val url = UserHelper.getUser()!!.headPic!!
        // The new avatar is served under the StandIn server's files/ path.
        assertTrue(url.startsWith(StandIn.server.baseUrl() + "files/"))
        assertEquals(url, runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!!.headPic })
        // The bytes fetched from that URL equal the picked file's, so the upload kept the content
        // unchanged.
        assertTrue(URL(url).readBytes().contentEquals(file.readBytes()))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_update_basic_info_success), latestToast())
    }

    @Test
    fun theNicknameIsChangedAndAnEmptyOneRefused() {
        val user = signIn()
        val page = open<UpdateNicknameActivity>()
        val edit = page.findViewById<EditText>(R.id.edt_nickname)
        assertEquals(user.nickName, edit.text.toString())

        edit.setText("")
        page.findViewById<View>(R.id.tv_done).performClick()
        // An empty nickname is refused with a toast and the page stays open.
        assertEquals("请输入昵称", latestToast())
        assertFalse(page.isFinishing)

        // A new page takes the valid attempt; finishing marks the save as done.
        val again = open<UpdateNicknameActivity>()
        again.findViewById<EditText>(R.id.edt_nickname).setText("小糖")
        again.findViewById<View>(R.id.tv_done).performClick()
        idleUntil { again.isFinishing }
        assertEquals("小糖", UserHelper.getUser()!!.nickName)
        // The server copy has the new nickname as well as the local user.
        assertEquals("小糖", runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!!.nickName })
    }

    @Test
    fun feedbackWithScreenshotsIsSentAndAnEmptyOneRefused() {
        val user = signIn()
        freshPicker()
        val page = open<FeedbackActivity>()
        // Saving with nothing filled in is refused with a toast and no feedback row is written.
        page.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请填写10个字以上的问题描述以便我们提供更好的帮助", latestToast())
        assertTrue(StandIn.server.rowsOf("feedback", user.id).isEmpty())

        val again = open<FeedbackActivity>()
        again.findViewById<View>(R.id.iv_add).performClick()
        pick(picture("shot1.png"), picture("shot2.png"))
        // Both picked screenshots appear in the list before sending.
        assertEquals(2, again.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        again.findViewById<EditText>(R.id.edt_content).setText("记录血糖后首页没有刷新出来")
        again.findViewById<EditText>(R.id.edt_contact).setText("13800000000")
        again.findViewById<View>(R.id.tv_save).performClick()
        idleUntil { again.isFinishing }

        assertEquals("提交成功", latestToast())
        // single fails unless exactly one feedback row was written for this user.
        val sent = StandIn.server.rowsOf("feedback", user.id).single()
        assertEquals("记录血糖后首页没有刷新出来", sent["comments"])
        assertEquals("13800000000", sent["contactNum"])
        // Both screenshots were sent with the feedback.
        assertEquals(2, (sent["files"] as List<*>).size)
    }

    @Test
    fun contactUsOpensFromTheMineTab() {
        signIn()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val mine = mineTab()
        // Cleared after the main screen is built, so the next start is the contact page.
        app.clearNextStartedActivities()
        mine.click(R.id.tv_contact_us)
        // The contact page is built from the intent the Mine tab started.
        val contact = open<ContactUsActivity>(app.nextStartedActivity)
        assertTrue(contact.texts().contains(contact.getString(R.string.contact_us)))
        contact.findViewById<View>(R.id.iv_back).performClick()
        // The back icon finishes the page.
        assertTrue(contact.isFinishing)
    }

    @Test
    fun aboutOpensTheAgreementsInTheWebPage() {
        // No sign-in: the about page works without a user.
        val about = open<AboutActivity>()
        about.findViewById<View>(R.id.ll_privacy_policy_container).performClick()
        val web = about.startedIntent()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://static.app.example/healthSearch/privacyagreement.html", web.getStringExtra("extra_url"))
        // The web page's title comes from the same string resource the about page uses.
        assertEquals(about.getString(R.string.privacy_policy), web.getStringExtra("extra_title"))
        about.findViewById<View>(R.id.ll_user_protocol_container).performClick()
        // startedIntent takes each start in turn; the privacy one was taken above, so this is the
        // user agreement.
        assertEquals("https://static.app.example/healthSearch/useragreement.html", about.startedIntent()!!.getStringExtra("extra_url"))
    }

    @Test
    fun ratingTheAppWithoutAMarketShowsTheCodesToast() {
        signIn()
        val mine = mineTab()
        // there is no app market on this device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        mine.click(R.id.tv_scoring)
        assertEquals("您的手机没有安装Android应用市场", latestToast())
    }

    @Test
    fun theAccountPageShowsTheUidAndLogsOut() {
        val user = signIn()
        val account = open<AccountActivity>()
        // The account page's uid is the user's uniqueCode.
        assertEquals(user.uniqueCode, account.findViewById<TextView>(R.id.tv_uid).text.toString())

        account.findViewById<View>(R.id.tv_logout).performClick()
        idle()
        // Logging out goes through LogoutPop's confirm button.
        account.findView<LogoutPop>()!!.mBinding.tvOk.performClick()
        assertNull(UserHelper.getUser())
        assertTrue(account.isFinishing)
        assertEquals(LoginActivity::class.java.name, account.startedClass())
        // logging out is local: the account stays on the server
        assertEquals(user.id, runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!!.id })
    }

    @Test
    fun cancellingTheAccountRemovesItOnTheServer() {
        val user = signIn()
        val account = open<AccountActivity>()
        account.findViewById<View>(R.id.ll_account_cancellation_container).performClick()
        idle()
        // Cancellation also needs confirming in its popup; the page finishes only after the server
        // answers.
        account.findView<AccountCancellationPop>()!!.mBinding.tvOk.performClick()
        idleUntil { account.isFinishing }

        assertNull(UserHelper.getUser())
        assertEquals(LoginActivity::class.java.name, account.startedClass())
        assertEquals(account.getString(R.string.tips_account_cancellation_success), latestToast())
        // The removed account is answered with returnCode ERROR.
        assertEquals("ERROR", runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).returnCode })
    }
}
