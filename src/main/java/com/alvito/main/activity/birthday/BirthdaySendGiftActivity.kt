/*
 * Shows a page for sending a birthday gift to the recipients passed in the launching Intent as
 * JSON. The gift and recipient list are parsed once, then the view model is asked for gift
 * details, and only when that result arrives are the gift image, amount, recipient avatars and
 * names filled in. On send, category 1 first asks for an account balance check on the total
 * amount; depending on the returned code it shows a toast, sends directly, or opens a sub-account
 * picker whose choice becomes the accountId of the send. mGiftVO and mReceiveUserIdList are
 * written only in getIntentData and read by every later step, while startPage writes the two
 * extras that getIntentData reads.
 */
package com.alvito.main.activity.birthday

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.databinding.MainActivityBirthdaySendGiftBinding
import com.alvito.main.fragment.card.SelectChildAccountBottomFragment
import com.alvito.main.model.BirthdayGift
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.UserAccountAmtModel
import com.alvito.main.model.UserAccountAmtResult
import com.alvito.main.viewmodel.BirthdaySendGiftVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description 赠送祝福礼物
 */
class BirthdaySendGiftActivity :
    BaseVBNoTitleActivity<BirthdaySendGiftVM, MainActivityBirthdaySendGiftBinding>() {

    /**
     * Stays null when either extra is missing or the gift JSON fails to parse; initData
     * dereferences it with !!, so the page relies on a valid params extra.
     */
    private var mGiftVO: BirthdayGift? = null
    /**
     * Order matters: the first three entries get avatar slots and the first two get their names
     * shown.
     */
    private var mReceiveUserIdList = ArrayList<BirthdayPersonModel>()

    /**
     * Intent data must be parsed before initData and the listeners, because both read the parsed
     * gift and recipients.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        setStatusBar()
        getIntentData()
        initData()
        initListener()
    }


    private fun setStatusBar() {
        ImmersionBar.with(this).barColor(R.color.col_00000000).navigationBarColor(R.color.col_00000000).fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }


    /**
     *获取跳转所携带的参数
     */
    private fun getIntentData() {


        val paramsJson = intent.getStringExtra("params")
        val listJson = intent.getStringExtra("list")
        // Both extras are required; if either is null or empty nothing is parsed and both fields
        // keep their initial values.
        if (listJson.isNullOrEmpty() || paramsJson.isNullOrEmpty()) return

        // Parse errors are swallowed; if the list parses but the gift does not, the recipients are
        // kept and mGiftVO stays null.
        try {
            // The TypeToken keeps the generic element type so Gson builds BirthdayPersonModel
            // items for the list.
            val type = object : TypeToken<ArrayList<BirthdayPersonModel>>() {}.type
            val receives: ArrayList<BirthdayPersonModel> = Gson().fromJson(listJson, type)
            mReceiveUserIdList.addAll(receives)

            // 限定指定的类型
            val typeGift = object : TypeToken<BirthdayGift>() {}.type
            mGiftVO = Gson().fromJson<BirthdayGift>(paramsJson, typeGift)
        } catch (ex: Throwable) {
        }
    }

    /**
     * 加载初始化数据
     */
    private fun initData() {
        // 赠送生日礼物
        mVM.giftQueryDetail(mGiftVO!!.id)
            .observe(this) {
                // The emitted value is not used here; the view is filled from mGiftVO and the
                // recipient list.
                setDataView()
            }
    }

    /**
     * 获取余额是否足够
     */
    private fun getUserAccountAmt(category: Int, amount: String) {
        // amount is the total for all recipients, already converted to a string by the caller.
        mVM.getUserAccountAmt(category, amount)
            .observe(this) {
                checkChildAccount(it)
            }
    }

    /**
     * 初始化按钮的点击事件
     */
    private fun initListener() {
        // 设置导航栏
        XTopToolBar.Builder(mBind!!.toolbar)
            .setImgLeftClick { finish() }
            .applys()

        // 确认赠送
        mBind?.tvSend?.setOnClickListener {
            // Only category 1 needs a balance check, on the per-recipient amount times the
            // recipient count, e.g. 10 each for 3 recipients checks 30.
            if (mGiftVO?.category == 1) {
                getUserAccountAmt(
                    mGiftVO!!.category,
                    (mGiftVO!!.amount * mReceiveUserIdList.size).toString()
                )
            } else {
                // Other categories send at once with no account id.
                sendGift(null)
            }

        }
    }

    /**
     * 校验sv账户的余额
     */
    private fun checkChildAccount(vo: UserAccountAmtResult?) {
        // A null result is handled the same as an insufficient balance.
        if (vo == null) {
            ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
        } else {
            // Codes 0 and 2 show the insufficient-balance toast, 1 sends without an account id, 3
            // opens the sub-account picker; any other code does nothing.
            when (vo.code) {
                0 -> {
                    ToastUtil.show(
                        this,
                        resources.getString(R.string.insufficient_account_balance_toast)
                    )
                }
                1 -> {
                    sendGift(null)
                }
                2 -> {
                    ToastUtil.show(
                        this,
                        resources.getString(R.string.insufficient_account_balance_toast)
                    )
                }
                3 -> {
                    // 展示子账户列表选择弹窗
                    showSelectChildPop(vo.lists)
                }
            }
        }
    }

    /**
     * 展示子账资金选择弹窗
     */
    private fun showSelectChildPop(lists: ArrayList<UserAccountAmtModel>?) {
        SelectChildAccountBottomFragment.showFragment(
            supportFragmentManager,
            lists,
            object : SelectChildAccountBottomFragment.OnSelectedCallback {
                // The account chosen in the picker is passed straight to the send request.
                override fun onSelect(accountId: Long?) {
                    sendGift(accountId)
                }
            },
            false
        )
    }

    /**
     * 赠送礼物
     */
    private fun sendGift(accountId: Long?) {
        val content = mBind?.etContent?.text.toString()
        // Sending requires a parsed gift and at least one recipient; otherwise the tap does
        // nothing.
        if (mGiftVO == null) return
        if (mReceiveUserIdList.isEmpty()) return

        val tempContent = if (content.isEmpty()) "" else content
        // The loading state shown here is cleared in the observer whether or not the send
        // succeeded.
        showLoading(false)
        mVM.sendBirthdayGift(mGiftVO!!.id, tempContent, mReceiveUserIdList, accountId)
            .observe(this) {
                showContent()
                // Only a true result opens the success page; on false the user stays here with the
                // entered message.
                if (it) {
                    startActivity(Intent(this, SendGiftSuccessActivity::class.java))
                }
            }
    }

    /**
     * 设置界面数据
     */
    @SuppressLint("SetTextI18n")
    private fun setDataView() {
        if (mGiftVO != null && mBind != null) {
            // 设置礼物图片信息
            if (!TextUtils.isEmpty(mGiftVO!!.picUrl)) {
                Glide
                    .with(mBind!!.ivGift)
                    .load(mGiftVO!!.picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mBind!!.ivGift)
            }


            // 设置礼物的名称
            if (!TextUtils.isEmpty(mGiftVO!!.name)) {
                mBind?.giftName?.text = mGiftVO!!.name
            }

            // Only categories 1, 2 and 4 make the amount row visible; any other category leaves it
            // as the layout defines it.
            when (mGiftVO!!.category) {
                1, 2, 4 -> {
                    mBind?.llAmtContainer?.visibility = View.VISIBLE
                    when (mGiftVO!!.category) {
                        2 -> {
                            // Category 2 shows the amount as whole points, truncated, e.g. 12.9
                            // shows 12.
                            mBind?.tvAmtNumber?.text = mGiftVO!!.amount.toInt().toString()
                            mBind?.tvAmtUnit?.text =
                                resources.getString(R.string.text_word_integral)
                        }

                        // Categories 1 and 4 keep decimals but drop trailing zeros, and take the
                        // unit text from the gift.
                        1, 4 -> {
                            // 礼物类型的处理
                            try {
                                if (mGiftVO != null) {
                                    mBind?.tvAmtNumber?.text =
                                        subZeroAndDot(mGiftVO!!.amount.toString())
                                }
                            } catch (ex: Throwable) {
                            }
                            mBind?.tvAmtUnit?.text = mGiftVO!!.unit
                        }
                    }
                }
            }
            // 设置鸿蒙字体
            mBind?.tvAmtNumber?.setTypeface(HarmonyUtils.getHarmonyFonts())

            // 赠送人列表
            if (mReceiveUserIdList.isNotEmpty()) {
                setReceivesInfo()
            }

            // 设置初始值
            if (!TextUtils.isEmpty(mGiftVO?.giftLeaveMessage)) {
                // The saved leave message is prefilled only when non-empty, so the input keeps its
                // layout default otherwise.
                mBind?.etContent?.setText(mGiftVO!!.giftLeaveMessage)
            }
        }
    }

    /**
     * 去掉小数点后面的0
     */
    private fun subZeroAndDot(s: String): String {
        var subStr = s
        // Trimming runs only when a dot appears after the first character, so an integer string
        // like 100 keeps its zeros.
        if (subStr.indexOf(".") > 0) {
            // The anchored pattern removes every trailing zero, e.g. 12.50 becomes 12.5 and 30.0
            // becomes 30.
            subStr = subStr.replace("0+?$".toRegex(), "")//去掉多余的0
            // A dot left at the end is removed, so 30. becomes 30.
            subStr = subStr.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
        }
        return subStr
    }

    /**
     * 设置接受人的头像与昵称
     */
    @SuppressLint("SetTextI18n")
    private fun setReceivesInfo() {
        // 设置头像
        val sendUserInfo1 = mReceiveUserIdList[0]
        // For each shown recipient, a default avatar shows the headWords text and otherwise the
        // headImg URL is loaded into the image slot.
        if (sendUserInfo1.isDefaultHeadImg) {
            if (!TextUtils.isEmpty(sendUserInfo1.headWords)) {
                mBind?.rlReceives?.tvHeaderWordFirst?.text = sendUserInfo1.headWords
            }
        } else {
            if (!TextUtils.isEmpty(sendUserInfo1.headImg)) {
                Glide
                    .with(this)
                    .load(sendUserInfo1.headImg)
                    .into(mBind!!.rlReceives.ivHeaderFirst)
            }
        }

        // The second and third slots start hidden and are shown only when that many recipients
        // exist.
        if (mReceiveUserIdList.size > 1) {
            mBind?.rlReceives?.rlHeaderSecond?.visibility = View.VISIBLE
            val sendUserInfo2 = mReceiveUserIdList[1]
            if (sendUserInfo2.isDefaultHeadImg) {
                if (!TextUtils.isEmpty(sendUserInfo2.headWords)) {
                    mBind?.rlReceives?.tvHeaderWordSend?.text = sendUserInfo2.headWords
                }
            } else {
                if (!TextUtils.isEmpty(sendUserInfo2.headImg)) {
                    Glide
                        .with(this)
                        .load(sendUserInfo2.headImg)
                        .into(mBind!!.rlReceives.ivHeaderSend)
                }
            }
        }

        if (mReceiveUserIdList.size > 2) {
            mBind?.rlReceives?.rlHeaderThird?.visibility = View.VISIBLE
            val sendUserInfo3 = mReceiveUserIdList[2]
            if (sendUserInfo3.isDefaultHeadImg) {
                if (!TextUtils.isEmpty(sendUserInfo3.headWords)) {
                    mBind?.rlReceives?.tvHeaderWordThird?.text = sendUserInfo3.headWords
                }
            } else {
                if (!TextUtils.isEmpty(sendUserInfo3.headImg)) {
                    Glide
                        .with(this)
                        .load(sendUserInfo3.headImg)
                        .into(mBind!!.rlReceives.ivHeaderThird)
                }
            }
        }

        // The fourth slot is shown only as a marker for more than three recipients; no recipient
        // data is put into it.
        if (mReceiveUserIdList.size > 3) {
            mBind?.rlReceives?.rlHeaderForth?.visibility = View.VISIBLE
        }

        // 设置用户昵称
        val builder = StringBuilder()
        // Each name falls back to the account when userName is empty; if both are empty nothing is
        // appended for that recipient.
        if (!TextUtils.isEmpty(mReceiveUserIdList[0].userName)) {
            builder.append(mReceiveUserIdList[0].userName)
        } else {
            if (!TextUtils.isEmpty(mReceiveUserIdList[0].account)) {
                builder.append(mReceiveUserIdList[0].account)
            }
        }

        if (mReceiveUserIdList.size > 1) {
            if (!TextUtils.isEmpty(mReceiveUserIdList[1].userName)) {
                // The separator is added only when the second recipient has a name or account to
                // show.
                builder.append("、").append(mReceiveUserIdList[1].userName)
            } else {
                if (!TextUtils.isEmpty(mReceiveUserIdList[1].account)) {
                    builder.append("、").append(mReceiveUserIdList[1].account)
                }
            }

        }

        // With more than two recipients, only two names are listed, followed by the wait string,
        // the total count and the person string, e.g. five recipients append the total 5, not the
        // three unnamed ones.
        if (mReceiveUserIdList.size > 2) {
            builder.append(
                resources.getString(R.string.text_single_word_wait)
                        + mReceiveUserIdList.size.toString()
                        + resources.getString(
                    R.string.text_single_word_person
                )
            )
        }

        mBind?.rlReceives?.tvReceiveName?.text = builder


        // 设置接受时间
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // The receive time is the device's current date in the default time zone, not a value from
        // the gift or recipients.
        val date = sdf.format(Date())
        mBind?.rlReceives?.tvReceiveTime?.text =
            date + resources.getString(R.string.text_single_word_receive)
    }


    companion object {

        /**
         * 启动器
         */
        fun startPage(ctx: Context, gift: BirthdayGift, users: ArrayList<BirthdayPersonModel>) {
            // The extra keys params and list must match the ones getIntentData reads, and both
            // values are serialized to JSON here.
            val intent = Intent(ctx, BirthdaySendGiftActivity::class.java)
            intent.putExtra("params", LocalJsonUtils.bean2Json(gift))
            intent.putExtra("list", LocalJsonUtils.bean2Json(users))
            ctx.startActivity(intent)
        }
    }
}
