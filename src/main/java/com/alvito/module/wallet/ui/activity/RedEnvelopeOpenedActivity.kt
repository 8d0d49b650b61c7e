/*
 * Shows the details of one opened red envelope and offers a jump to the account it was paid into.
 * onCreate reads the intent extras first, because initView and initData both depend on the fields
 * they fill. initData sends a fetch event to the view model. The view model answers with a
 * ReplayRedEnvelopeDetail effect, and setViewData fills the header, sender, amount and message
 * from it. The go-balance button gets its click handler only once that data has arrived.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.common.utils.turnWeb
import com.alvito.lib.widget.BaseHeadView
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletRedEnvelopeOpenedActivityBinding
import com.alvito.module.wallet.effect.RedEnvelopeOpenedEffect
import com.alvito.module.wallet.effect.RedEnvelopeOpenedEvent
import com.alvito.module.wallet.effect.RedEnvelopeOpenedState
import com.alvito.module.wallet.model.RedEnvelopeDetailModel
import com.alvito.module.wallet.vm.RedEnvelopeOpenedVM

class RedEnvelopeOpenedActivity : MviActivity<RedEnvelopeOpenedState, RedEnvelopeOpenedEffect, RedEnvelopeOpenedEvent, RedEnvelopeOpenedVM, WalletRedEnvelopeOpenedActivityBinding>() {

  private var mRefId:String? = null
  private var mFormBill = false
  override val vm: RedEnvelopeOpenedVM by viewModels()

  override fun getVM(): RedEnvelopeOpenedVM = vm

  override fun initVBAndGetRootView(): View {
    setMBind(WalletRedEnvelopeOpenedActivityBinding.inflate(layoutInflater))
    return mBind.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getIntentData()
    initView()
    initData()
    initListener()
  }

  private fun initView(){
    // When the "bool" extra is true, the go-balance entry is hidden for the life of this screen.
    if (mFormBill){
      mBind.tvGoBalance.visibility = View.GONE
    }
  }

  private fun initListener(){
    XTopToolBar.Builder(mBind.topBar).setImgLeftClick { finish() }.applys()
  }

  private fun getIntentData(){
    mRefId = intent.getStringExtra("id")
    mFormBill = intent.getBooleanExtra("bool",false)
  }

  private fun initData(){
    // A missing or empty "id" sends no request, so the views keep their layout defaults.
    if (TextUtils.isEmpty(mRefId)) return
    vm.process(RedEnvelopeOpenedEvent.FetchRedEnvelopeDetail(mRefId!!))
  }

  override fun renderViewEffect(eff: RedEnvelopeOpenedEffect) {
    when (eff) {
      is RedEnvelopeOpenedEffect.ReplayRedEnvelopeDetail -> setViewData(eff.result)
    }
  }

  private fun setViewData(vo:RedEnvelopeDetailModel?) {
    if (vo == null) return

    mBind.headerView.setHeadImg(vo.headImg,vo.isDefaultHeadImg,vo.headWords)
    if (!TextUtils.isEmpty(vo.userName)){
      mBind.tvFromName.text = String.format(resources.getString(R.string.text_red_envelope_from_sender),vo.userName)
    }
    if (vo.totalAmount!=null)
      // Only a positive amount is shown. The amount goes through BigDecimal so trailing zeros are
      // dropped without scientific notation: 12.50 gives "12.5" and 100.0 gives "100".
      if (vo.totalAmount!! > 0.0){
        val builder = SimplifySpanBuild()
        builder.append(
          SpecialTextUnit(vo.totalAmount!!.toBigDecimal().stripTrailingZeros().toPlainString(),ContextCompat.getColor(this,R.color.col_d0965f),28f)
            .useTextBold()
        )
        // The unit follows the bold amount as plain text, with a leading space.
        if (!TextUtils.isEmpty(vo.unit)) builder.append(SpecialTextUnit(" ${vo.unit}"))
        mBind.tvAmount.text = builder.build()

      }

    if (!TextUtils.isEmpty(vo.leaveMsg))
      mBind.tvMessage.text = vo.leaveMsg

    // The listener captures this detail object. Clicks made before data arrives therefore have no
    // handler.
    mBind.tvGoBalance.setOnClickListener { goBalanceAccount(vo) }
 }

  private fun goBalanceAccount(vo:RedEnvelopeDetailModel){
    // An accountType of 1 opens the native balance page and closes this screen. Types 2 and 11
    // open mall web pages that carry the user's shortDomain as "union". Any other type does
    // nothing.
    when(vo.accountType){
      1 -> {
        StartPageUtils.startBalancePage(this)
        finish()
      }
      2 -> {
        var h5:String = UrlConst.MALL_URL+"bfd-app/points?union=${UserManager.getManager().user.shortDomain}"
        turnWeb(this,h5,"")
      }
      11 -> {
        var h5:String = UrlConst.MALL_URL+"bfd-app/inspire/mine?union=${UserManager.getManager().user.shortDomain}"
        turnWeb(this,h5,"")
      }
    }

  }

}
