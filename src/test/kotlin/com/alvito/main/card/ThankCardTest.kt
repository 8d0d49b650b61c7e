package com.alvito.main.card

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.ui.ChooseColleagueActivity
import backend.CardRoutes
import backend.Store
import com.alvito.baifude.AppDriver
import com.alvito.base.consts.UrlConst
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.activity.card.CardCommentLikeRecieveActivity
import com.alvito.main.activity.card.CardRankActivity
import com.alvito.main.activity.card.CardSelectPersonActivity
import com.alvito.main.activity.card.ChooseCardActivity
import com.alvito.main.activity.card.PersonalCardActivity
import com.alvito.main.activity.card.SendCardActivity2
import com.alvito.main.activity.card.SendCardInputAmountActivity
import com.alvito.main.activity.card.SendRecieveCardDetailActivity
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.card.CardTestSupport.runUntil
import com.alvito.main.card.CardTestSupport.waitForTexts
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.fragment.card.SelectChildAccountBottomFragment
import com.alvito.main.fragment.card.SendCardInputAmountFragment
import com.alvito.lib.shares.widget.BottomSharesPanel
import com.alvito.baifude.mod.webview.ui.fragment.CommonCategoryWebFragment
import com.alvito.baifude.mod.webview.ui.fragment.CommonShopCartWebFragment
import com.alvito.webshow.main.fragment.BottomBuyFragment2
import com.alvito.webshow.main.fragment.BottomSheetFragment
import com.alvito.webshow.main.fragment.MusicListFragment
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** Sending thank cards, my cards, one card, likes and comments, rankings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class ThankCardTest {

    private lateinit var driver: AppDriver
    private lateinit var state: CardRoutes
    private lateinit var me: Store.User
    private lateinit var zhang: Store.User

    @Before
    fun setUp() {
        driver = AppDriver()
        me = CardTestSupport.login(driver)
        state = CardTestSupport.state(driver)
        zhang = state.colleague("zhangwei")
    }

    @After
    fun tearDown() = driver.stop()

    private fun colleagueJson(u: Store.User) = LocalJsonUtils.bean2Json(ColleagueBean().apply {
        id = u.id
        userId = u.id
        userName = u.userName
        account = u.account
        headWords = u.userName
        isDefaultHeadImg = true
    })

    /** A card to a colleague chosen beforehand and one picked, with a design picked on the design page. */
    @Test
    fun sendCardToAColleague() {
        val send = CardTestSupport.open(driver, SendCardActivity2::class.java) { StartPageUtils.startSendCardIndex(it, colleagueJson(zhang)) }
        CardTestSupport.idle(1000)
        // a finger on the heads opens the picker; a second colleague joins the first
        driver.tapAt(send.findViewById(R.id.rv_selected_person))
        runUntil(driver) { driver.current is ChooseColleagueActivity }
        waitForTexts(driver, "李娜")
        driver.tap("李娜")
        driver.tap(driver.current!!.findViewById<TextView>(com.alvito.baifude.mod.getcolleague.R.id.tv_action_ok).text.toString())
        driver.current = send
        runUntil(driver) { driver.visibleTexts().containsAll(listOf("张伟", "李娜")) }
        CardTestSupport.shot(driver, "two-heads")
        // two heads side by side, each with its words in full
        val heads = send.findViewById<RecyclerView>(R.id.rv_selected_person)
        assertTrue(heads.childCount == 2 && heads.getChildAt(1).right <= heads.width)
        val words = listOf("张伟", "李娜").map { w -> CardTestSupport.find<TextView>(heads) { it.isShown && it.text.toString() == w }!! }
        assertTrue(words.all { it.height >= it.lineHeight })

        driver.tap("选择卡片")
        runUntil(driver) { driver.current is ChooseCardActivity }
        val choose = driver.current as ChooseCardActivity
        val designs = choose.findViewById<RecyclerView>(R.id.rv)
        // each design shows its picture, the stand-in's plain placeholder
        runUntil(driver) { designs.childCount == 3 && (0 until 3).all { (designs.getChildAt(it).findViewById<ImageView>(R.id.iv_card).drawable?.intrinsicWidth ?: 0) > 0 } }
        CardTestSupport.shot(driver, "choose-card")
        driver.tapAt(designs.getChildAt(1).findViewById(R.id.iv_card))
        // the picked design, and only it, shows its marker
        assertTrue(runUntil(driver) { (0 until 3).map { designs.getChildAt(it).findViewById<ImageView>(R.id.iv_select).let { m -> m.isShown && m.drawable != null && m.height > 0 } } == listOf(false, true, false) })
        driver.tap("完成")
        // The design page finished with its result; hand it back as the system would.
        ReflectionHelpers.callInstanceMethod<Unit>(send, "onActivityResult",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 1),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, shadowOf(choose).resultCode),
            ReflectionHelpers.ClassParameter.from(Intent::class.java, shadowOf(choose).resultIntent))
        driver.current = send
        CardTestSupport.idle()
        CardTestSupport.shot(driver, "send-card")

        driver.tap("发送")
        runUntil(driver) { driver.latestDialog() != null }
        CardTestSupport.shot(driver, "send-dialog")
        // a finger on close closes the confirmation; send opens it again
        driver.tap("关闭")
        assertTrue(driver.latestDialog() == null)
        driver.tap("发送")
        runUntil(driver) { driver.latestDialog() != null }
        driver.tap("发送")
        runUntil(driver) { state.cards().size == 2 }
        assertEquals(setOf(zhang.id, state.colleague("lina").id), state.cards().map { it.receiverId }.toSet())
        assertTrue(state.cards().all { it.senderId == me.id && it.designCode == state.designs()[1].code })
    }

    /** The send page refuses a card without a receiver, then one without a design. */
    @Test
    fun sendingNeedsReceiverAndDesign() {
        val send = CardTestSupport.open(driver, SendCardActivity2::class.java) { StartPageUtils.startSendCardIndex(it) }
        CardTestSupport.idle(1000)
        driver.tap("发送")
        assertTrue(CardTestSupport.toastTexts().toString(), CardTestSupport.toastTexts().contains(send.getString(R.string.please_select_receiver_toast)))

        val withPerson = CardTestSupport.open(driver, SendCardActivity2::class.java) { StartPageUtils.startSendCardIndex(it, colleagueJson(zhang)) }
        CardTestSupport.idle(1000)
        // the design page's back leaves it without a design
        driver.tap("选择卡片")
        runUntil(driver) { driver.current is ChooseCardActivity }
        driver.tap("返回")
        assertTrue(driver.current!!.isFinishing)
        driver.current = withPerson
        driver.tap("发送")
        assertTrue(CardTestSupport.toastTexts().toString(), CardTestSupport.toastTexts().contains(send.getString(R.string.please_select_card_toast)))
        assertTrue(state.cards().isEmpty())
    }

    /** An amount per person is paid from the one account that covers it, or from the child account chosen. */
    @Test
    fun cardWithAmountIsPaidFromAnAccount() {
        val cash = state.accounts(me.id).first { it.type == CardRoutes.ACCOUNT_CASH }
        val design = state.designs().first()
        fun openAmountPage(): SendCardInputAmountActivity {
            val balance = BalanceConfigBean().apply { accountType = 1; currency = 100.0; currencyStr = "100"; unit = "福豆" }
            val card = ThankCardCategory().apply { id = design.id; thankCardCode = design.code; name = design.name }
            val persons = arrayListOf<MixDepartColleagueBean>(LocalJsonUtils.json2bean(colleagueJson(zhang), ColleagueBean::class.java)!!)
            return CardTestSupport.open(driver, SendCardInputAmountActivity::class.java) {
                SendCardInputAmountActivity.startPage(it, LocalJsonUtils.bean2Json(balance), card, persons)
            }
        }
        var page = openAmountPage()
        CardTestSupport.shot(driver, "amount")
        page.findViewById<EditText>(R.id.et_input_amount).setText("10")
        driver.tap("发送")
        runUntil(driver) { driver.latestDialog() != null }
        driver.tap("发送")
        runUntil(driver) { state.cards().isNotEmpty() }
        assertEquals(10, state.cards().single().amt.toInt())
        assertEquals(90, cash.amount.toInt())

        // A second cash account that covers the amount: the user picks which account pays.
        val child = state.addAccount(me.id, CardRoutes.ACCOUNT_CASH, "子账户", "福豆", 50.0)
        page = openAmountPage()
        page.findViewById<EditText>(R.id.et_input_amount).setText("20")
        driver.tap("发送")
        runUntil(driver) { CardTestSupport.viewWithText(driver, "子账户(福豆)") != null }
        CardTestSupport.shot(driver, "child-account")
        driver.tap("子账户(福豆)")
        CardTestSupport.idle()
        driver.tap(driver.latestDialog()!!.findViewById<TextView>(R.id.tv_scan_send).text.toString())
        runUntil(driver) { driver.latestDialog()?.findViewById<View>(R.id.tv_send) != null }
        driver.tap("发送")
        runUntil(driver) { state.cards().size == 2 }
        assertEquals(30, child.amount.toInt())
        assertEquals(90, cash.amount.toInt())
    }

    /** The legacy flow's own colleague search lists the colleagues (SendCardActivity itself stays out). */
    @Test
    fun legacyColleagueSearch() {
        CardTestSupport.open(driver, CardSelectPersonActivity::class.java) { CardSelectPersonActivity.startPage(it, "[]", 1) }
        val texts = waitForTexts(driver, "张伟", "李娜")
        CardTestSupport.shot(driver, "legacy-search")
        assertTrue(texts.toString(), texts.none { it == me.userName })
    }

    /** My page lists the cards I received by design and one by one. */
    @Test
    fun myCards() {
        state.addCard(zhang.id, me.id, "THANKS", "谢谢你帮我修好了构建")
        CardTestSupport.open(driver, PersonalCardActivity::class.java) {
            StartPageUtils.startThankCardPersonalCardPage(it, LocalJsonUtils.bean2Json(PraiseRankingInfo().createMyself())!!)
        }
        val texts = waitForTexts(driver, "谢谢你帮我修好了构建", "x1")
        CardTestSupport.shot(driver, "my-cards")
        // a finger on the like count likes the card
        val row = CardTestSupport.viewWithText(driver, "谢谢你帮我修好了构建")!!.parent as View
        driver.tapAt(row.findViewById(R.id.tv_thumb_count))
        runUntil(driver) { state.thumbs().any { it.userId == me.id } }
        assertTrue(state.thumbs().any { it.userId == me.id })
        // the refresh layout holds the page: no "content view is empty" text from the library
        assertTrue(texts.toString(), texts.none { it.contains("SmartRefreshLayout") })
        // The received designs show as pictures with their counts; the card shows its sender.
        assertTrue(texts.toString(), texts.contains("x1") && texts.contains("张伟"))
    }

    /** One card: a like (once only) and a comment are stored by the stand-in. */
    @Test
    fun likeAndCommentOneCard() {
        val card = state.addCard(zhang.id, me.id, "GREAT_JOB", "方案写得真好")
        val page = CardTestSupport.open(driver, SendRecieveCardDetailActivity::class.java) {
            SendRecieveCardDetailActivity.startPage(it, card.id, me.id)
        }
        waitForTexts(driver, "方案写得真好")
        CardTestSupport.shot(driver, "card-detail")
        driver.tap("点赞")
        runUntil(driver) { state.thumbs().isNotEmpty() }
        assertEquals(me.id, state.thumbs().single().userId)

        driver.tap("评论")
        waitForTexts(driver, "太棒了")
        CardTestSupport.shot(driver, "comment")
        // a finger on close closes the sheet; comment opens it again
        driver.tap("关闭")
        assertTrue(runUntil(driver) { driver.latestDialog() == null })
        driver.tap("评论")
        waitForTexts(driver, "太棒了")
        driver.tap("太棒了")
        driver.tap("发表")
        runUntil(driver) { state.comments().isNotEmpty() }
        assertEquals("GREAT", state.comments().single().let { c -> if (c.labelId == 1L) "GREAT" else "?" })
    }

    /** A rotation with the comment sheet open rebuilds the page and closes the sheet; the other sheets and tab pages rebuild as the system does it. */
    @Test
    fun sheetsSurviveRecreation() {
        val card = state.addCard(zhang.id, me.id, "GREAT_JOB", "方案写得真好")
        val page = CardTestSupport.open(driver, SendRecieveCardDetailActivity::class.java) {
            SendRecieveCardDetailActivity.startPage(it, card.id, me.id)
        }
        waitForTexts(driver, "方案写得真好")
        driver.tap("评论")
        waitForTexts(driver, "太棒了")
        // the app came through its splash page, so the page rebuilds in place
        UrlConst.reStart = 1
        try {
            driver.current = ReflectionHelpers.getField<List<ActivityController<*>>>(driver, "controllers").last { it.get() === page }.recreate().get()
        } finally {
            UrlConst.reStart = 0
        }
        waitForTexts(driver, "方案写得真好")
        assertTrue(driver.latestDialog() == null)
        for (c in listOf(SelectChildAccountBottomFragment::class.java, SendCardInputAmountFragment::class.java, BottomSharesPanel::class.java,
                CommonCategoryWebFragment::class.java, CommonShopCartWebFragment::class.java, MusicListFragment::class.java,
                BottomSheetFragment::class.java, BottomBuyFragment2::class.java)) {
            FragmentFactory().instantiate(c.classLoader!!, c.name)
        }
    }

    /** The likes and comments I received, marked read when I look at them. */
    @Test
    fun likesAndCommentsReceived() {
        val card = state.addCard(zhang.id, me.id, "THANKS", "谢谢")
        state.addThumb(card.id, zhang.id)
        state.addComment(card.id, zhang.id, "SHARE")
        CardTestSupport.open(driver, CardCommentLikeRecieveActivity::class.java) {
            CardCommentLikeRecieveActivity.statPage(it, 0, me.id, -1)
        }
        waitForTexts(driver, "张伟")
        CardTestSupport.shot(driver, "likes")
        runUntil(driver) { state.thumbs().all { it.read } }
        assertTrue(state.thumbs().all { it.read })
    }

    /** The ranking lists colleagues by the cards they received, most first. */
    @Test
    fun rankings() {
        val lina = state.colleague("lina")
        state.addCard(me.id, zhang.id, "THANKS", "1")
        state.addCard(lina.id, zhang.id, "THANKS", "2")
        state.addCard(zhang.id, lina.id, "TEAMWORK", "3")
        CardTestSupport.open(driver, CardRankActivity::class.java) { StartPageUtils.startThankCardRankPage(it) }
        runUntil(driver) { driver.visibleTexts().containsAll(listOf("张伟", "李娜")) }
        val texts = driver.visibleTexts()
        CardTestSupport.shot(driver, "ranking")
        assertTrue(texts.toString(), texts.indexOf("张伟") in 0 until texts.indexOf("李娜"))
    }
}
