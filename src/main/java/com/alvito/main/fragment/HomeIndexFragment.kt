/*
 * Home screen fragment that shows a vertical list of mixed content floors through a
 * MultiTypeAdapter, driven by a view model that answers events with effects. Once the view exists,
 * it sets up the list, registers one delegate per model class and sends five requests to the view
 * model. Results come back through renderViewEffect. That method replaces the list contents,
 * toggles the wait-sign banner, or switches between content, empty and failure states. Sticky bus
 * events update the title and the message badge, and both pull-to-refresh and retry re-request
 * only the page data.
 */
package com.alvito.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.home.HomeBananerDele
import com.alvito.main.adapter.home.HomeEmployeeActiveDele
import com.alvito.main.adapter.home.HomeEmployeeCareDele
import com.alvito.main.adapter.home.HomeEmployeeProtectionDele
import com.alvito.main.adapter.home.HomeKingKongDele
import com.alvito.main.adapter.home.HomeNewsDele
import com.alvito.main.adapter.home.HomeNoticeDele
import com.alvito.main.adapter.home.HomePersonInfoDele
import com.alvito.main.adapter.home.HomeRightsInterestsDele
import com.alvito.main.databinding.MainHomeFragmentBinding
import com.alvito.main.effect.HomeIndexPageEffect
import com.alvito.main.effect.HomeIndexPageEvent
import com.alvito.main.effect.HomeIndexPageState
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.home.CareModel
import com.alvito.main.model.home.ChannelsModel
import com.alvito.main.model.home.ImagesModel
import com.alvito.main.model.home.InteractionModel
import com.alvito.main.model.home.NewsModel
import com.alvito.main.model.home.NoticeListModel
import com.alvito.main.model.home.PersonInfoFloorModel
import com.alvito.main.model.home.PersonInfoModel
import com.alvito.main.model.home.RetentionModel
import com.alvito.main.view.GridItemDecoration
import com.alvito.main.viewmodel.HomeIndexVM
import com.drakeet.multitype.MultiTypeAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 首页
 */
class HomeIndexFragment : LoadingMviFragment<HomeIndexPageState, HomeIndexPageEffect, HomeIndexPageEvent, HomeIndexVM, MainHomeFragmentBinding>() {

    /**
     * Counts only the times the fragment becomes visible, because the increment sits after the
     * short-circuiting isVisibleToUser check; the first such call is skipped since initData
     * already requested the counts.
     */
    private var firstVisible = 0
    override val vm by viewModels<HomeIndexVM>()

    /**
     * The adapter keeps this same list instance, so setPageData mutates it in place; assigning a
     * new list here would leave the adapter showing stale items.
     */
    private val mDataResource = ArrayList<Any>()
    private val mMultiAdapter = MultiTypeAdapter()

    override fun getVM(): HomeIndexVM {
        return vm
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        // mBind must be assigned here before initView, initData or initListener touch any view.
        mBind = MainHomeFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the layout manager is set before initData attaches the adapter, and
        // initListener needs viewLifecycleOwner, which is available only once the view has been
        // created.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTitle()
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        // Adds dp_10 spacing drawn in a transparent colour, including after the last item, so
        // floors are separated by gaps rather than visible lines.
        val itemDecoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(true)
            .build()
        mBind.rv.addItemDecoration(itemDecoration)
    }

    private fun initData() {
        // Each item class in mDataResource is bound by the delegate registered for it, so a new
        // floor type needs its own registration here.
        mMultiAdapter.register(PersonInfoFloorModel::class.java, HomePersonInfoDele())
        mMultiAdapter.register(ChannelsModel::class.java, HomeKingKongDele())
        mMultiAdapter.register(NoticeListModel::class.java, HomeNoticeDele(this))
        mMultiAdapter.register(ImagesModel::class.java, HomeBananerDele(this))
        mMultiAdapter.register(NewsModel::class.java, HomeNewsDele())
        mMultiAdapter.register(RetentionModel::class.java, HomeEmployeeProtectionDele(this))
        mMultiAdapter.register(CareModel::class.java, HomeEmployeeCareDele())
        mMultiAdapter.register(InteractionModel::class.java, HomeEmployeeActiveDele(this))
        mMultiAdapter.register(PersonInfoModel::class.java, HomeRightsInterestsDele())
        mMultiAdapter.items = mDataResource
        mBind.rv.adapter = mMultiAdapter

        // These requests fire once per view creation, right after the adapter is attached; their
        // results arrive asynchronously as effects in renderViewEffect.
        vm.process(HomeIndexPageEvent.GetCurrencyConfig)
        vm.process(HomeIndexPageEvent.GetAccountInfo)
        vm.process(HomeIndexPageEvent.FetchPageData)
        vm.process(HomeIndexPageEvent.GetWaitSignCount)
        vm.process(HomeIndexPageEvent.FetchUnReadMessage)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Example: the first visible call makes firstVisible 1 and nothing is fetched; the second
        // makes it 2, so the wait-sign count and unread messages are re-fetched, as on every later
        // return.
        if (isVisibleToUser && ++firstVisible > 1) {
            vm.process(HomeIndexPageEvent.GetWaitSignCount)
            vm.process(HomeIndexPageEvent.FetchUnReadMessage)
        }
    }

    private fun initListener() {
        // Sticky observers replay the last posted value, so a user-info or red-point event posted
        // before this fragment existed still applies. They are tied to this fragment's view lifecycle.
        LiveEventBus.get("ev_user_info", Int::class.java).observeSticky(viewLifecycleOwner) {
            setTitle()
        }
        LiveEventBus.get("ev_message_red_point", Int::class.java).observeSticky(viewLifecycleOwner) {
            showRedPoint(it)
        }
        // Pull-to-refresh reloads only the page floors; the spinner stops when a HideLoading or
        // HideLoadingToast effect calls finishRefresh.
        mBind.refreshLayout.setOnRefreshListener {
            vm.process(HomeIndexPageEvent.FetchPageData)
        }
    }

    /**
     * 设置页面tilte
     */
    private fun setTitle() {
        val userSharedPreference = UserManager.getManager().personalInfo
        // When there is no personal info or isShowTitle is false, the title view keeps whatever
        // text it already had.
        if (userSharedPreference != null && userSharedPreference.isShowTitle) {
            var companyName = UserManager.getManager().personalInfo?.companyName
            if (companyName.isNullOrEmpty()) {
                companyName = ""
            } else if (companyName.length > 9) {
                companyName = companyName.substring(0, 9) + "..."
            }
            mBind.tvTitle.text = companyName
        }
    }

    override fun renderViewEffect(eff: HomeIndexPageEffect) {
        when (eff) {
            is HomeIndexPageEffect.ShowPageData -> {
                setPageData(eff.result)
            }

            is HomeIndexPageEffect.ShowWaitSignCount -> {
                showWaitSignCount(eff.result)
            }

            /**
             * 错误信息提示
             */
            is HomeIndexPageEffect.HideLoadingToast -> {
                // Combines HideLoading with ShowToast, for a request that ended with a message to
                // show.
                showContent()
                mBind.refreshLayout.finishRefresh()
                ToastUtil.show(requireContext(), eff.message)
            }

            /**
             * 错误信息提示
             */
            is HomeIndexPageEffect.ShowToast -> {
                ToastUtil.show(requireContext(), eff.message)
            }

            is HomeIndexPageEffect.HideLoading -> {
                showContent()
                mBind.refreshLayout.finishRefresh()
            }

            is HomeIndexPageEffect.ShowEmpty ->{
                showEmpty()
            }

            is HomeIndexPageEffect.ShowFailed ->{
                showFailure()
            }

        }
    }

    private fun setPageData(result: ArrayList<Any>?) {
        // A null or empty list is treated as a failure, not as the empty state, and the items
        // already shown stay in the adapter behind the failure view.
        if (result.isNullOrEmpty()) {
            showFailure()
            return
        }
        mDataResource.clear()
        mDataResource.addAll(result!!)
        // The whole list is replaced, so the adapter rebinds every row.
        mMultiAdapter.notifyDataSetChanged()
    }

    /**
     * 展示待签约
     */
    private fun showWaitSignCount(result: QueryHomeAirModel?) {
        if (result !=null){
            // Example: a waitSignNum of 3 shows the left text, then 3, then the right text, and
            // reveals the banner; zero or negative hides it, as does a null result.
            if (result.waitSignNum > 0) {
                mBind.tvWaitSigCount?.text = "${resources.getString(R.string.left_you_have_append)} ${result.waitSignNum} ${resources.getString(R.string.append_right_unit_welfare_to_sing)}"
                mBind.blWaitSign.visibility = View.VISIBLE
            } else {
                mBind.blWaitSign.visibility = View.GONE
            }
        }else{
            mBind.blWaitSign.visibility = View.GONE
        }
    }

    /**
     * 展示消息红点
     */
    private fun showRedPoint(result: Int?) {
        // The badge is hidden for null, zero or negative counts and shown for any positive count.
        if (result != null && result > 0) {
            mBind.tvMessageRedPoint.visibility = View.VISIBLE
        } else {
            mBind.tvMessageRedPoint.visibility = View.GONE
        }
    }

    override fun onRetryBtnClick() {
        // Starts the refresh from code, which runs the refresh listener set in initListener and so
        // sends FetchPageData again.
        mBind.refreshLayout.autoRefresh()
    }

}
