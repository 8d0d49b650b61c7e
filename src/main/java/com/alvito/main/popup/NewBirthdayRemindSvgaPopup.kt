/*
 * Shows a full-screen birthday reminder for the first user in the model's list, with a title built
 * from the user's name or account, an avatar and an SVGA animation decoded from a fixed URL.
 * onCreate binds the inflated layout once and passes that same binding to the data, listener and
 * animation steps. The greeting button opens the user's web link and closes the popup, and the
 * close button only closes it. Each dismissal is passed on to the caller through DismissCallBack
 * from onDismiss.
 */
package com.alvito.main.popup

import android.content.Context
import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.svg.SVGAParser
import com.alvito.lib.svg.SVGAVideoEntity
import com.alvito.main.R
import com.alvito.main.databinding.MainNewBirthdayRemindSvgaDialogBinding
import com.alvito.main.model.BirthdayReminderPopupVO
import com.alvito.main.model.UserInfoBaseVO
import com.lxj.xpopup.impl.FullScreenPopupView
import java.net.MalformedURLException
import java.net.URL

/**
 * @Description 新生日祝福弹窗
 */
class NewBirthdayRemindSvgaPopup(
    private val ctx: Context,
    private val model: BirthdayReminderPopupVO,
    private val dismissCallBack: DismissCallBack
) : FullScreenPopupView(ctx) {

    /**
     * The popup framework inflates this layout into popupImplView, and the binding in initView
     * depends on its view ids.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.main_new_birthday_remind_svga_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // Binds the view that is already inflated rather than inflating a new one, so this must
        // run after super.onCreate() has set popupImplView.
        val mBind = MainNewBirthdayRemindSvgaDialogBinding.bind(popupImplView)
        initData(mBind)
        loadSvgAnimation(mBind)
    }

    private fun initData(mBind: MainNewBirthdayRemindSvgaDialogBinding) {
        // With a null or empty list the method returns early: the title and avatar keep their
        // layout defaults, and neither button gets a click listener.
        if (model.userInfoBaseVO == null || model.userInfoBaseVO?.isEmpty() == true) {
            return
        }
        model.userInfoBaseVO?.let { userInfoBaseVOS ->
            val userInfoVO = userInfoBaseVOS[0]
            showUserName(mBind, userInfoVO)
            showHeadImg(mBind, userInfoVO)
            initListener(mBind, userInfoVO)
        }

    }

    private fun showHeadImg(
        mBind: MainNewBirthdayRemindSvgaDialogBinding,
        userInfoBaseVO: UserInfoBaseVO
    ) {
        // A default avatar shows the head-portrait word over a white fill, and an empty word
        // leaves the text view as laid out.
        if (userInfoBaseVO.isDefaultHeadImg) {
            if (!userInfoBaseVO.headPortraitWordsPic.isNullOrEmpty()) {
                mBind.tvHeaderWord.text = userInfoBaseVO.headPortraitWordsPic
            }
            mBind.ivHeader.setImageResource(R.color.col_ffffff)

        } else {
            // A custom avatar loads signPic through Glide and clears the word text so it does not
            // sit over the picture; an empty signPic leaves the image view untouched.
            if (!userInfoBaseVO.signPic.isNullOrEmpty()) {
                Glide.with(mBind.ivHeader).load(userInfoBaseVO.signPic).into(mBind.ivHeader)
            }
            mBind.tvHeaderWord.text = ""

        }

    }

    private fun showUserName(
        mBind: MainNewBirthdayRemindSvgaDialogBinding,
        userInfoBaseVO: UserInfoBaseVO
    ) {

        val userName = userInfoBaseVO.userName

        // The title is the name, a line break, then the localized birthday text. The account is
        // used when the name is empty, and if both are empty the layout's title stays.
        if (!userName.isNullOrEmpty()) {
            mBind.tvBfdNewBirthdayRemindTitle.text =
                userInfoBaseVO.userName + "\n" + context.getString(R.string.text_todays_birthday)
        } else {

            val account = userInfoBaseVO.account
            if (!account.isNullOrEmpty()) {
                mBind.tvBfdNewBirthdayRemindTitle.text =
                    userInfoBaseVO.account + "\n" + context.getString(R.string.text_todays_birthday)
            }
        }
    }

    private fun initListener(
        mBind: MainNewBirthdayRemindSvgaDialogBinding,
        userInfoBaseVO: UserInfoBaseVO
    ) {
        mBind.tvBfdNewBirthdayRemindSendGreeting.setOnClickListener {
            // With an empty h5Link the tap does nothing and the popup stays open; it closes only
            // after navigation has started.
            if (!userInfoBaseVO.h5Link.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(context, userInfoBaseVO.h5Link, "")
                dismiss()
            }

        }
        mBind.ivBfdNewBirthdayRemindClose.setOnClickListener {
            dismiss()

        }
    }

    private fun loadSvgAnimation(mBind: MainNewBirthdayRemindSvgaDialogBinding) {
        try {
            // The shared parser is initialised with the context before decoding, and the result
            // arrives later through the ParseCompletion callback.
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL("https://assets.example/end/src/birth-bubble.svga"),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The decoded animation must be attached before startAnimation is called,
                        // or there is nothing to play.
                        mBind.svgaIvBfdNewBirthdayRemindImage.setVideoItem(videoItem)
                        mBind.svgaIvBfdNewBirthdayRemindImage.startAnimation()
                    }

                    override fun onError() {

                    }
                })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The caller is notified after the parent class has finished its own dismiss handling.
        dismissCallBack.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }


}
