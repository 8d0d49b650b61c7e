/*
 * Shows a paged praise ranking for one rank type: a podium for the first three entries, a
 * scrolling list of all entries, and a row with the current user's own standing. afterCreated
 * reads the rank type, builds the list and blank podium heads, loads the first page, then wires
 * the listeners. Each list request goes through the view model's rankingInfo, is observed with
 * this fragment as lifecycle owner, and ends in setRankData, which replaces or appends list
 * content. Pull-to-refresh, the sticky bus event and the first load all reset to page 1 and also
 * reload the user's own info, while load-more only fetches the next page.
 */
package com.alvito.main.fragment.card

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.adapter.card.PraiseRankAdapter
import com.alvito.main.databinding.MainFragmentPraiseRankBinding
import com.alvito.main.model.PraiseRankPageResult
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.viewmodel.PraiseRankSliceVM
import com.jeremyliao.liveeventbus.LiveEventBus

class CardRankFragment : BaseVBFragment<PraiseRankSliceVM, MainFragmentPraiseRankBinding>() {
    /**
     * Read from arguments in getArgumentsData; both fetch methods force-unwrap it, so the fragment
     * must be built through newInstance.
     */
    private var rankType: String? = ""
    /**
     * One-based page last requested: a refresh sets 1, and load-more increments it before the
     * request, so two load-mores ask for pages 2 and 3.
     */
    var mPage = 1
    lateinit var rankAdapter: PraiseRankAdapter

    companion object {
        const val refresh_action = "rank_refresh_action"

        //新建对象
        fun newInstance(rankType: String): Fragment {
            val fragment = CardRankFragment()
            val bundle = Bundle()
            bundle.putString("rankType", rankType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getArgumentsData() {
        rankType = arguments?.getString("rankType")
    }

    /**
     * Order matters: rankType must be read before initData fetches with it, and initView must
     * create the lateinit rankAdapter before any result reaches setRankData.
     */
    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        getArgumentsData()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // The refresh listener is not registered until initListener, so the first load is started
        // by direct calls rather than through the refresh callback.
        mBind?.refreshLayout?.autoRefreshAnimationOnly()
        fetchList(true)
        fetchMyInfo()
    }

    private fun initView() {
        mBind?.refreshLayout?.setEnableOverScrollBounce(true)
        mBind?.rv?.layoutManager = LinearLayoutManager(requireContext())
        rankAdapter = PraiseRankAdapter()
        mBind?.rv?.adapter = rankAdapter
        mBind?.rv?.isNestedScrollingEnabled = false
        // Podium heads start as white placeholders with no text until setTopThree fills them from
        // a non-empty first page.
        mBind?.topContainer?.ivFirstHeader?.setHeadImg(
            R.color.col_ffffff,
            false, ""
        )
        mBind?.topContainer?.ivSecondHeader?.setHeadImg(
            R.color.col_ffffff,
            false, ""
        )
        mBind?.topContainer?.ivThirdHeader?.setHeadImg(
            R.color.col_ffffff,
            false, ""
        )
    }

    private fun initListener() {
        mBind?.refreshLayout?.setOnRefreshListener {
            fetchList(true)
            fetchMyInfo()
        }

        mBind?.refreshLayout?.setOnLoadMoreListener {
            fetchList(false)
        }

        // Observed sticky, so if a value was posted before this fragment subscribed it is
        // delivered at once and triggers another full reload; the Boolean itself is ignored.
        LiveEventBus.get(refresh_action,Boolean::class.java)
            .observeSticky(this) {
                fetchList(true)
                fetchMyInfo()
            }
    }

    /**
     * 获取自己的榜单信息
     */
    private fun fetchMyInfo() {
        mViewModel?.apply {
            myRankingInfo(rankType!!)?.observe(this@CardRankFragment) {
                setMineData(it)
            }
        }
    }

    /**
     * 获取榜单
     */
    private fun fetchList(mRefresh: Boolean) {
        // Worked case: first load asks for page 1, two load-mores ask for 2 then 3, and a refresh
        // goes back to 1.
        if (mRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        mViewModel?.apply {
            rankingInfo(rankType!!, mPage)?.observe(this@CardRankFragment) {
                // Both indicators are stopped whatever started the request, so one observer serves
                // refresh and load-more alike.
                mBind?.refreshLayout?.finishLoadMore()
                mBind?.refreshLayout?.finishRefresh()
                setRankData(it, mRefresh)
            }
        }

    }

    /**
     * An empty refresh shows the empty state and hides the podium; an empty load-more marks the
     * end of data; a non-empty refresh rebuilds the podium and replaces the list; a non-empty
     * load-more appends.
     */
    private fun setRankData(result: PraiseRankPageResult?, mRefresh: Boolean) {
        if (mRefresh) {
            if (result?.listObj.isNullOrEmpty()) {
                mBind?.refreshLayout?.setEnableLoadMore(false)
                rankAdapter.setNewInstance(null)
                mBind?.noContentLinear?.visibility = View.VISIBLE
                mBind?.topContainer?.linearFirstNum?.visibility = View.GONE
                mBind?.topContainer?.linearThirdNum?.visibility = View.GONE
                mBind?.topContainer?.linearSecondNum?.visibility = View.GONE
                //显示头像
                mBind?.topContainer?.noPersonIcon1?.visibility = View.VISIBLE
                // Returning here leaves load-more disabled until a later refresh brings data.
                return
            }
        }
        mBind?.rv?.visibility = View.VISIBLE
        //隐藏头像
        mBind?.topContainer?.noPersonIcon1?.visibility = View.GONE

        mBind?.noContentLinear?.visibility = View.GONE
        mBind?.topContainer?.linearFirstNum?.visibility = View.VISIBLE
        // Load-more is re-enabled before the empty check so the no-more-data footer is set on an
        // enabled footer.
        mBind?.refreshLayout?.setEnableLoadMore(true)
        // Only a load-more can reach this with an empty list, since an empty refresh returned
        // above.
        if (result?.listObj.isNullOrEmpty()) {//没有更多数据了
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        if (mRefresh) {
            // The non-null assertions hold because the check above returned for a null or empty
            // list; the top three also stay in the full list shown below the podium.
            result!!.listObj!!.apply {
                setTopThree(this)
                rankAdapter.setNewInstance(result.listObj)
            }
        } else {
            rankAdapter.addData(result!!.listObj!!)

        }
    }

    /**
     * Expects at least one entry, which setRankData guarantees; with two entries, for example,
     * slots one and two are filled and slot three shows its placeholder icon.
     */
    private fun setTopThree(listObj: ArrayList<PraiseRankingInfo>) {
        setTopOneView(listObj[0])

        if (listObj.size > 1) {
            setTopTwoView(listObj[1])
            mBind?.topContainer?.linearSecondNum?.visibility = View.VISIBLE
            mBind?.topContainer?.noPersonIcon2?.visibility= View.GONE
        } else {
            mBind?.topContainer?.linearSecondNum?.visibility = View.GONE
            mBind?.topContainer?.noPersonIcon2?.visibility= View.VISIBLE
        }

        if (listObj.size > 2) {
            setTopThreeView(listObj[2])
            mBind?.topContainer?.linearThirdNum?.visibility = View.VISIBLE
            mBind?.topContainer?.noPersonIcon3?.visibility= View.GONE
        } else {
            mBind?.topContainer?.noPersonIcon3?.visibility= View.VISIBLE
            mBind?.topContainer?.linearThirdNum?.visibility = View.GONE
        }
    }

    private fun setTopOneView(info: PraiseRankingInfo) {
        mBind?.topContainer?.ivFirstHeader?.setHeadImg(
            info.headImg,
            info.isDefaultHeadImg,
            info.headWords
        )
        // Falls back to the account when the user name is null or empty.
        val username = if (!TextUtils.isEmpty(info.userName)) info.userName else info.account
        mBind?.topContainer?.tvFirstName?.text = username
        // With a null count the text is left untouched, so it can keep the value from an earlier
        // refresh.
        if (info.receiveNum != null)
            mBind?.topContainer?.tvFirstNum?.text =
                info.receiveNum.toString() + resources.getString(R.string.text_unit_sheets)
    }

    private fun setTopTwoView(info: PraiseRankingInfo) {
        mBind?.topContainer?.ivSecondHeader?.setHeadImg(
            info.headImg,
            info.isDefaultHeadImg,
            info.headWords
        )
        val username = if (!TextUtils.isEmpty(info.userName)) info.userName else info.account
        mBind?.topContainer?.tvSecondName?.text = username
        if (info.receiveNum != null)
            mBind?.topContainer?.tvSecondNum?.text =
                info.receiveNum.toString() + resources.getString(R.string.text_unit_sheets)
    }

    private fun setTopThreeView(info: PraiseRankingInfo) {
        mBind?.topContainer?.ivThirdHeader?.setHeadImg(
            info.headImg,
            info.isDefaultHeadImg,
            info.headWords
        )
        val username = if (!TextUtils.isEmpty(info.userName)) info.userName else info.account
        mBind?.topContainer?.tvThirdName?.text = username
        if (info.receiveNum != null)
            mBind?.topContainer?.tvThirdNum?.text =
                info.receiveNum.toString() + resources.getString(R.string.text_unit_sheets)
    }

    /**
     * 设置我自己的榜单信息
     */
    private fun setMineData(vo: PraiseRankingInfo?) {
        // Also stops both indicators, so whichever of the two parallel requests returns first ends
        // the refresh animation.
        mBind?.refreshLayout?.finishLoadMore();
        mBind?.refreshLayout?.finishRefresh();

        // Set before the null check so the user's own row opens the personal page even when no
        // info came back.
        mBind?.selfContainer?.selfRank?.itemViews?.setOnClickListener{
            startPersonalCard()
        }
        if (null == vo) {
            return;
        }

        if (vo.ranking != null)
            mBind?.selfContainer?.selfRank?.tvRank?.text = vo.ranking.toString() //排行
        mBind?.selfContainer?.selfRank?.headerLayout?.setHeadImg(
            vo.headImg,
            vo.isDefaultHeadImg,
            vo.headWords
        ) // 头像
        mBind?.selfContainer?.selfRank?.tvName?.text = resources.getString(R.string.text_me) // 名字
        if (vo.ranking == null) {
            mBind?.selfContainer?.selfRank?.tvRank?.text =
                resources.getString(R.string.not_on_the_rank) // 未上榜
        } else {
            mBind?.selfContainer?.selfRank?.tvRank?.text =
                vo.ranking.toString() //排行
        }

        // A missing count is shown as "0" instead of keeping a previous value.
        if (vo.receiveNum != null)
            mBind?.selfContainer?.selfRank?.tvCount?.text = vo.receiveNum.toString()
        else
            mBind?.selfContainer?.selfRank?.tvCount?.text = "0"
    }


    /**
     * 个人主页
     */
    private fun startPersonalCard() {
        // The user's own PraiseRankingInfo is serialized to JSON and passed as the page argument.
        StartPageUtils.startThankCardPersonalCardPage(
            requireContext(),
            LocalJsonUtils.bean2Json(PraiseRankingInfo().createMyself())
        )
    }

}
