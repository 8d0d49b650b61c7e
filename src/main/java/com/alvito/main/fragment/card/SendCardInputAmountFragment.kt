/*
 * Shows a bottom sheet where the user enters a per-recipient amount and a message for a thank
 * card, then sends it. The nested Delegate collects the inputs and copies them into a new
 * fragment. On creation, initView, initData and initListener fill the title, balance line and
 * running total from those inputs, and every edit of the amount recomputes mTotalAmt. Send checks
 * the inputs against that total, builds a ThankCardPopupVO, and shows a preview dialog. Only the
 * preview's doSend reaches netSendCard and the view model.
 */
package com.alvito.main.fragment.card

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.fragment.VMLoadBottomDialogFragment
import com.alvito.common.utils.NumberUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.activity.card.PersonalCardActivity
import com.alvito.main.databinding.MainSendCardInutAmountPopupBinding
import com.alvito.main.dialog.praise.SendThankCardDialog
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.viewmodel.SendPraiseCardVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Bottom sheet for choosing a per-recipient amount and message before sending a thank card. It is
 * created and shown only through Delegate, which supplies its inputs. A sheet the system restores
 * has no inputs, so it closes itself.
 */
class SendCardInputAmountFragment : VMLoadBottomDialogFragment<SendPraiseCardVM>(){


    /**
     * Created in onCreate; netSendCard uses it to send the card and observes the result.
     */
    private lateinit var mVM:SendPraiseCardVM

    /**
     * Assigned in getLayoutRootView. Every other use goes through safe calls, so code that runs
     * without a view does nothing.
     */
    var mBind:MainSendCardInutAmountPopupBinding? = null


    /**
     * Delegate.show copies its four inputs in once, before showing. Later calls to the
     * Delegate's setters do not reach an already-built fragment.
     */
    var mType = 0
    var mColleagues: ArrayList<BirthdayPersonModel>? = null
    /**
     * The sum shown to the user: recipient count times the per-person amount. setUsedAmount writes
     * it and checkParams compares it with the balance. For example, 3 recipients at 50 each give
     * 150.
     */
    var mTotalAmt = 0L
    var mAccount: MyAccountInfoModel? = null
    /**
     * Private, yet Delegate.show can still set it because a nested class may reach its outer
     * class's private members. It supplies the default message, the background picture and the
     * card code.
     */
    private var mCard: ThankCardCategory? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL,R.style.main_TransBottomSheetDialog);
        mVM = ViewModelProvider(this).get(SendPraiseCardVM::class.java)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Stretches the sheet container to full height. After layout, it also sets the peek height to
     * the content's measured height so the sheet opens showing all of it.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val view = view
        if (view != null) {
            // Posted because measuredHeight is still 0 until the first layout pass has run.
            view.post {
                // The content's parent is the sheet container, and its CoordinatorLayout params
                // carry the BottomSheetBehavior.
                val parent = this@SendCardInputAmountFragment.view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                bottomSheetBehavior.peekHeight = requireView().measuredHeight
                parent.setBackgroundColor(Color.WHITE)
            }
        }
    }

    override fun getLayoutRootView(inflater : LayoutInflater): View {
        mBind = MainSendCardInutAmountPopupBinding.inflate(inflater)
        return mBind!!.root
    }

    /**
     * initListener runs last, so the amount watcher is attached only after initData has drawn the
     * starting total of 0.
     */
    override fun afterCreated(view : View, savedInstanceState : Bundle?) {
        initView()
        initData()
        initListener()
    }

    private fun initView(){
        // Type 1 titles the sheet with the account's own unit, and the title stays unchanged if
        // that unit is empty. Any other type uses the points wording.
        if(mType == 1) {
            if(!TextUtils.isEmpty(mAccount?.unit)){
                mBind?.tvTitle?.text = resources.getString(R.string.text_word_handsel)+mAccount?.unit
            }
        }else{
            mBind?.tvTitle?.text = resources.getString(R.string.text_handsel_integral)
        }
    }

    private fun initData(){
        // With no recipients, the count view keeps its layout text.
        if(!mColleagues.isNullOrEmpty()){
            mBind?.tvCollageCount?.text = mColleagues!!.size.toString()
        }
        setAccountInfo()
        mBind?.etInputMessage?.setText(mCard?.defaultMsg)
        setUsedAmount(true,0)
    }

    /**
     * Builds the line showing the available balance, formed as an opening bracket, the balance and
     * its unit, with the number in a highlight colour. With no account, both this line and the
     * unit label keep their layout text.
     */
    private fun setAccountInfo(){
        if(mAccount == null)return
        val builder= SimplifySpanBuild()
        builder.append(
            SpecialTextUnit(
                "（"+resources.getString(R.string.append_can_be_send),
                ContextCompat.getColor(requireContext(), R.color.col_989898),
                14f
            )
        )
        if(mType == 1){
            mBind?.tvAmountUnit?.text = mAccount?.unit
            builder.append(
                SpecialTextUnit(
                    " ${mAccount?.beansString} ",
                    ContextCompat.getColor(requireContext(), R.color.col_be874a),
                    14f
                )
            )

            builder.append(
                SpecialTextUnit(
                    mAccount?.unit+")",
                    ContextCompat.getColor(requireContext(), R.color.col_989898),
                    16f
                )
            )
        }else{
            mBind?.tvAmountUnit?.text = resources.getString(R.string.text_word_integral)
            builder.append(
                SpecialTextUnit(
                    " ${mAccount?.points?.toLong()} ",
                    ContextCompat.getColor(requireContext(), R.color.col_be874a),
                    14f
                )
            )

            builder.append(
                SpecialTextUnit(
                    resources.getString(R.string.text_word_integral)+")",
                    ContextCompat.getColor(requireContext(), R.color.col_989898),
                    16f
                )
            )
        }
        mBind?.tvTotalAmount?.text = builder.build()
    }



    private fun initListener(){
        mBind?.ivBack?.setOnClickListener {
            dismiss()
        }

        mBind?.tvSend?.setOnClickListener {
            sendCard()
        }

        // Recomputes the total on each edit. Clearing the field resets the total to 0 rather than
        // parsing an empty string.
        mBind?.etInputAmount?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0 : CharSequence?, p1 : Int, p2 : Int, p3 : Int) {

            }

            override fun onTextChanged(p0 : CharSequence?, p1 : Int, p2 : Int, p3 : Int) {

            }

            override fun afterTextChanged(p0 : Editable?) {
                if(TextUtils.isEmpty(mBind?.etInputAmount?.text.toString())){
                    setUsedAmount(true,0)
                }else{
                    setUsedAmount(false,mBind?.etInputAmount?.text.toString().toLong())
                }
            }

        })
    }

    /**
     * With invalide true, the total is forced to 0. With a real amount and no recipients, the
     * method returns at once and leaves both mTotalAmt and the label unchanged.
     */
    private fun setUsedAmount(invalide:Boolean,amount:Long){
        if(mColleagues.isNullOrEmpty() && !invalide)return
        val builder= SimplifySpanBuild()
        builder.append(
            SpecialTextUnit(
                resources.getString(R.string.text_word_total),
                ContextCompat.getColor(requireContext(), R.color.col_989898),
                16f
            )
        )
        // With 4 recipients and an amount of 2500, the total is 10000, which splitThousand formats
        // for the large bold figure.
        mTotalAmt = if(invalide)0 else mColleagues!!.size*amount
        builder.append(
            SpecialTextUnit(
                "${NumberUtils.splitThousand(mTotalAmt)}",
                ContextCompat.getColor(requireContext(), R.color.col_333333),
                42f
            ).useTextBold()
        )
        if(mType == 1){
            builder.append(
                SpecialTextUnit(
                    "${mAccount?.unit}",
                    ContextCompat.getColor(requireContext(), R.color.col_989898),
                    16f
                )
            )
        }else{
            builder.append(
                SpecialTextUnit(
                    resources.getString(R.string.text_word_integral),
                    ContextCompat.getColor(requireContext(), R.color.col_989898),
                    16f
                )
            )
        }
        mBind?.tvAmountUsed?.text = builder.build()
    }

    /**
     * Does nothing unless checkParams passes. Otherwise it builds the card data and shows it in a
     * preview dialog, and the network send starts only when that dialog calls doSend.
     */
    private fun sendCard(){
        if(!checkParams())return
        val amount = mBind?.etInputAmount?.text
        val param = ThankCardPopupVO()
        // checkParams has already ensured at least one recipient. The first one's user name is
        // used, or their account when the name is empty.
        val callName = if(TextUtils.isEmpty(mColleagues?.get(0)?.userName))mColleagues?.get(0)?.account else mColleagues?.get(0)?.userName
        // An empty amount sends the card with amountType 0 and leaves amount unset, so a card with
        // no amount is allowed.
        if(TextUtils.isEmpty(amount)) {
            param.amountType = 0
        }else {
            param.amountType = mType
            param.amount = mBind?.etInputAmount?.text.toString().toDouble()
        }
        param.callName = callName
        param.content = if(TextUtils.isEmpty(mBind?.etInputMessage?.text.toString()))resources.getString(R.string.send_card_default_message) else mBind?.etInputMessage?.text.toString()
        param.unit = mAccount?.unit
        param.backgroundPic = mCard?.popPic
        param.thankCardCode = mCard?.thankCardCode
        param.signName = if(!TextUtils.isEmpty(UserManager.getManager().personalInfo!!.userName)) UserManager.getManager().personalInfo!!.userName else UserManager.getManager().personalInfo!!.account
        param.isDefaultHeadImg = UserManager.getManager().personalInfo!!.isDefaultHeadImg
        param.signPic = UserManager.getManager().personalInfo!!.headImg
        param.headPortraitWordsPic = UserManager.getManager().personalInfo!!.headWords
        // Only month and day are recorded, with no year.
        param.sendTime = TimeUtils.getNowString(SimpleDateFormat("MM-dd"))
        param.sendUserId = UserManager.getManager().getUser()!!.userId
        param.receiveUserIdList = getSelectUid()

        val dialog = SendThankCardDialog(requireContext(),param)
        dialog.setCallBack(object : SendThankCardDialog.DismissCallBack{
            override fun doSend(popupVO : ThankCardPopupVO) {
                // The preview closes before the request starts. netSendCard dismisses it again on
                // success.
                dialog.dismiss()
                netSendCard(popupVO,dialog)
            }

            override fun dismiss() {

            }
        })
        dialog.show()

    }

    /**
     * Collects the user IDs of recipients whose extendTag is empty and skips the others. The
     * returned list can therefore be shorter than mColleagues, whose full size sets mTotalAmt.
     */
    private fun getSelectUid():ArrayList<Any?>{
        val ret = arrayListOf<Any?>()
        mColleagues?.forEach {
            if(TextUtils.isEmpty(it.extendTag)){
                ret.add(it.userId)
            }
        }
        return ret
    }

    /**
     * Checks run in a fixed order: account, then recipients, then card, then balance. Only the
     * first failure shows a toast. A total equal to the balance passes, while a balance of 100
     * against a total of 150 fails.
     */
    private fun checkParams():Boolean{
        if(mAccount == null){
            ToastUtil.show(requireContext(), resources.getString(R.string.insufficient_account_balance_toast))
            return false
        }else if(mColleagues.isNullOrEmpty()){
            ToastUtil.show(requireContext(), resources.getString(R.string.please_select_receiver_toast))
            return false
        }else if(mCard == null){
            ToastUtil.show(requireContext(), resources.getString(R.string.please_select_card_toast))
            return false
        }

        // Type 1 compares against beans and any other type against points. A missing balance
        // counts as insufficient.
        if(mType == 1){
            if(mAccount?.beans == null || mTotalAmt > mAccount!!.beans!!){
                ToastUtil.show(requireContext(), resources.getString(R.string.insufficient_account_balance_toast))
                return false
            }
        }else{
            if(mAccount?.points == null || mTotalAmt > mAccount!!.points!!){
                ToastUtil.show(requireContext(), resources.getString(R.string.insufficient_account_balance_toast))
                return false
            }
        }
        return true
    }


    /**
     * Shows the loading state and observes the send result with the fragment as lifecycle owner.
     * On true, it posts a rank refresh event, confirms with a toast, closes the preview and the
     * sheet, opens the rank page and finishes PersonalCardActivity. On false, it only restores the
     * content, and the sheet stays open.
     */
    fun netSendCard(vo:ThankCardPopupVO,dialog: SendThankCardDialog){
        showLoading(false)
        mVM.sendCard(vo, null).observe(this){
            showContent()
            if(it){
                LiveEventBus.get("rank_refresh_action", Boolean::class.java).post(true)
                ToastUtil.show(requireContext(), resources.getString(R.string.text_send_success_toast))
                dialog.dismiss()
                dismiss()
                StartPageUtils.startThankCardRankPage(requireContext())
                ActivityUtils.finishActivity(PersonalCardActivity::class.java)
            }
        }
    }


    /**
     * Holds the four inputs until show. Each setter returns the same Delegate so calls can be
     * chained, and each getter returns exactly what was last set.
     */
    class Delegate(private val fm: FragmentManager){
        private var type = 0
        private var colleagues:ArrayList<BirthdayPersonModel>? = null
        private var account:MyAccountInfoModel? = null
        private var card:ThankCardCategory? = null
        fun setTypes(t:Int):Delegate{
            this.type = t
            return this
        }

        fun getTypes():Int{
            return this.type
        }

        fun setColleague(c:ArrayList<BirthdayPersonModel>?):Delegate{
            this.colleagues = c
            return this
        }

        fun getColleague():ArrayList<BirthdayPersonModel>?{
            return this.colleagues
        }

        fun setAccountInfo(a:MyAccountInfoModel?):Delegate{
            this.account = a
            return this
        }

        fun getAccountInfo():MyAccountInfoModel?{
            return this.account
        }

        fun setSelectCard(c:ThankCardCategory?):Delegate{
            this.card = c
            return this
        }

        fun getSelectCard():ThankCardCategory?{
            return this.card
        }

        /**
         * Each call builds a fresh fragment from the current values and shows it under the class's
         * simple name as tag.
         */
        fun show(){
            val frag = SendCardInputAmountFragment()
            frag.mType = type
            frag.mColleagues = colleagues
            frag.mAccount = account
            frag.mCard = card
            frag.show(fm,SendCardInputAmountFragment::class.java.simpleName)
        }
    }

}
