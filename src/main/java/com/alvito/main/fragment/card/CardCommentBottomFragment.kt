/*
 * Presents a bottom sheet where the user picks comment labels for a card and submits them. show
 * builds the sheet with the card id and callback, and onStart stretches it to 70% of the screen
 * height and expands it. Once the view exists, a fragment-scoped view model supplies the label
 * list, which either fills a vlayout-backed adapter or reveals the empty layout. Tapping the
 * action button gathers the selected label ids and submits them with cardId. On a true result it
 * toasts, notifies the callback and closes.
 */
package com.alvito.main.fragment.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.card.CommentLabelListAdapter
import com.alvito.main.databinding.MainCardCommentBottomFragmentBinding
import com.alvito.main.viewmodel.CardCommentBottomVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector

/**
 * 评论标签选择
 */
class CardCommentBottomFragment : BottomSheetDialogFragment() {
    /**
     * cardId and call are set only by show and are not stored in arguments.
     */
    var cardId: Long? = null
    var call: Callback? = null
    /**
     * This is set in onCreateView, and the later methods reach it through safe calls.
     */
    var mBind: MainCardCommentBottomFragmentBinding? = null
    var mVM: CardCommentBottomVM? = null

    /**
     * This is created with the fragment and added to the DelegateAdapter in initView. Its
     * dataResource is read on submit to find the selected labels.
     */
    var mAdapter = CommentLabelListAdapter()

    companion object {
        fun show(fm: FragmentManager, cardId: Long?, call: Callback) {
            val frag = CardCommentBottomFragment().also { it.cardId = cardId; it.call = call }
            val tag = CardCommentBottomFragment::class.simpleName
            // The show is handed to the GrowingIO injector first, then the sheet is shown under
            // the class's simple name as tag.
            WindowShowInjector.dialogFragmentShow(frag, fm, tag)
            frag.show(fm, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system restores has no card id or callback, so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        // The sheet container is looked up by its Material id, and nothing is resized if it is not
        // found.
        val bottomSheet =
            dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.setBackgroundResource(R.color.base_transparent)
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            // The height and the peek height are both set to 70% of the screen, so the sheet opens
            // fully expanded at that size; a 2000px screen gives 1400px.
            layoutParams.height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            it.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBind = MainCardCommentBottomFragmentBinding.inflate(inflater)

        return mBind!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment.
        mVM = ViewModelProvider(this).get(CardCommentBottomVM::class.java)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val manager = VirtualLayoutManager(requireContext())
        // The vlayout DelegateAdapter is installed on the list and wraps mAdapter as its only
        // sub-adapter.
        val adapter = DelegateAdapter(manager)
        mBind?.rv?.layoutManager = manager
        mBind?.rv?.adapter = adapter
        adapter.addAdapter(mAdapter)

    }

    private fun initData() {
        mVM?.commentLabel()?.observe(this, {
            // A non-empty list replaces the adapter data and hides the empty layout. A null or
            // empty list shows the empty layout without clearing earlier data.
            if (!it.isNullOrEmpty()) {
                mAdapter.setData(it)
                mBind?.emptyLayout?.apply {
                    visibility = View.GONE
                }
            } else {
                mBind?.emptyLayout?.apply {
                    visibility = View.VISIBLE
                }
            }

        })
    }

    private fun initListener() {
        mBind?.ivCancel?.apply {
            setOnClickListener {
                // Each click is reported to GrowingIO before the action runs.
                ViewClickInjector.viewOnClick(null, it)
                dismiss()
            }
        }

        mBind?.tvAction?.apply {
            setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                addComment()
            }
        }
    }



    /**
     * If no labels are selected, the user gets a toast and no request is made. Each tap starts a
     * new request and observer. A false result does nothing, so the sheet stays open for another
     * try, and cardId is passed on even if it is null.
     */
    private fun addComment() {
        val ids = ArrayList<Long>()
        for (item in mAdapter.dataResource) {
            if (item.selected) {
                ids.add(item.id)
            }
        }

        if (ids.isEmpty()) {
            ToastUtil.show(
                requireContext(),
                resources.getString(R.string.toast_select_comment_label)
            )
            return
        }

        mVM?.addComment(cardId, ids)?.observe(this, {
            if (it) {
                ToastUtil.show(requireContext(), resources.getString(R.string.toast_comment_success))
                call?.commentSuccess()
                dismiss()
            }
        })
    }

    /**
     * commentSuccess is called only after the view model reports a true result, just before the
     * sheet dismisses itself.
     */
    public interface Callback {
        fun commentSuccess()
    }
}
