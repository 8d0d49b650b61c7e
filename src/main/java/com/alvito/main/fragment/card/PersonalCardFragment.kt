/*
 * Shows a paged list of praise cards that a user received (position 0) or sent (any other
 * position), in a RecyclerView built on a vlayout DelegateAdapter. afterCreated reads the
 * arguments, sets the adapter type and empty-state text, then loads page 1. Each fetch observes
 * ViewModel LiveData and hands the result to setViewData, which replaces the list or appends to it
 * depending on mRefresh and mPage. Event-bus messages either reset paging or bump counts on cards
 * already loaded, and tapping a card requests its detail and opens a dialog.
 */
package com.alvito.main.fragment.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alvito.base.usermanager.UserManager
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.card.PersonalCardAdapter
import com.alvito.main.databinding.MainFragmentPersonalPraiseCardBinding
import com.alvito.main.dialog.praise.PraiseCardDialog
import com.alvito.main.model.PraiseCardDetailVO
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.model.card.PraiseCardInfo
import com.alvito.main.model.card.PraiseCardResult
import com.alvito.main.viewmodel.PersonalPraiseCardVM
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus

class PersonalCardFragment : BaseVBFragment<PersonalPraiseCardVM, MainFragmentPersonalPraiseCardBinding>() {

    companion object {
        /**
         * The "position" and "uid" keys must match the ones read in getIntentData.
         */
        fun newInstance(position: Int, uid: Long): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("uid", uid)
            val fragment = PersonalCardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var mPosition: Int? = null
    var mUid: Long? = null
    /**
     * Set while a detail request is pending so repeated taps are ignored; it is cleared only when
     * the detail observer fires.
     */
    var mWaitDetail = false

    var mCardAdapter = PersonalCardAdapter()

    /**
     * When true, the next result replaces the list; when false, it is appended.
     */
    var mRefresh = true
    var mPage = 1

    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        this.getIntentData()
        this.initView()
        this.initData()
        this.initListener()
    }

    private fun getIntentData() {
        // Bundle.getInt returns 0 for a missing key, so these values are null only when there are
        // no arguments.
        mPosition =  arguments?.getInt("position")
        mUid  = arguments?.getLong("uid")
    }

    private fun initData() {
        fetch()
    }

    private fun initView() {
        val layoutManager = VirtualLayoutManager(requireContext())
        mBind?.rv?.layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager)
        mBind?.rv?.adapter = adapter

        mCardAdapter.seUid(mUid)
        // Adapter type mapping: own profile gives 1 for received and 2 for sent; another user's
        // profile gives 3 for received and 4 for sent.
        if (mUid != null && mUid == UserManager.manager.user.userId) {
            // self
            if (mPosition == 0) {
                // self receive
                mBind?.tvEmptyContent?.text = resources.getString(R.string.person_my_receive_card_empty_text)
                mCardAdapter.setType(1)
            } else {
                // self send
                mBind?.tvEmptyContent?.text = resources.getString(R.string.person_my_send_card_empty_text)
                mCardAdapter.setType(2)
            }
        } else {
            if (mPosition == 0) {
                mBind?.tvEmptyContent?.text = resources.getString(R.string.person_ta_receive_card_empty_text)
                mCardAdapter.setType(3)
            } else {
                mBind?.tvEmptyContent?.text = resources.getString(R.string.person_ta_send_card_empty_text)
                mCardAdapter.setType(4)
            }
        }

        adapter.addAdapter(mCardAdapter)
    }

    private fun initListener() {
        // Clears mRefresh and advances the page before fetching, so page 2, 3 and so on are
        // appended rather than replacing the list.
        mBind?.refreshLayout?.setOnLoadMoreListener {
            mRefresh = false
            mPage += 1
            fetch()
        }

        // Sticky observation also delivers a value posted before this subscription. The reload to
        // page 1 runs only while the fragment is visible.
        LiveEventBus.get("action_refresh", Int::class.java).observeSticky(this, Observer {
            if (isVisible) {
                mRefresh = true
                mPage = 1
                fetch()
            }
        })

        mCardAdapter.setCallback(object : PersonalCardAdapter.ItemCallback {
            override fun thumbClick(position: Int) {
                thumbAction(position)
            }

            override fun itemClickShow(id: Long?) {
                getDetail(id)
            }
        })

        // Comment and thumb events adjust loaded items in place instead of reloading.
        LiveEventBus.get("ev_comment_add", Long::class.java).observeSticky(this, Observer {
            commentAdd(it)
        })

        LiveEventBus.get("ev_thumb_add", Long::class.java).observeSticky(this, Observer {
            thumbAdd(it)
        })
    }

    private fun thumbAdd(cardId: Long?) {
        val datas = mCardAdapter.dataResource
        for (item in datas) {
            // Matches on userThankCardId; a null id leaves every item unchanged.
            if (cardId != null && cardId == item.userThankCardId) {
                item.thumbCount += 1
                item.isThumb = true
            }
        }
        mCardAdapter.notifyDataSetChanged()
    }

    private fun commentAdd(cardId: Long?) {
        val datas = mCardAdapter.dataResource
        for (item in datas) {
            if (cardId != null && cardId == item.userThankCardId) item.commentCount += 1
        }
        mCardAdapter.notifyDataSetChanged()
    }

    private fun thumbAction(position: Int) {
        // Position is the adapter position passed by the item callback.
        val data = mCardAdapter.dataResource[position] as PraiseCardInfo

        // A like cannot be undone, so an already liked card only shows a toast.
        if (data.isThumb) {
            ToastUtil.show(
                requireContext(),
                resources.getString(R.string.toast_like_cannot_be_cancel)
            )
        } else {
            // Each tap registers a new observer on the returned LiveData; on success it notifies
            // listeners and redraws only this row.
            mViewModel
                ?.actionThumb(data.userThankCardId)
                ?.observe(this, Observer {
                    if (it) {
                        LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java)
                            .post(1)
                        data.thumbCount += 1
                        data.isThumb = true
                        mCardAdapter.notifyItemChanged(position)
                    }
                })
        }
    }

    private fun getDetail(cardId: Long?) {
        // Drops taps while an earlier detail request is still pending.
        if (mWaitDetail) return

        mWaitDetail = true
        mViewModel
            ?.cardDetail(cardId)
            ?.observe(this, Observer {
                showCardDetail(it)
            })
    }

    private fun showCardDetail(data: PraiseCardDetailVO?) {
        // Reset before the null check so a failed or empty detail still allows another tap.
        mWaitDetail = false
        if (data == null) return

        // Copies the detail fields onto the popup model the dialog renders.
        val popupInfo = ThankCardPopupVO()
        popupInfo.signName = data.createUsername
        popupInfo.amount = data.amt
        popupInfo.amountType = data.amtType
        popupInfo.callName = data.acceptUseName
        popupInfo.content = data.leaveMsg
        popupInfo.unit = data.unit
        popupInfo.sendTime = data.createtime
        popupInfo.headPortraitWordsPic = data.headWords
        popupInfo.isDefaultHeadImg = data.isDefaultHeadImg
        popupInfo.signPic = data.headImg
        popupInfo.backgroundPic = data.popPic

        val popup = PraiseCardDialog(requireContext(), popupInfo)
        // Reports the dialog to the GrowingIO autotrack SDK before showing it.
        WindowShowInjector.dialogShow(popup)
        popup.show()
    }

    private fun fetch() {
        // Without a uid nothing is requested and the list stays as it is.
        if (mUid == null) return

        // Position 0 loads received cards; every other position loads sent cards.
        if (mPosition == 0) {
            // 收到的感谢卡
            mViewModel
                ?.listReceive(mUid!!, mPage)
                ?.observe(this, Observer {
                    setViewData(it)
                })
        } else {
            // 送出的感谢卡
            mViewModel
                ?.listGive(mUid!!, mPage)
                ?.observe(this, Observer {
                    setViewData(it)
                })
        }
    }

    private fun setViewData(result: PraiseCardResult?) {
        // Stops the load-more spinner first, whatever the result.
        mBind?.refreshLayout?.finishLoadMore()
        // Refresh with no items clears the list, shows the empty view and disables load-more. For
        // example, mPage 1 with an empty listObj ends here.
        if (mRefresh && (result?.listObj == null || result.listObj!!.isEmpty())) {
            // 刷新，空数据
            mCardAdapter.setNewData(null)
            mBind?.emptyContainer?.visibility = View.VISIBLE
            mBind?.refreshLayout?.setEnableLoadMore(false)
            return
        }

        // From here on the result is non-empty or comes from load-more. A refresh also clears any
        // earlier no-more-data state.
        mBind?.refreshLayout?.setEnableLoadMore(true)
        if (mRefresh) mBind?.refreshLayout?.setNoMoreData(false)
        mBind?.emptyContainer?.visibility = View.GONE
        // Load-more returning nothing, such as page 3 being empty, keeps the current items and
        // marks the end. Otherwise a refresh replaces the items and load-more appends them.
        if (result?.listObj == null || result.listObj!!.isEmpty()) {
            // 加载更多，数据为空
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            // 数据不为空
            if (mRefresh) mCardAdapter.setNewData(result.listObj) else
                mCardAdapter.addNewData(result.listObj!!)
        }
    }
}
