/*
 * Drives the personal info, phone and password screens for a demo user logged in by LoginSupport,
 * checking each change against the backend's user record. openProfile opens the dynamic profile
 * route and waits until its list holds a userName row; rows exposes that list's adapter so tests
 * find rows by code and add the header count to get adapter positions. The avatar test answers the
 * started pick and crop activities by hand through Robolectric shadows, pumping the looper with
 * idle so those starts stay readable requests; the phone and password tests walk the screens with
 * runUntil and check the store, UserManager and the landing screen.
 */
package com.alvito.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.UserRoutes
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.mod.ucenter.UCenterSupport.tap
import com.alvito.baifude.AppDriver
import com.alvito.base.model.UserPropCustom
import com.alvito.user.activity.EditPersonalInfoActivity
import com.alvito.user.activity.ModifyPasswordActivity
import com.alvito.user.activity.ModifyPhoneNumberActivity
import com.alvito.user.activity.ModifyPhoneVerifyCodeActivity
import com.alvito.user.activity.PersonalInfoDynamicActivity
import com.alvito.user.activity.PersonalInfoModifyActivity
import com.alvito.user.activity.LoginByNumActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Personal info with avatar upload and field edits, changing the phone, changing the password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    private lateinit var driver: AppDriver
    /**
     * The record the backend updates as it handles requests, so tests can poll fields such as
     * userName, mobile and password.
     */
    private lateinit var user: backend.Store.User
    private val store get() = driver.backend.store()

    @Before
    fun setUp() {
        driver = AppDriver()
        // Logging out first makes logIn start from no session.
        LoginSupport.logOut()
        user = LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() {
        // Forgets the "finish_page" event before the driver stops, so it does not reach the next
        // test.
        UserTestKit.forgetEvent("finish_page")
        driver.stop()
    }

    private fun openProfile(): PersonalInfoDynamicActivity {
        // millis = 0 leaves the waiting to the runUntil on the next line.
        UserTestKit.open(driver, "/ucenter/personalInfoDynamic/page", millis = 0)
        // The profile fills its list after loading; the userName row shows the data has arrived.
        driver.runUntil { (driver.current as PersonalInfoDynamicActivity).let { p -> rows(p).data.any { it.code == "userName" } } }
        return UserTestKit.screen(driver)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(profile: PersonalInfoDynamicActivity) =
        profile.mBind.rv.adapter as BaseQuickAdapter<UserPropCustom, *>

    @Test
    fun theProfileShowsTheUsersFieldsAndEditsTheName() {
        val profile = openProfile()
        UserTestKit.screenshot(driver, "profile")
        val adapter = rows(profile)
        assertEquals("Demo User", adapter.data.first { it.code == "userName" }.value)
        assertEquals("13800000000", adapter.data.first { it.code == "mobile" }.value)

        // Header views take the first adapter positions, so a data index is shifted by their
        // count; with one header, data index 0 is position 1.
        val position = adapter.data.indexOfFirst { it.code == "userName" } + adapter.headerLayoutCount
        UserTestKit.tapRow(profile.mBind.rv, position)
        driver.runUntil { driver.current is PersonalInfoModifyActivity }
        UserTestKit.screenshot(driver, "modify-name")
        // This tap is UCenterSupport's, imported at the top, not UserTestKit's.
        tap(UserTestKit.screen<PersonalInfoModifyActivity>(driver).mBind.roundTvConfirm)
        driver.runUntil { driver.current is EditPersonalInfoActivity }
        val edit = UserTestKit.screen<EditPersonalInfoActivity>(driver)
        assertFalse(edit.mBind.etInput.hint.isNullOrEmpty())
        edit.mBind.etInput.setText("Renamed User")
        UserTestKit.screenshot(driver, "edit-name")
        tap(edit.mBind.tvConfirm)
        driver.runUntil { driver.visibleTexts().contains(driver.app.getString(R.string.text_ensure_the_change)) }
        assertTrue(driver.visibleTexts().contains(driver.app.getString(R.string.text_ensure_the_change)))
        // cancel closes the popup and keeps the name; confirm saves it
        driver.tap(driver.app.getString(R.string.text_cancel))
        // Cancel closes the popup without sending anything: the backend name is still "Demo User".
        assertTrue(driver.latestDialog() == null && user.userName == "Demo User")
        tap(edit.mBind.tvConfirm)
        // Waits until the popup is laid out, so the screenshot is not taken of an empty window.
        driver.runUntil { (driver.latestDialog()?.window?.decorView?.width ?: 0) > 0 }
        com.alvito.bfd.mod.ucenter.UCenterSupport.shot(driver, "confirm-popup")
        driver.tap(driver.app.getString(R.string.text_confirm_the_change))
        // The name is saved only after the popup's confirm; the wait ends when the backend record
        // changes.
        driver.runUntil { user.userName == "Renamed User" }

        assertEquals("Renamed User", user.userName)
    }

    @Test
    fun aPickedAndCroppedAvatarIsUploadedAndSaved() {
        // Grants camera and storage permissions up front, so the header tap goes straight on to
        // the picker request asserted below.
        shadowOf(driver.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val profile = openProfile()
        // Distinct contents let the upload check prove that the cropped file, not the picked one,
        // was sent.
        val picked = File(driver.app.cacheDir, "picked.jpg").apply { writeText("picked-image-bytes") }
        val cropped = File(driver.app.cacheDir, "cropped.jpg").apply { writeText("cropped-image-bytes") }

        // The first child of the list's header is the avatar row.
        tap(rows(profile).headerLayout!!.getChildAt(0))
        // idle rather than runUntil, so the started picker stays a pending request that
        // nextStartedActivityForResult can read.
        idle(500)
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the picker as if the user chose the picked file.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle(500)
        val crop = shadowOf(profile).nextStartedActivityForResult
        // The crop request must take the picked file as its input.
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        // Waits until the record has a head image and the backend has stored an upload.
        driver.runUntil { !user.headImg.isNullOrEmpty() && driver.backend.area(UserRoutes.State::class.java).headImages.isNotEmpty() }

        // single fails unless exactly one head image was uploaded.
        val upload = driver.backend.area(UserRoutes.State::class.java).headImages.single()
        assertEquals(user.id, upload.userId)
        assertEquals("cropped-image-bytes", String(upload.content))
        // The record keeps the URL the backend answered for the upload.
        assertEquals(upload.url, user.headImg)
        // the stand-in serves the new head image's bytes at the URL it answered
        assertArrayEquals(cropped.readBytes(), java.net.URL(user.headImg).readBytes())
    }

    /** Runs the main looper without following started activities (the crop screen stays a request). */
    private fun idle(millis: Long) {
        // Wall-clock bound: each pass advances the main looper by 100 ms and sleeps 20 ms so work
        // on other threads can post; idle(500) makes at most 25 passes, moving the looper clock up
        // to 2.5 s.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun thePhoneIsChangedAfterAnSmsCheckOfTheNewNumber() {
        val profile = openProfile()
        val adapter = rows(profile)
        // Same position rule as for the name row: data index plus header count.
        UserTestKit.tapRow(profile.mBind.rv, adapter.data.indexOfFirst { it.code == "mobile" } + adapter.headerLayoutCount)
        driver.runUntil { driver.current is PersonalInfoModifyActivity }
        tap(UserTestKit.screen<PersonalInfoModifyActivity>(driver).mBind.roundTvConfirm)
        driver.runUntil { driver.current is ModifyPhoneNumberActivity }
        val phone = UserTestKit.screen<ModifyPhoneNumberActivity>(driver)
        assertEquals(driver.app.getString(R.string.text_input_phone_num), phone.mBind!!.etInput.hint.toString())
        // "12345" is refused with a toast and no code screen opens.
        phone.mBind!!.etInput.setText("12345")
        UserTestKit.screenshot(driver, "phone")
        tap(phone.mBind!!.confirm)
        assertEquals(driver.app.getString(R.string.phone_number_incorrectly_entered), UserTestKit.toast())

        phone.mBind!!.etInput.setText("13900000041")
        tap(phone.mBind!!.confirm)
        driver.runUntil { driver.current is ModifyPhoneVerifyCodeActivity }
        val code = UserTestKit.screen<ModifyPhoneVerifyCodeActivity>(driver)
        UserTestKit.screenshot(driver, "phone-code")
        // No button is tapped; the wait below needs the screen to submit and finish once the new
        // number's code is set.
        code.mBind.etCodeInput.setText(store.lastSmsCode("13900000041"))
        driver.runUntil { user.mobile == "13900000041" && code.isFinishing }

        assertEquals("13900000041", user.mobile)
        // The locally kept personal info must follow the backend.
        assertEquals("13900000041", UserManager.getManager().getPersonalInfo()!!.mobile)
        assertTrue(code.isFinishing)
    }

    @Test
    fun thePasswordIsChangedWithTheOldOneAndTheUserLogsInAgain() {
        UserTestKit.open(driver, "/setting/modifyPassword/page", millis = 0)
        driver.runUntil { driver.current is ModifyPasswordActivity }
        val modify = UserTestKit.screen<ModifyPasswordActivity>(driver)
        UserTestKit.screenshot(driver, "modify-password")
        assertEquals(driver.app.getString(R.string.text_input_old_password), modify.mBind.etOldPwd.hint.toString())
        assertEquals(driver.app.getString(R.string.text_input_new_password), modify.mBind.etNewPwd.hint.toString())
        tap(modify.mBind.tvConfirm)
        // An empty form is refused with the old-password prompt as a toast.
        assertEquals(driver.app.getString(R.string.text_input_old_password), UserTestKit.toast())

        modify.mBind.etOldPwd.setText("wrong-old")
        modify.mBind.etNewPwd.setText("Changed789")
        tap(modify.mBind.tvConfirm)
        // With a wrong old password the backend's message is shown and the stored password stays
        // "Passw0rd!".
        driver.runUntil { UserTestKit.toast() == "old password incorrect" }
        assertEquals("old password incorrect", UserTestKit.toast())
        assertEquals("Passw0rd!", user.password)

        modify.mBind.etOldPwd.setText("Passw0rd!")
        tap(modify.mBind.tvConfirm)
        // A correct change ends every session and sends the app back to login tagged "loginOut".
        driver.runUntil { user.password == "Changed789" && driver.current is LoginByNumActivity }
        assertEquals("Changed789", user.password)
        assertTrue(store.sessionTokens(user.id).isEmpty())
        assertTrue(driver.current is LoginByNumActivity)
        assertEquals("loginOut", driver.current!!.intent.getStringExtra("tag"))
        // Holds when the token is null or empty.
        assertFalse(UserManager.getManager().user.token?.isNotEmpty() == true)
        assertNotNull(driver.backend.lastRequest("df-gw/user/info/bfdPasswordUpdate"))
    }
}
