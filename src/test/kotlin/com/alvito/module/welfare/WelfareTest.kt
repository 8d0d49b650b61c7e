/*
 * Drives the welfare claim screens in Robolectric with a Chinese locale, against the CardRoutes
 * state the backend serves. Covered are the activities list and detail, the dynamic application
 * form, the applicant's own applications and the entries from home and Me. setUp logs in through
 * CardTestSupport and keeps the state. Tests find seeded activities by title with activity() and
 * read back what a submission stored through state.applications(). fillGymForm and applyDirectly
 * are the shared way to produce a filled gym application through the real form screen.
 */
package com.alvito.module.welfare

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import backend.CardRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.home.ui.AllAppsListActivity
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.main.activity.MainActivity
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.card.CardTestSupport
import com.alvito.main.card.CardTestSupport.waitForTexts
import com.alvito.module.welfare.ui.activity.BenefitClaimActivity
import com.alvito.module.welfare.ui.activity.BenefitClaimDetailActivity
import com.alvito.module.welfare.ui.activity.BenefitWelfareApplyActivity
import com.alvito.module.welfare.ui.activity.MyBenefitClaimActivity
import com.alvito.module.welfare.ui.activity.MyBenefitClaimDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Welfare activities, their detail, applying with the form, my applications. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class WelfareTest {

    private lateinit var driver: AppDriver
    /**
     * Tests read and change the backend's activities and applications through this.
     */
    private lateinit var state: CardRoutes
    private var userId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        userId = CardTestSupport.login(driver).id
        state = CardTestSupport.state(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Throws when no seeded activity has this title.
     */
    private fun activity(title: String) = state.activities().values.first { it.title == title }

    /** The open activities list; a row opens the activity's detail. */
    @Test
    fun browseActivitiesAndOpenDetail() {
        CardTestSupport.open(driver, BenefitClaimActivity::class.java) { StartPageUtils.startBenefitClaim(it, "福利申请") }
        val texts = waitForTexts(driver, "健身补贴", "年度体检")
        CardTestSupport.shot(driver, "benefit-claim")
        assertTrue(texts.toString(), texts.contains("福利申请"))

        // Tapping the row opens the detail, which shows the activity's "500".
        driver.tap("健身补贴")
        waitForTexts(driver, "500")
        assertTrue(driver.current is BenefitClaimDetailActivity)
        CardTestSupport.shot(driver, "benefit-detail")
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("立即申请"))
    }

    /** The form refuses a required choice left empty; a filled form is stored as a pending application. */
    @Test
    fun applyWithTheForm() {
        val check = activity("年度体检")
        CardTestSupport.open(driver, BenefitClaimDetailActivity::class.java) { BenefitClaimDetailActivity.startPage(it, check.id) }
        waitForTexts(driver, "立即申请")
        driver.tap("立即申请")
        waitForTexts(driver, "体检机构", "市一医院")
        assertTrue(driver.current is BenefitWelfareApplyActivity)
        CardTestSupport.shot(driver, "apply-form")

        tapApply()
        // The empty required choice must raise a toast holding both "请选择" and the field name
        // "体检机构", and nothing may be stored.
        CardTestSupport.runUntil(driver) { CardTestSupport.toastTexts().any { it.contains("请选择") && it.contains("体检机构") } }
        assertTrue(CardTestSupport.toastTexts().toString(), CardTestSupport.toastTexts().any { it.contains("请选择") && it.contains("体检机构") })
        assertTrue(state.applications().isEmpty())

        // Choosing the option fills the field, so the second submit stores the application and
        // moves to its detail.
        driver.tap("市一医院")
        tapApply()
        CardTestSupport.runUntil(driver) { driver.current is MyBenefitClaimDetailActivity }
        // single fails unless exactly one application was stored; its one form value must be the
        // chosen option.
        val ap = state.applications().single()
        assertEquals(check.id, ap.activityId)
        assertEquals(userId, ap.userId)
        assertEquals("市一医院", ap.values.values.single())
        // A new application shows as "待审核".
        waitForTexts(driver, "待审核")
        CardTestSupport.shot(driver, "my-claim-detail")
    }

    /** My applications show their state; an approved one shows as passed in its detail. */
    @Test
    fun myApplicationsTrackTheirState() {
        val gym = activity("健身补贴")
        val apply = applyDirectly(gym)
        // the typed amount is stored, not the activity's 500
        assertEquals(320, state.applications().single().amount.toInt())
        CardTestSupport.open(driver, MyBenefitClaimActivity::class.java) { StartPageUtils.startMyBenefitClaim(it, "我的申请") }
        waitForTexts(driver, "健身补贴", "待审核")
        CardTestSupport.shot(driver, "my-claims")

        // The status is changed in the backend state, then the detail is opened fresh so that it
        // reads the new status.
        state.setApplicationStatus(apply, CardRoutes.APPLY_PASSED)
        CardTestSupport.open(driver, MyBenefitClaimDetailActivity::class.java) { MyBenefitClaimDetailActivity.startPage(it, gym.id, apply) }
        val texts = waitForTexts(driver, "已通过")
        assertFalse(texts.toString(), texts.contains("待审核"))
    }

    /** Welfare claims open from the home page's "All apps", my applications from "Me". */
    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h2400dp-xhdpi") // a long screen: the user centre's lists all laid out, as UserCenterTest has it
    fun reachedFromHomeAndMe() {
        // A cached city is stored before MainActivity starts, so the home page has a location to
        // load with.
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        val main = driver.start(MainActivity::class.java)
        waitForTexts(driver, "All apps")
        driver.tap("All apps")
        CardTestSupport.runUntil(driver) { driver.current is AllAppsListActivity }
        waitForTexts(driver, "Welfare claims")
        driver.tap("Welfare claims")
        CardTestSupport.runUntil(driver) { driver.current is BenefitClaimActivity }
        waitForTexts(driver, "健身补贴")

        // The driver still points at the claims list, so main is set back as current for the next
        // tap to act on it.
        driver.current = main
        driver.tap("我的")
        waitForTexts(driver, "My applications")
        driver.tap("My applications")
        CardTestSupport.runUntil(driver) { driver.current is MyBenefitClaimActivity }
        assertTrue(driver.current is MyBenefitClaimActivity)
    }

    /** A text field left empty is refused by the app before anything is sent. */
    @Test
    fun requiredTextIsRefused() {
        val gym = activity("健身补贴")
        CardTestSupport.open(driver, BenefitWelfareApplyActivity::class.java) { BenefitWelfareApplyActivity.startPage(it, gym.id, gym.applyMode) }
        waitForTexts(driver, "申请说明")
        tapApply()
        CardTestSupport.runUntil(driver) { CardTestSupport.toastTexts().any { it.contains("请填写") } }
        assertTrue(CardTestSupport.toastTexts().toString(), CardTestSupport.toastTexts().any { it.contains("请填写") })
        assertTrue(state.applications().isEmpty())
        // No entry request was recorded at all, so the refusal happened inside the app.
        assertTrue(driver.backend.lastRequest("care/front/activity/welfareActivityEntry") == null)
    }

    private fun tapApply() = driver.tap("提交")

    /** Fills the seeded gym form through the app's own form screen. */
    private fun applyDirectly(gym: CardRoutes.Activity): Long {
        fillGymForm(gym)
        tapApply()
        // Returns once the backend has stored the application; single then fails if more than one
        // exists.
        CardTestSupport.runUntil(driver) { state.applications().isNotEmpty() }
        return state.applications().single().id
    }

    /** Opens the gym form and fills each field, the amount (named 申请额度, as the app reads it) with its own value. */
    private fun fillGymForm(gym: CardRoutes.Activity) {
        CardTestSupport.open(driver, BenefitWelfareApplyActivity::class.java) { BenefitWelfareApplyActivity.startPage(it, gym.id, gym.applyMode) }
        waitForTexts(driver, "申请说明", "游泳")
        val act = driver.current as BenefitWelfareApplyActivity
        val inputs = mutableListOf<EditText>()
        // Collects every EditText in the form depth first, however deeply the layout nests it.
        fun collect(v: android.view.View) {
            if (v is EditText) inputs += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(act.window.decorView)
        // The amount field is told apart by its hint containing "申请额度" and gets 320, while every
        // other text field gets 300. The stored amount therefore shows which field was read.
        inputs.forEach { it.setText(if (it.hint?.contains("申请额度") == true) "320" else "300") }
        // The date control's value is set directly on the form data as today's ISO date, skipping
        // its picker.
        act.mFormParam!!.controlList!!.first { it.optionsName == "办卡日期" }.optionsValueTemp = java.time.LocalDate.now().toString()
        driver.tap("游泳")
    }

    /** The server refuses a filled form once (the activity closed meanwhile); the same form submitted again goes through. */
    @Test
    fun submitAgainAfterARefusal() {
        val gym = activity("健身补贴")
        fillGymForm(gym)

        // Closing the activity in the state makes the backend refuse the entry, but the request is
        // still sent. The extra second of running lets the refusal be handled before checking that
        // nothing was stored.
        gym.open = false
        tapApply()
        CardTestSupport.runUntil(driver) { driver.backend.lastRequest("care/front/activity/welfareActivityEntry") != null }
        driver.run(1000)
        assertTrue(state.applications().isEmpty())

        // Reopened, the same filled form goes through unchanged and keeps the typed 320.
        gym.open = true
        tapApply()
        CardTestSupport.runUntil(driver) { state.applications().isNotEmpty() }
        assertEquals(320, state.applications().single().amount.toInt())
    }

    /** Two proof pictures picked, one of them an empty file the upload refuses: the other one still joins the form. */
    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h2400dp-xhdpi") // a long screen: the proof picker at the form's end laid out
    fun onePictureOfTwoFailsToUpload() {
        // Granted up front so that tapping "添加图片" starts the picker.
        shadowOf(driver.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val gym = activity("健身补贴")
        CardTestSupport.open(driver, BenefitWelfareApplyActivity::class.java) { BenefitWelfareApplyActivity.startPage(it, gym.id, gym.applyMode) }
        waitForTexts(driver, "办卡凭证", "添加图片")
        val act = driver.current as BenefitWelfareApplyActivity
        val good = File(driver.app.cacheDir, "proof.jpg").apply { writeText("proof-image-bytes") }
        // One file holds bytes and one is empty; the empty one is the upload that gets refused.
        val empty = File(driver.app.cacheDir, "empty.jpg").apply { writeText("") }

        driver.tap("添加图片")
        driver.run(500)
        // The picker the form started. Its result is delivered by hand, with both files as
        // ClipData items.
        val pick = shadowOf(act).nextStartedActivityForResult
        val clip = ClipData.newRawUri("", Uri.fromFile(good)).apply { addItem(ClipData.Item(Uri.fromFile(empty))) }
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        val proof = act.mFormParam!!.controlList!!.first { it.optionsName == "办卡凭证" }
        // An uploaded picture's entry becomes an http URL. The wait ends at the first such entry,
        // and exactly one must be there.
        CardTestSupport.runUntil(driver) { proof.selectImages.any { it.startsWith("http") } }
        assertEquals(proof.selectImages.toString(), 1, proof.selectImages.count { it.startsWith("http") })
        // The failed upload must still leave the loading flag cleared.
        assertFalse(act.isLoadingPicture)
    }
}
