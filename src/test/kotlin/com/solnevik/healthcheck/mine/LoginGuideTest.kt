/*
 * Drives sign-in, onboarding and the post-guide screens under Robolectric, checking both what each
 * page starts next and what ends up in UserHelper and on the server. Before each test StandIn is
 * reset and JVM system properties supply the WeChat identity the sign-in reads; after it they are
 * cleared. Pages are built with open, and each step's started intent, taken with startedIntent, is
 * what builds the next page, so the hand-off between pages is exercised as well as each page.
 * Server state is prepared or read through ApiStore.apiGateway inside runBlocking. Asynchronous
 * replies are awaited with idleUntil, or with a fixed idle where nothing observable changes.
 */
package com.solnevik.healthcheck.mine

import android.content.Intent
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.bean.LoginBackBody
import com.solnevik.healthcheck.bean.ModelInfoBody
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideBirthdayBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.guide.GuideBirthdayActivity
import com.solnevik.healthcheck.page.guide.GuideGenderActivity
import com.solnevik.healthcheck.page.guide.GuideHyperActivity
import com.solnevik.healthcheck.page.guide.GuideLabourIntensityActivity
import com.solnevik.healthcheck.page.guide.GuideWHeightActivity
import com.solnevik.healthcheck.page.guide.RecipeLoadingActivity
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.login.pop.PolicyTipsPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.RuleView
import com.solnevik.healthcheck.views.VerticalRuleView
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.Shadows.shadowOf

/** WeChat sign-in, the routing after it, the onboarding guide, the plan animation and report, the first-start link. */
@RunWith(RobolectricTestRunner::class)
class LoginGuideTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own nanoTime-based
     * openid and no two tests share an account.
     */
    private val openId = "wx-${System.nanoTime()}"
    /**
     * Device info sent with every direct login call below, where an account is created or found
     * without going through the login page.
     */
    private val device = ModelInfoBody(installVersion = "1.1.0", currentVersion = "1.1.0", installChannel = "test", model = "robolectric")

    @Before
    fun setUp() {
        StandIn.reset()
        // Done before every test so each one starts from the same value of this AppCache flag.
        AppCache.setShowOnceOpenAppPolicy(false)
        // The sign-in flow takes its openid from this property; the first test checks that it
        // comes back as the stored user's openId.
        System.setProperty("standin.wechat.uid", openId)
        // Likewise the nickname, checked against the stored user's nickName in the first test.
        System.setProperty("standin.wechat.name", "微信用户")
    }

    @After
    fun tearDown() {
        // System properties are JVM-wide and outlive the test instance, so all three are cleared,
        // including the failure flag that only one test sets.
        listOf("standin.wechat.uid", "standin.wechat.name", "standin.wechat.fail").forEach { System.clearProperty(it) }
    }

    @Test
    fun signingInWithWeChatAfterAcceptingTheTipsCreatesTheUserAndStartsTheGuide() {
        val login = open<LoginActivity>()
        // The accept control is not tapped first, so the WeChat tap brings up PolicyTipsPop
        // instead of signing in.
        login.findViewById<android.view.View>(R.id.iv_login_wechat).performClick()
        idle()
        val tips = login.findView<PolicyTipsPop>()!!
        tips.mBinding.ivAgreeAndContinue.performClick()
        // Sign-in finishes asynchronously; waiting until any activity has been started marks the
        // end of it.
        idleUntil { login.hasStarted() }

        // A new account has no profile yet, so routing picks the first guide page.
        assertEquals(GuideGenderActivity::class.java.name, login.startedClass())
        val user = UserHelper.getUser()!!
        assertEquals(openId, user.openId)
        assertEquals("微信用户", user.nickName)
        // Agreeing in the popup also sets the page's agreed flag.
        assertTrue(login.agreed)
    }

    @Test
    fun theStoredUserRoutesByWhatIsMissing() {
        // the account exists on the server with a profile filled to a point; signing in again finds it
        val uid = runBlocking { ApiStore.apiGateway.login(LoginBackBody(openId, "x", null, modelInfo = device)).data!!.id }
        // Each call logs out locally so the login page has to ask the server again, and
        // forgetStarted drops starts recorded app-wide by earlier rounds so startedClass reports
        // only this sign-in. Tapping iv_accept before WeChat skips the tips popup.
        fun signInAgain(): String? {
            UserHelper.logout()
            val login = open<LoginActivity>()
            login.forgetStarted()
            login.findViewById<android.view.View>(R.id.iv_accept).performClick()
            login.findViewById<android.view.View>(R.id.iv_login_wechat).performClick()
            idleUntil { login.hasStarted() }
            // The same server account is found every round, so only the profile fields differ
            // between rounds.
            assertEquals(uid, UserHelper.getUser()!!.id)
            return login.startedClass()
        }
        // Wraps a suspend gateway call in runBlocking so the profile change is on the server
        // before the next sign-in.
        fun change(block: suspend () -> Unit) = runBlocking { block() }

        // Trace of the routing by changeBasic's arguments: nothing set leads to gender; the second
        // argument 1 alone leads to birthday; a birthday without height and weight still leads to
        // birthday; height and weight lead to the hyper page; filling the next three but leaving
        // the last as "-1" still leads there; only a last argument of "2" reaches MainActivity, so
        // "-1" counts as not answered.
        assertEquals(GuideGenderActivity::class.java.name, signInAgain())
        change { ApiStore.apiGateway.changeBasic(uid, 1, "", "", "", "", "", "", "-1") }
        assertEquals(GuideBirthdayActivity::class.java.name, signInAgain())
        change { ApiStore.apiGateway.changeBasic(uid, 1, "1988-03", "", "", "", "", "", "-1") }
        assertEquals(GuideBirthdayActivity::class.java.name, signInAgain())
        change { ApiStore.apiGateway.changeBasic(uid, 1, "1988-03", "165", "60", "", "", "", "-1") }
        assertEquals(GuideHyperActivity::class.java.name, signInAgain())
        change { ApiStore.apiGateway.changeBasic(uid, 1, "1988-03", "165", "60", "1", "0:1", "1", "-1") }
        assertEquals(GuideHyperActivity::class.java.name, signInAgain())
        change { ApiStore.apiGateway.changeBasic(uid, 1, "1988-03", "165", "60", "1", "0:1", "1", "2") }
        assertEquals(MainActivity::class.java.name, signInAgain())
    }

    @Test
    fun aFailedSignInShowsItsToastAndStoresNoUser() {
        // the stand-in account hands back a blank openid, which the server refuses
        System.setProperty("standin.wechat.uid", " ")
        // The blank openid set just above is sent as is and the server's refusal comes back as a
        // toast.
        val login = open<LoginActivity>()
        login.findViewById<android.view.View>(R.id.iv_accept).performClick()
        login.findViewById<android.view.View>(R.id.iv_login_wechat).performClick()
        // The toast appears only after the asynchronous reply, so the wait is on the toast, not on
        // time.
        idleUntil { latestToast() != null }
        assertEquals("登录出错", latestToast())
        assertNull(UserHelper.getUser())
        // No page is started after the refusal.
        assertFalse(login.hasStarted())

        // WeChat itself fails: nothing is sent, the page stays
        System.setProperty("standin.wechat.fail", "true")
        // A new login page is opened because the first one has already handled its click.
        val again = open<LoginActivity>()
        again.findViewById<android.view.View>(R.id.iv_accept).performClick()
        again.findViewById<android.view.View>(R.id.iv_login_wechat).performClick()
        // Nothing observable happens when WeChat fails, so a fixed 500 ms of looper time is let
        // run before checking that nothing changed.
        idle(500)
        assertNull(UserHelper.getUser())
        assertFalse(again.hasStarted())
        assertFalse(again.isFinishing)
    }

    @Test
    fun theOnboardingQuestionnaireStoresEveryAnswer() {
        // The account is created straight on the server and stored locally, so the guide pages run
        // as a signed-in user without the login page.
        val user = runBlocking { ApiStore.apiGateway.login(LoginBackBody(openId, "x", null, modelInfo = device)).data!! }
        UserHelper.putUser(user)

        val gender = open<GuideGenderActivity>()
        // The girl option is what is later stored as gender 1.
        gender.findViewById<android.view.View>(R.id.ll_girl_container).performClick()
        gender.findViewById<android.view.View>(R.id.iv_next).performClick()
        // The earlier pages start the next one synchronously on the click, so the intent is read
        // with no idle; each next page is built from that intent, so whatever it carries reaches
        // the next page.
        val toBirthday = gender.startedIntent()!!

        val birthday = open<GuideBirthdayActivity>(toBirthday)
        // The wheels are reached by binding the content view's first child; wheel 0 is the year
        // and wheel 1 the month, so 1985 and 4 become the stored "1985-04".
        val wheels = ActivityGuideBirthdayBinding.bind(birthday.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).calendarPickerBodyVertical
        (wheels.getChildAt(0) as NumberWheelView).setDefaultValue(1985)
        (wheels.getChildAt(1) as NumberWheelView).setDefaultValue(4)
        birthday.findViewById<android.view.View>(R.id.iv_next).performClick()

        val wh = open<GuideWHeightActivity>(birthday.startedIntent()!!)
        // The vertical rule gives the height and the horizontal one the weight: 162f and 55f are
        // stored as "162" and "55", without decimals.
        wh.findView<VerticalRuleView>()!!.setCurrentValue(162f)
        wh.findView<RuleView>()!!.setCurrentValue(55f)
        wh.findViewById<android.view.View>(R.id.iv_next).performClick()

        val hyper = open<GuideHyperActivity>(wh.startedIntent()!!)
        // The level-2 pressure choice ends up as pressureFlag "0:1", with sugarFlag "0" and
        // fatFlag "1".
        hyper.findViewById<android.view.View>(R.id.tv_pressure_lv2).performClick()
        hyper.findViewById<android.view.View>(R.id.iv_next).performClick()

        val labour = open<GuideLabourIntensityActivity>(hyper.startedIntent()!!)
        // The lv3 choice is stored as labourIntensity 2, one below the suffix.
        labour.findViewById<android.view.View>(R.id.ll_labour_Intensity_lv3).performClick()
        labour.findViewById<android.view.View>(R.id.iv_next).performClick()
        // Only this last page talks to the server, so only here is there an asynchronous reply to
        // wait for.
        idleUntil { labour.hasStarted() }

        assertEquals(RecipeLoadingActivity::class.java.name, labour.startedClass())
        // The last guide page finishes itself once the loading page is started.
        assertTrue(labour.isFinishing)
        val stored = UserHelper.getUser()!!
        assertEquals(1, stored.gender)
        assertEquals("1985-04", stored.birthday)
        assertEquals("162", stored.height)
        assertEquals("55", stored.weight)
        assertEquals("0:1", stored.pressureFlag)
        assertEquals("0", stored.sugarFlag)
        assertEquals("1", stored.fatFlag)
        assertEquals(2, stored.labourIntensity)
        // the server computed the calorie need from what was sent
        assertTrue(stored.standardCalory!!.toInt() > 1000)
    }

    @Test
    fun anErrorFromTheServerLeavesTheGuideWhereItWas() {
        val user = runBlocking { ApiStore.apiGateway.login(LoginBackBody(openId, "x", null, modelInfo = device)).data!! }
        UserHelper.putUser(user)
        // the account is gone on the server, so changeBasicInfo answers ERROR
        runBlocking { ApiStore.apiGateway.cancellation(openId) }
        // The answers the hyper page would have passed; its values must not reach the local user
        // when the server refuses them.
        val body = UpdateUserBody(0, "1990-01", "170.0", "60.0", "1", "1", "1")
        // The labour page is opened directly with PARAM_DATA, skipping the earlier guide pages.
        val labour = open<GuideLabourIntensityActivity>(
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), GuideLabourIntensityActivity::class.java)
                .putExtra(GuideLabourIntensityActivity.PARAM_DATA, body)
        )
        labour.findViewById<android.view.View>(R.id.iv_next).performClick()
        // The spinner is shown at once on the click, before the reply arrives.
        assertNotNull(labour.findView<android.widget.ProgressBar>())
        // the answer hides the loading spinner
        idleUntil { labour.findView<android.widget.ProgressBar>() == null }
        assertFalse(labour.hasStarted())
        assertFalse(labour.isFinishing)
        // The local user still has the gender 2 that login returned, so nothing from the refused
        // body was applied.
        assertEquals(2, UserHelper.getUser()!!.gender)
    }

    @Test
    fun thePlanAnimationLeadsToTheReportWhoseSaveOpensTheMainScreen() {
        signIn()
        val loading = Robolectric.buildActivity(RecipeLoadingActivity::class.java).setup().get()
        // Two seconds of looper time let the plan animation run until it starts the report.
        idle(2_000)
        val report = loading.startedIntent()!!
        assertEquals(PersonalProfileActivity::class.java.name, report.component!!.className)
        // The report is opened with extraKey set to reportSource, which the profile page reads to
        // know where it came from.
        assertEquals(PersonalProfileActivity.reportSource, report.getIntExtra(PersonalProfileActivity.extraKey, -1))
        assertTrue(loading.isFinishing)

        val profile = open<PersonalProfileActivity>(report)
        // Clears any start recorded so far, so hasStarted below reflects only the save.
        profile.forgetStarted()
        // Lets the profile page load before save is tapped.
        idle(500)
        profile.findViewById<android.view.View>(R.id.tv_save).performClick()
        idleUntil { profile.hasStarted() }
        val main = profile.startedIntent()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The main screen is told it follows the guide through the IS_GUIDE extra.
        assertTrue(main.getBooleanExtra("IS_GUIDE", false))
    }

    @Test
    fun onAFreshInstallTheFirstStartLinkOpensAfterTheReport() {
        // No first-start link is cached before sign-in, so finding one afterwards shows sign-in
        // loaded it.
        assertNull(AppCache.findCifAd("first_start_Jump"))
        val login = open<LoginActivity>()
        login.findViewById<android.view.View>(R.id.iv_login_wechat).performClick()
        idle()
        login.findView<PolicyTipsPop>()!!.mBinding.ivAgreeAndContinue.performClick()
        // sign-in loads the server's ads; no main screen has run yet
        idleUntil { AppCache.findCifAd("first_start_Jump") != null }
        val user = UserHelper.getUser()!!
        // Fills every profile field on the server, with a last argument other than "-1", and
        // stores the returned user before the report opens.
        UserHelper.putUser(runBlocking { ApiStore.apiGateway.changeBasic(user.id, 1, "1990-05", "170", "65", "1", "0:1", "1", "1").data!! })
        val profile = open<PersonalProfileActivity>(
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonalProfileActivity::class.java)
                .putExtra(PersonalProfileActivity.extraKey, PersonalProfileActivity.reportSource)
        )
        profile.forgetStarted()
        idle(500)
        profile.findViewById<android.view.View>(R.id.tv_save).performClick()
        idleUntil { profile.hasStarted() }
        val toMain = profile.startedIntent()!!
        // The save passes the first-start link's type name on to the main screen.
        assertEquals("引导页", toMain.getStringExtra("LINK_TYPE_NAME"))

        val controller = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val main = controller.get()
        // The main screen opens the recipe list at once because of that extra.
        assertEquals(RecipeListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The controller is taken through its lifecycle so this main screen does not outlive the
        // test.
        controller.pause().stop().destroy()
    }
}
