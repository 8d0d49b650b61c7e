/*
 * Shows a bottom sheet that asks the user to confirm binding a card and reports the outcome to the
 * hosting activity. newInstance serializes the validated card, optional bind parameters and a
 * netBind flag into the arguments, and onViewCreated reads them back, fills the card views and
 * wires the click handlers. The confirm button checks that a physical-card choice was made when
 * one is required. It then either reports straight to the activity's Callback or sends a bind
 * request through the view model and branches on the returned code. That branch can show a prompt
 * popup, and from there log the user out. checkedAgreement is the state shared by the two choice
 * tiles, the confirm check and both result paths.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.popup.BaseBindCardMulitTypePopup
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletConfirmTiedCardPopupBinding
import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.model.params.BindCardParams
import com.alvito.module.wallet.vm.ConfirmTiedCardVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.core.CenterPopupView
import java.text.DecimalFormat

class ConfirmTiedCardFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            cardValideBean: CardValidateModel,
            netBind: Boolean,
            prams: BindCardParams?,
        ): ConfirmTiedCardFragment {
            val fragment = ConfirmTiedCardFragment()
            val bundle = Bundle()
            // Both models travel as JSON strings, so the fragment keeps no object references
            // across recreation; getIntentData parses them back with the same keys.
            bundle.putString("cardValideParams", LocalJsonUtils.bean2Json(cardValideBean))
            if (prams != null) {
                // When prams is null the key is never written, so getIntentData reads null for
                // "bindCardParams".
                bundle.putString("bindCardParams", LocalJsonUtils.bean2Json(prams))
            }
            bundle.putBoolean("netBind", netBind)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The callback is resolved from the hosting activity on first use; if the activity does not
     * implement Callback, call is null and every onSuccess call below is skipped by the safe call.
     */
    private val call: Callback? by lazy { activity as? Callback?}

    private var prams: BindCardParams? = null
    private var netBind: Boolean = false
    private var cardVO: CardValidateModel? = null
    private var VM : ConfirmTiedCardVM? = null

    override fun onStart() {
        super.onStart()
        // Any failure here, such as the dialog not being a BottomSheetDialog or the sheet view
        // lacking CoordinatorLayout params, is swallowed and the sheet keeps its default size.
        kotlin.runCatching {
            val dialog: BottomSheetDialog = getDialog() as BottomSheetDialog
            dialog.setCanceledOnTouchOutside(true)
            val layout = dialog.delegate.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            layout?.apply {
                setBackgroundResource(R.color.base_transparent)
                val params = layoutParams as CoordinatorLayout.LayoutParams
                // The sheet is pinned to three quarters of the screen, e.g. a 2000 px screen gives
                // a 1500 px sheet, and the same value is used as peek height so expanding does not
                // change its size.
                params.height = (ScreenUtils.getScreenHeight() * 0.75).toInt()
                // Reassigning layoutParams makes the view apply the changed height.
                layoutParams = params
                val behavior = BottomSheetBehavior.from(this)
                behavior.peekHeight = (ScreenUtils.getScreenHeight() * 0.75).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // mBind stays nullable, and every later view access goes through safe calls on it.
        mBind = WalletConfirmTiedCardPopupBinding.inflate(layoutInflater, container, false)
        return mBind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView and initListener read cardVO and prams, which getIntentData
        // fills, and bindCard later needs VM.
        VM = ViewModelProvider(this).get(ConfirmTiedCardVM::class.java)
        getIntentData()
        initView()
        initListener()
    }

    private fun getIntentData() {
        val bindCard: String? = arguments?.getString("bindCardParams")
        val cardValid: String? = arguments?.getString("cardValideParams")
        // Comparing with true turns missing arguments into false, which selects the local path on
        // confirm.
        netBind = arguments?.getBoolean("netBind") == true
        prams= LocalJsonUtils.json2bean<BindCardParams>(bindCard, BindCardParams::class.java)
        cardVO= LocalJsonUtils.json2bean<CardValidateModel>(cardValid, CardValidateModel::class.java)
    }

    private var mBind: WalletConfirmTiedCardPopupBinding? = null

    private fun initView() {
        setViewData()
    }

    /**
     * Each field is written only when its value is non-empty; otherwise the layout's default text
     * stays. A type other than "1" or "2" leaves tvUseTotal and tvCardValue untouched.
     */
    private fun setViewData() {
        //卡名称
        if (!TextUtils.isEmpty(cardVO?.kindName)) {
            mBind?.tvCardName?.text = cardVO?.kindName ?: ""
        }
        //卡有效期
        if (!TextUtils.isEmpty(cardVO?.expireDate)) {
            mBind?.tvCardDate?.text = context?.resources?.getString(R.string.append_the_period_of_validity) + " : " + (cardVO?.expireDate ?: "")
        }
        //卡号
        if (!TextUtils.isEmpty(cardVO?.cardNo)) {
            mBind?.tvCardNum?.text = context?.resources?.getString(R.string.text_card_number) + " : " + (cardVO?.cardNo ?: "")
        }


        //添加不同类型的展示逻辑 ，
        if("1" == cardVO?.type){
            //余额有效
            setType1()
        }else if("2" == cardVO?.type){
            //次卡
            setType2()
        }
        //使用说明
        if (!TextUtils.isEmpty(cardVO?.kindDesc)) {
            mBind?.tvUseDes?.text = "温馨提示: " +(cardVO?.kindDesc ?: "")
        }

        //权限展示
        mBind?.easyLlCardPermission?.visibility = if (cardVO?.oneCodeRedemptionStatus == 1 ) View.VISIBLE else View.GONE

    }

    private fun setType1() {
        //余额 可用额度
        val useTotalText:StringBuilder = StringBuilder(context?.resources?.getString(R.string.append_can_used_assets).toString())
        // The unit is appended in parentheses after the label, e.g. "label(unit)".
        if (!TextUtils.isEmpty(cardVO?.unit)) {
            useTotalText.append("(").append(cardVO?.unit).append(")")
        }
        mBind?.tvUseTotal?.text = useTotalText.toString()

        val df = DecimalFormat("0.00")
        // Balance is divided by 100 and shown with two decimals, e.g. 12345 becomes "123.45"; a
        // null balance yields an empty string through the check below instead of "0.00".
        val money = df.format(cardVO?.balance?.div(100.0) ?: 0.0)
        mBind?.let { bind ->
            if (!TextUtils.isEmpty(cardVO?.balance?.toString())) {
                bind.tvCardValue.text = money
            } else {
                bind.tvCardValue.text = ""
            }
        }

    }

    private fun setType2() {
        //可用次数
        val useTotalText:StringBuilder = StringBuilder(context?.resources?.getString(R.string.text_available_times).toString())
        mBind?.tvUseTotal?.text = useTotalText.toString()

        mBind?.let { bind ->
            if (!TextUtils.isEmpty(cardVO?.balance?.toString())) {
                // In this mode the balance is a count and is shown raw with the suffix, e.g. 5
                // becomes "5次".
                bind.tvCardValue.text = (cardVO?.balance.toString()+'次')
            } else {
                bind.tvCardValue.text = ""
            }
        }

    }

    private fun initListener() {

        mBind?.tvTied?.setOnClickListener {
            // needHint is true only for a status of exactly 1; a null cardVO or a null status
            // gives false.
            var needHint=cardVO?.let {
                return@let it.oneCodeRedemptionStatus!=null&& (it.oneCodeRedemptionStatus==1)
            }?:run {false}
            // 0 means neither tile has been tapped; when no choice is required, 0 is passed on
            // unchanged to the callback or the bind request.
            if(needHint&&checkedAgreement==0){
                ToastUtil.show(requireContext(),"请选择是否保留实体卡使用权限")
                return@setOnClickListener
            }
            if (netBind) {
                //网络绑定
                bindCard()
            } else {
                //本地绑定
                call?.onSuccess(cardVO?.cardNo,checkedAgreement)
                dismiss()
            }
        }


        mBind?.ivCancel?.setOnClickListener {
            dismiss()
        }

        //是否保留实体卡使用权限- 1保留 2不保留
        mBind?.easyRlPhysicalCard?.setOnClickListener {
            // Re-tapping the selected tile does nothing. Otherwise it is highlighted, the other
            // tile is reset, and the checkmarks are swapped.
            if(checkedAgreement==1){
                return@setOnClickListener
            }
            checkedAgreement=1
            mBind?.easyRlPhysicalCard?.setStrokeColor(resources.getColor(R.color.col_3fa6ff))
            mBind?.ivPhysicalCard?.setImageResource(R.mipmap.res_physical_card_checked)
            mBind?.easyIvPhysicalCardChoose?.setImageResource(R.mipmap.res_physical_card_choose)

            mBind?.easyRlUnusePhysicalCard?.setStrokeColor(resources.getColor(R.color.col_e5e5e5))
            mBind?.ivUnusePhysicalCard?.setImageResource(R.mipmap.res_unuse_physical_card)

            mBind?.easyIvPhysicalCardChoose?.visibility = View.VISIBLE
            mBind?.easyIvUnusePhysicalCardChoose?.visibility = View.GONE
        }

        mBind?.easyRlUnusePhysicalCard?.setOnClickListener {
            // Same pattern as the keep tile, with the roles reversed.
            if(checkedAgreement==2){
                return@setOnClickListener
            }
            checkedAgreement=2
            mBind?.easyRlUnusePhysicalCard?.setStrokeColor(resources.getColor(R.color.col_3fa6ff))
            mBind?.ivUnusePhysicalCard?.setImageResource(R.mipmap.res_unuse_physical_card_checked)
            mBind?.easyIvUnusePhysicalCardChoose?.setImageResource(R.mipmap.res_physical_card_choose)

            mBind?.easyRlPhysicalCard?.setStrokeColor(resources.getColor(R.color.col_e5e5e5))
            mBind?.ivPhysicalCard?.setImageResource(R.mipmap.res_physical_card)

            mBind?.easyIvPhysicalCardChoose?.visibility = View.GONE
            mBind?.easyIvUnusePhysicalCardChoose?.visibility = View.VISIBLE
        }
    }

    /**
     * Holds 0 until a tile is tapped, then 1 or 2; it is read by the confirm check and sent with
     * both result paths.
     */
    private var checkedAgreement = 0 //1保留 2不保留

    /**
     * 实体卡绑定
     */
    private fun bindCard() {
        // At least one of password or QR code is required; otherwise confirming silently does
        // nothing and the sheet stays open.
        if (TextUtils.isEmpty(prams?.cardPassword) && TextUtils.isEmpty(prams?.cardQrCode)) {
            return
        }
        val data = VM?.cardBindNew(prams?.cardPassword, prams?.cardQrCode,checkedAgreement)
        // Each tap observes a fresh result from cardBindNew, tied to the fragment's lifecycle.
        data?.observe(this) {
            // There are three outcomes. The success code shows a toast, dismisses the sheet and
            // calls back. The listed codes open the prompt popup and keep the sheet open. Any
            // other code shows the server message and dismisses.
            if(TextUtils.equals(it?.code, HttpStatusCode.CODE_00.code)){
                ToastUtil.show(requireContext(), "绑定成功")
                dismiss()
                call?.onSuccess(cardVO?.cardNo,checkedAgreement)
            }else if(TextUtils.equals(it?.code, HttpStatusCode.CODE_13.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_15.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_17.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_22.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_23.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_24.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_25.code)
                || TextUtils.equals(it?.code, HttpStatusCode.CODE_28.code)
            ) {
                showBindCardMulitTypePopup(it?.code)
            } else {
                ToastUtil.show(requireContext(), it?.message.toString())
                dismiss()
            }
        }
    }

    /**
     * 提示框
     */
    private fun showBindCardMulitTypePopup(type: String?) {

        // The popup cannot be closed by touching outside it. Its confirm acts only for CODE_28,
        // which starts logout; confirm for every other code, and cancel, do nothing here.
        BaseBindCardMulitTypePopup.Builder(requireContext())
            .setBindType(type)
            .setCallback(object : BaseBindCardMulitTypePopup.Callback {
                override fun confirm(popup: CenterPopupView, type: String?) {
                    if(type==HttpStatusCode.CODE_28.code){
                        loginOut()
                    }
                }

                override fun cancel(popup: CenterPopupView) {
                }
            })
            .setTouchOutside(false)
            .show()
    }

    private fun loginOut() {
        val data = VM?.loginOut()
        // Logout proceeds only when the result emits a non-null value; a null result leaves the
        // user logged in.
        data?.observe(this) {
            if (it != null) {
                actionLoginOut()
            }
        }
    }

    /**
     * The session is cleared first, then member info, then the login page is opened and every
     * other page except it is finished, and finally this sheet is dismissed.
     */
    private fun actionLoginOut(){
        //执行退出登录操作
        UserManager.getManager().logOut(requireContext(), true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(requireContext(), null, "loginOut")
        StartPageUtils.finishExceptLoginIndexPage()
        dismiss()
    }

    /**
     * onSuccess receives the card number and checkedAgreement, which is 0, 1 or 2.
     */
    interface Callback {
        fun onSuccess(cardNo: String?,checkedAgreement:Int)
    }

}
