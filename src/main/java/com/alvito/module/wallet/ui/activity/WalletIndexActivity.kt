/*
 * Shows the wallet home page as a refreshable list of WalletDetailInfo sections. The adapter
 * shares one list instance, mDataResource. Each refresh runs fetchData, which observes the view
 * model's wallet() result, and setViewData replaces the list contents and redraws. Each item is
 * drawn by one of three delegates, chosen by its partCode.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.adapter.wallet.WalletAccountDelegate
import com.alvito.module.wallet.adapter.wallet.WalletCardDelegate
import com.alvito.module.wallet.adapter.wallet.WalletNormalItemDelegate
import com.alvito.module.wallet.databinding.WalletIndexActivityBinding
import com.alvito.module.wallet.effect.WalletIndexEffect
import com.alvito.module.wallet.effect.WalletIndexEvent
import com.alvito.module.wallet.effect.WalletIndexState
import com.alvito.module.wallet.model.WalletDetailInfo
import com.alvito.module.wallet.model.WalletInfoResult
import com.alvito.module.wallet.vm.WalletIndexVM
import com.drakeet.multitype.MultiTypeAdapter

class WalletIndexActivity : LoadingMviActivity<WalletIndexState, WalletIndexEffect, WalletIndexEvent, WalletIndexVM, WalletIndexActivityBinding>() {

  override val vm: WalletIndexVM by viewModels()
  private val mMultiAdapter = MultiTypeAdapter()
  private val mDataResource= arrayListOf<Any>()

  override fun getVM(): WalletIndexVM = vm

  override fun initVBAndGetRootView(): View {
    setMBind(WalletIndexActivityBinding.inflate(layoutInflater))
    return mBind.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    initData()
    initListener()
  }

  private fun initView() {
    mBind.rv.layoutManager = LinearLayoutManager(this)
    mBind.rv.adapter = mMultiAdapter

    // The adapter holds this same list instance. Clearing and refilling mDataResource and then
    // calling notifyDataSetChanged is enough to update the screen.
    mMultiAdapter.items = mDataResource
    mBind.rv.adapter = mMultiAdapter
  }

  private fun initData() {
    // The linker picks a delegate per item: "FUDOU" goes to the account delegate, "BENEFIT_CARD"
    // to the card delegate, and any other code, null included, to the normal item delegate.
    mMultiAdapter.register(WalletDetailInfo::class)
      .to(WalletAccountDelegate(),WalletCardDelegate(),WalletNormalItemDelegate())
      .withKotlinClassLinker { position, data ->
        when (data.partCode) {
          "FUDOU" -> WalletAccountDelegate::class
          "BENEFIT_CARD" -> WalletCardDelegate::class
          else -> WalletNormalItemDelegate::class
        }
      }

    // The first load runs through the refresh listener rather than calling fetchData directly.
    mBind.refreshLayout.autoRefresh()

  }

  private fun initListener() {
    XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
      finish()
    }.applys()

    mBind.refreshLayout.setOnRefreshListener {
      fetchData()
    }
  }

  private fun fetchData() {
    // Results arrive through the observed wallet() value, with this activity as the lifecycle
    // owner.
    getVM().wallet().observe(this) {
      setViewData(it)
    }
  }

  private fun setViewData(da: WalletInfoResult?) {
    // The refresh indicator is stopped before the null check, so a null result does not leave it
    // spinning.
    mBind.refreshLayout.finishRefresh()

    if (da == null) return

    // Old sections are always cleared first. A null or empty detailList therefore leaves an empty
    // list.
    mDataResource.clear()
    if (da.detailList.isNullOrEmpty()){
      mMultiAdapter.notifyDataSetChanged()
    }else{
      mDataResource.addAll(da.detailList!!)
      mMultiAdapter.notifyDataSetChanged()
    }
  }

  override fun renderViewEffect(eff: WalletIndexEffect) {
    // Effects are only logged here; the screen updates through the observer in fetchData.
    Log.i("renderViewEffect", "WalletIndexEffect")
  }
}
