package com.alvito.module.wallet

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.Store
import backend.WalletRoutes
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.user.modelresponse.UserModel
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Helpers of the wallet tests: a logged-in user stored the way LoginByNumActivity.loginSuccess
 * stores it, the wallet state of the stand-in, opening a screen through its route, and waiting.
 */
object WalletSupport {

    const val MOBILE = "13800000000"

    /** Opens a session at the stand-in for the seed user and stores the user as a login does. */
    fun login(driver: AppDriver): Store.User {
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
        UserManager.getManager().user.userId = user.id
        MmkvHelper.getInstance().putObject("companyInfo", UserManager.getManager().user)
        MmkvHelper.getInstance().putObject("user_account_key", UserManager.getManager().user)
        MemberInfoManager.saveDomainInfo(model.toDomainModel())
        // a single-budget company unless a test says otherwise (the stored mode outlives a test)
        MemberInfoManager.saveBudgetCompanyInfo(BudgetCompanyInfoModel(platformMode = 1))
        return user
    }

    fun state(driver: AppDriver): WalletRoutes.State = driver.backend.area(WalletRoutes.State::class.java)

    /** Removes the seeded wallet of a user, so a test builds its own. */
    fun clear(driver: AppDriver, userId: Long) {
        val st = state(driver)
        synchronized(st) {
            st.accounts.removeIf { it.userId == userId }
            st.cards.removeIf { it.userId == userId }
            st.coupons.removeIf { it.userId == userId }
            st.flows.removeIf { it.userId == userId }
            st.envelopes.values.removeIf { it.toUserId == userId }
        }
    }

    /** Starts a screen the way the app does ([start] calls StartPageUtils) and opens the activity it asked for. */
    fun <T : Activity> open(driver: AppDriver, cls: Class<T>, start: (Context) -> Unit): T {
        start(driver.app)
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return driver.start(cls, next)
    }

    /** Runs until [done] holds or [millis] pass; returns whether it held. */
    fun idleUntil(millis: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits until every text is visible on the current screen; returns the visible texts. */
    fun waitForTexts(driver: AppDriver, vararg texts: String): List<String> {
        driver.runUntil(30000) { driver.visibleTexts().let { v -> texts.all { t -> v.any { it.contains(t) } } } }
        return driver.visibleTexts()
    }

    /** A screenshot for a person to look at, when /work/tmp/wallet-shots exists. */
    fun shot(driver: AppDriver, name: String) {
        val dir = File("/work/tmp/wallet-shots")
        if (dir.isDirectory) driver.screenshot(File(dir, "$name.png"))
    }

    /** The rows of the list [id] on the current screen that a person sees: the list and each row have a size and lie in the window. */
    fun shownRows(driver: AppDriver, id: Int): List<View> {
        val rv = find<androidx.recyclerview.widget.RecyclerView>(driver.current!!.window.decorView) { it.id == id }
            ?: return emptyList()
        if (!rv.isShown || rv.width == 0 || rv.height == 0) return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) }
    }

    /** The first view under [root] of type [T] that [match] accepts (depth first). */
    inline fun <reified T : View> find(root: View?, noinline match: (T) -> Boolean = { true }): T? =
        findView(root, T::class.java, match)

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

/** Picks row [index] of the wheel in the open popup and confirms, as a person scrolling the wheel would. */
fun pickInPopup(driver: AppDriver, index: Int) {
    val root = driver.latestDialog()!!.window!!.decorView
    val wheel = WalletSupport.find<com.contrarywind.view.WheelView>(root)!!
    wheel.currentItem = index
    val x = wheel.width / 2f
    val y = wheel.height / 2f
    val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0)
    val up = android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0)
    wheel.dispatchTouchEvent(down)
    wheel.dispatchTouchEvent(up)
    repeat(10) {
        WalletSupport.idleUntil(100) { false }
        wheel.computeScroll()
    }
    driver.tap(driver.app.getString(R.string.text_confirm))
}
