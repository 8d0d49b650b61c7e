package com.alvito.plumbing

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.user.modelresponse.UserModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Test helpers of the plumbing, city and scanner tests: a logged-in user stored the way
 * LoginByNumActivity.loginSuccess stores it, and view lookups.
 */
object PlumbingSupport {

    const val MOBILE = "13800000000"

    /** Opens a session at the stand-in for the seed user and stores the user as a login does. */
    fun storeLoggedInUser(driver: AppDriver) {
        val store = driver.backend.store()
        val user = store.usersByMobile(MOBILE)[0]
        val token = store.createSession(user.id)
        val session = store.session(token)
        val company = store.company(user.companyId)
        val model = UserModel().apply {
            this.token = token
            accessDomainInfo = session.accessDomain
            shortDomain = company.shortDomain
            this.company = company.name
            loginName = user.account
            mobile = user.mobile
            active = true
        }
        model.initAlvitoUser()
        UserManager.getManager().user.companyId = company.id.toInt()
        MmkvHelper.getInstance().putObject("companyInfo", UserManager.getManager().user)
        MmkvHelper.getInstance().putObject("user_account_key", UserManager.getManager().user)
        MemberInfoManager.saveDomainInfo(model.toDomainModel())
    }

    /**
     * Runs the main looper for [millis] of app time and lets the network threads work, without
     * starting the activities the app starts (they stay queued for shadowOf(app).nextStartedActivity).
     */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs until [done] holds or [millis] pass; returns whether it held. */
    fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** A screenshot for a person to look at, when /work/tmp/plumbing-shots exists. */
    fun shot(driver: AppDriver, name: String) {
        val dir = File("/work/tmp/plumbing-shots")
        if (dir.isDirectory) driver.screenshot(File(dir, "$name.png"))
    }

    /** The first view under [root] of type [T] that [match] accepts (depth first). */
    inline fun <reified T : View> find(root: View?, noinline match: (T) -> Boolean = { true }): T? =
        findView(root, T::class.java, match)

    /** The showing dialog that holds a text view reading [text]; null when none shows it. */
    fun shownDialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && find<TextView>(d.window?.decorView) { it.text?.toString() == text } != null
    }

    fun <T : View> findView(root: View?, type: Class<T>, match: (T) -> Boolean): T? {
        if (root == null) return null
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findView(root.getChildAt(i), type, match)?.let { return it }
            }
        }
        return null
    }
}
