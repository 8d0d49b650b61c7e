/*
 * Checks, under Robolectric, that analytics reach GrowingIO: page views from the login page,
 * exposure events from ExposureDispatcher, and exposure events from two CMS floor callbacks.
 * GrowingIO is a singleton, and its tracked event list is not cleared between tests. So each test
 * records the event count before acting and reads only the events added after, through
 * eventsSince. setUp stores a logged-in user before every test so pages have a session, and
 * tearDown stops the driver.
 */
package com.alvito.plumbing

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alvito.baifude.AppDriver
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.GoodsElement
import com.alvito.common.activity.CrashRecoveryActivity
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.main.utils.CmsComponentCallBackUtils
import com.alvito.user.activity.LoginByNumActivity
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Behaviour analytics (page views) and exposure reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AnalyticsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        // The first test expects the page view's df_unioncode to equal the short domain of company
        // 1001 in the backend store.
        PlumbingSupport.storeLoggedInUser(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Skips the first count tracked events. Each event is read as a pair of name and JSONObject
     * payload: with count 5 and 8 events tracked, it returns the last 3.
     */
    private fun eventsSince(count: Int) = GrowingIO.getInstance().trackedEvents.drop(count)

    /**
     * A refresh callback that does nothing, needed by the CMS callback factories; none of these
     * tests exercises the refresh.
     */
    private val noRefresh = object : CmsComponentCommonCallBack {
        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {}
    }

    @Test
    fun theLoginPageReportsItsPageViewWithTheCommonFields() {
        // The count taken before the launch, so only this launch's events are read.
        val before = GrowingIO.getInstance().trackedEvents.size
        driver.start(LoginByNumActivity::class.java)
        // first throws if the launch tracked no DF_pageView, which fails the test.
        val view = eventsSince(before).first { it.first == "DF_pageView" }.second
        assertEquals("账号密码登录", view.getString("df_pagename"))
        assertEquals("Android", view.getString("df_terminal"))
        assertEquals(driver.backend.store().company(1001).shortDomain, view.getString("df_unioncode"))
        // Only checks that the entry time is set; its format is checked by the exit-time test.
        assertTrue(view.getString("df_enteractivitytime").isNotEmpty())
    }

    @Test
    fun aVisibleCandidateIsExposedOncePerRoundAndAHiddenOneNot() {
        // Any page will do here: the candidates only need real views inside a window so their
        // visibility can be measured.
        val page = driver.start(CrashRecoveryActivity::class.java)
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        val shown = TextView(page).apply { text = "goods A" }
        // GONE, so it must never be reported, even though it is registered.
        val hidden = TextView(page).apply { text = "goods B"; visibility = View.GONE }
        content.addView(shown, FrameLayout.LayoutParams(200, 100))
        content.addView(hidden, FrameLayout.LayoutParams(200, 100))
        // Lets layout run so the shown view has its 200 by 100 size before exposure is measured.
        PlumbingSupport.idle(200)

        val dispatcher = ExposureDispatcher(page.lifecycleScope)
        // Returns a lambda, so each payload is built only when the dispatcher asks for it.
        fun payload(element: String) = { JSONObject().put("df_modulename", "推荐").put("df_elementname", element) }
        dispatcher.registerCandidate(ExposureCandidate("a", shown, payloadProvider = payload("goods A")))
        dispatcher.registerCandidate(ExposureCandidate("b", hidden, payloadProvider = payload("goods B")))
        // Candidate c shares the shown view but its payload has no df_elementname. The expected
        // list holds one name only, so c must yield no event, and getString would throw if it did.
        dispatcher.registerCandidate(ExposureCandidate("c", shown, payloadProvider = { JSONObject().put("df_modulename", "推荐") }))

        val before = GrowingIO.getInstance().trackedEvents.size
        // A scroll trigger and then a scroll idle, each followed by 1.5 s of app time. Together
        // they count as one round, so goods A must still be reported only once.
        dispatcher.onTriggerOperation(TriggerType.SCROLL)
        PlumbingSupport.idle(1500)
        dispatcher.onScrollIdle()
        PlumbingSupport.idle(1500)
        val first = eventsSince(before).filter { it.first == "DF_exposureEvent" }.map { it.second }
        assertEquals(listOf("goods A"), first.map { it.getString("df_elementname") })
        // Kept so the second round can be shown to run under a new trace id.
        val traceId = first[0].getString("df_traceid")
        assertTrue(traceId.isNotEmpty())

        // A new trace id for the "recommend" scope opens a new round. The same visible candidate
        // is then reported again, under a different id.
        dispatcher.beginTraceIdRefresh("recommend")
        val mid = GrowingIO.getInstance().trackedEvents.size
        dispatcher.onTriggerOperation(TriggerType.SCROLL)
        PlumbingSupport.idle(1500)
        val second = eventsSince(mid).filter { it.first == "DF_exposureEvent" }.map { it.second }
        assertEquals(listOf("goods A"), second.map { it.getString("df_elementname") })
        assertNotEquals(traceId, second[0].getString("df_traceid"))
    }

    @Test
    fun leavingTheLoginPageReportsItsExitTimeInTheFormOfItsEntryTime() {
        val before = GrowingIO.getInstance().trackedEvents.size
        // the user opens the login page and leaves it
        Robolectric.buildActivity(LoginByNumActivity::class.java).setup().pause().stop().destroy()
        val views = eventsSince(before).filter { it.first == "DF_pageView" }.map { it.second }
        // A four-digit year, then two-digit month and day separated by dots, then a space and
        // hours, minutes and seconds separated by colons.
        val stamp = Regex("""\d{4}\.\d{2}\.\d{2} \d{2}:\d{2}:\d{2}""")
        // Entry and exit times may arrive in different page-view events, so each one is looked up
        // by the key it holds.
        assertTrue(stamp.matches(views.first { it.has("df_enteractivitytime") }.getString("df_enteractivitytime")))
        assertTrue(stamp.matches(views.first { it.has("df_exitactivitytime") }.getString("df_exitactivitytime")))
    }

    @Test
    fun aGoodsSlider2FloorReportsItsExposureAsAnExposureNotAClick() {
        // Only the exposure path of the slider floor's callback is driven here, with the app as
        // its context.
        val callBack = CmsComponentCallBackUtils().getCmsComponentGoodsSlider2CallBack(driver.app, noRefresh)
        val before = GrowingIO.getInstance().trackedEvents.size
        callBack.onExposureEventCms(JSONObject().put("df_floorNum", "3").put("df_content", "goods A"))
        val events = eventsSince(before)
        // Exactly one event, named as an exposure; a click event in its place would fail this
        // list.
        assertEquals(listOf("DF_exposureEvent"), events.map { it.first })
        assertEquals("goods A", events[0].second.getString("df_content"))
    }

    @Test
    fun aSeascapeFloorGoodsInViewIsReportedAsAnExposureNotAClick() {
        val callBack = CmsComponentCallBackUtils().getCmsComponentSeaScapeFloorCallBack(driver.app, noRefresh)
        val before = GrowingIO.getInstance().trackedEvents.size
        // The goods name given here must come back as df_content in the single exposure event.
        callBack.updateElementExposure("2", 0, GoodsElement(name = "goods B"))
        val events = eventsSince(before)
        assertEquals(listOf("DF_exposureEvent"), events.map { it.first })
        assertEquals("goods B", events[0].second.getString("df_content"))
    }
}
