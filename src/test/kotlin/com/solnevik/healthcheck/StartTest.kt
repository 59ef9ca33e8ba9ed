/*
 * Checks SplashActivity's first-launch policy popup and where the splash screen sends the user.
 * StandIn.reset runs before each test so that no cached user carries over. Each test either clicks
 * PolicyPop's agree or disagree view through its binding, or stores a user with the policy marked
 * as accepted. It then runs the looper for one second of simulated time and reads the intent the
 * splash screen fired.
 */
package com.solnevik.healthcheck

import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.login.SplashActivity
import com.solnevik.healthcheck.page.login.pop.PolicyPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy policy on first launch, and where the splash screen routes. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = StandIn.reset()

    @Test
    fun agreeingToThePolicyOpensLoginAndIsRemembered() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pop = splash.findView<PolicyPop>()!!
        pop.mBinding.ivAgreeAndContinue.performClick()
        idle(1000)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Once the policy is agreed, the flag reads false, and a second splash built in the same
        // process shows no PolicyPop.
        assertFalse(AppCache.isShowOnceOpenAppPolicy())

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(again.findView<PolicyPop>())
    }

    @Test
    fun decliningThePolicyClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findView<PolicyPop>()!!.mBinding.ivDisagree.performClick()
        idle(1000)
        assertTrue(splash.isFinishing)
        // Declining finishes the splash without starting anything and leaves the flag true, which
        // is the state in which the popup was shown.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(AppCache.isShowOnceOpenAppPolicy())
    }

    @Test
    fun aStoredUserGoesStraightToTheMainScreen() {
        // With the policy already accepted and a user stored, the splash skips login entirely.
        AppCache.setShowOnceOpenAppPolicy(false)
        UserHelper.putUser(User(id = 1, openId = "openid-1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
