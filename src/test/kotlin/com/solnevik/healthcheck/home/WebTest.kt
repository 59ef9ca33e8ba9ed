/*
 * Tests WebActivity and WebImageActivity through their static starters. The starters are called on
 * a host screen, and the started screen is then followed with Screens into a live activity. The
 * host, app, is a RefuteRumourActivity created lazily that signs in on first use. Each page's
 * WebView is taken as the first child of its web_container. Checks read the Robolectric shadow of
 * the WebView for the last URL or data loaded, and call its WebViewClient directly to see which
 * URLs stay in the page, start another activity or finish the screen.
 */
package com.solnevik.healthcheck.home

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.page.home.RefuteRumourActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.healthcheck.web.WebImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page and its URL handling, the image-style page, server-configured links. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /** The screen the pages are opened from. */
    private val app: android.app.Activity by lazy { signIn(); screens.open(RefuteRumourActivity::class.java) }

    /**
     * Assumes the WebView is the container's first child, and the cast fails otherwise.
     */
    private fun android.app.Activity.web() = findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as WebView

    /** Opens the screen a starter call made on [app] started. */
    private fun <T : android.app.Activity> started(cls: Class<T>): T = screens.follow(app, cls)

    /** The main screen opened from the guide with a server-configured link. */
    private fun mainWithLink(type: Int, link: String): MainActivity {
        val guide = screens.open(RefuteRumourActivity::class.java)
        // Starts MainActivity from the host as the guide would, passing the link, its type and a
        // label.
        MainActivity.start(guide, isGuide = true, anLink = link, linkType = type, linkTypeName = "引导页")
        return screens.follow(guide, MainActivity::class.java)
    }

    @Test
    fun aServerLinkOpensAWebPage() {
        signIn()
        val page = StandIn.server.baseUrl() + "pages/guide/1"
        // Type 1 with this URL makes the main screen start WebActivity, which loads the URL
        // exactly as given.
        val main = mainWithLink(1, page)
        val web = screens.follow(main, WebActivity::class.java)
        assertEquals(page, shadowOf(web.web()).lastLoadedUrl)

        screens.closeAll()              // one main screen at a time: its tabs are process-wide
        // an unknown link type opens nothing
        val unknown = mainWithLink(2, page)
        // Type 2 starts no activity, so nothing is queued on the shadow.
        assertNull(shadowOf(unknown).nextStartedActivity)
    }

    @Test
    fun theWebPageHandsPaymentReturnsAndOtherAppsOn() {
        WebActivity.start(app, StandIn.server.baseUrl() + "pages/drug/1", "二甲双胍")
        val page = started(WebActivity::class.java)
        assertEquals("二甲双胍", page.findViewById<TextView>(R.id.title).text.toString())
        val view = page.web()
        // The client the page installed is called directly, without loading any page first.
        val client = shadowOf(view).webViewClient

        // another app's scheme goes to that app
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(page).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
        // an ordinary link stays in the page
        val link = StandIn.server.baseUrl() + "pages/drug/2"
        assertTrue(client.shouldOverrideUrlLoading(view, link))
        // An ordinary link is also reported as handled, but it is loaded into the same WebView and
        // the page stays open.
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        assertFalse(page.isFinishing)
        // the payment provider's return closes the page
        assertTrue(client.shouldOverrideUrlLoading(view, StandIn.server.baseUrl() + "payApi/notifyUrl?payresult=success"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageCanComeFromTextOrFromTheAppsAssets() {
        WebActivity.startHtml(app, "<p>说明</p>", "说明")
        val html = started(WebActivity::class.java)
        // startHtml loads the given text as data, not as a URL.
        assertEquals("<p>说明</p>", shadowOf(html.web()).lastLoadData.data)

        WebActivity.startAsset(app, "id=3", "")
        val asset = started(WebActivity::class.java)
        // startAsset puts its query after index.html in the app's assets, and the next line checks
        // that this asset exists and is not empty.
        assertEquals("file:///android_asset/index.html?id=3", shadowOf(asset.web()).lastLoadedUrl)
        app.assets.open("index.html").use { assertTrue(it.readBytes().isNotEmpty()) }
    }

    @Test
    fun theImagePageShowsTextOrALinkAndHandsWhatsAppOn() {
        WebImageActivity.startWithHtml(app, "<img src=\"a.png\">", "故事")
        val html = started(WebImageActivity::class.java)
        assertEquals("故事", html.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("<img src=\"a.png\">", shadowOf(html.web()).lastLoadData.data)

        val view = html.web()
        // This scheme is also handled, by an intent aimed at a named package rather than a generic
        // view.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "whatsapp://send?text=hi"))
        val share = shadowOf(html).nextStartedActivity
        assertEquals("com.whatsapp", share.`package`)
        // Lets the started work settle before close destroys the screens.
        idle()
    }
}
