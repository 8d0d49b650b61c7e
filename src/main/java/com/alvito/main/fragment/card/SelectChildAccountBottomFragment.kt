/*
 * Shows a bottom sheet that lists child accounts from a list the caller supplies. On confirm it
 * passes the first selected item's userAccountId to the callback and closes. It can only be set up
 * through showFragment, which fills list, call and isCard before show. afterCreated then runs
 * initView, initData and initListener in that order. The confirm click reads the selected flag on
 * the same item objects that were handed to the adapter.
 */
package com.alvito.main.fragment.card

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.fragment.VMLoadBottomDialogFragment
import com.alvito.main.R
import com.alvito.main.adapter.card.SendCardSelectChildAccountAdapter
import com.alvito.main.databinding.MainSelectChildAccountPopupBinding
import com.alvito.main.model.UserAccountAmtModel
import com.alvito.main.viewmodel.SendPraiseCardVM
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet for choosing one child account; the chosen item's userAccountId goes to call.
 * isCard only changes the confirm button's label. A sheet the system restores has no list or
 * callback, so it closes itself.
 */
class SelectChildAccountBottomFragment : VMLoadBottomDialogFragment<SendPraiseCardVM>() {
    /**
     * initData writes selected on these objects, so the caller's own items are changed, not
     * copies.
     */
    var list: ArrayList<UserAccountAmtModel>? = null
    /**
     * Private, so showFragment is the only place it is set; after a restore it stays null.
     */
    private var call: OnSelectedCallback? = null
    var isCard = false

    private var mBind: MainSelectChildAccountPopupBinding? = null
    private var mAccountAdapter: SendCardSelectChildAccountAdapter = SendCardSelectChildAccountAdapter()

    companion object {
        fun showFragment(
            manager: FragmentManager,
            list: ArrayList<UserAccountAmtModel>?,
            call: OnSelectedCallback,
            isCard: Boolean
        ) {
            val dialog = SelectChildAccountBottomFragment().also { it.list = list; it.call = call; it.isCard = isCard }
            dialog.show(manager, "SelectChildAccountBottomFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        //设置弹窗的高度
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            // Fixes the sheet container at 450dp, converted to pixels for the screen density; at
            // density 3 that is 1350px.
            bottomSheet.layoutParams.height = SizeUtils.dp2px(450f)
        }
        view?.let {
            // Posted so it runs after layout, when measuredHeight is known; a peek height equal to
            // the content height opens the sheet showing all its content at once.
            it.post {
                val parent = view?.parent as View
                val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior
                (behavior as BottomSheetBehavior<View>).peekHeight = requireView().measuredHeight
                parent.setBackgroundColor(Color.WHITE)
            }
        }
    }

    override fun getLayoutRootView(inflater: LayoutInflater): View {
        mBind = MainSelectChildAccountPopupBinding.inflate(inflater)
        return mBind!!.root
    }

    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBind?.rv?.layoutManager = LinearLayoutManager(requireContext())
        mBind?.rv?.adapter = mAccountAdapter
        // isCard only picks between the two labels; nothing else in the sheet depends on it.
        if (isCard){
            mBind?.tvScanSend?.text = resources.getString(R.string.text_preview_and_send)
        }else{
            mBind?.tvScanSend?.text = resources.getString(R.string.text_word_send)
        }
    }

    private fun initData() {
        list?.forEach {
            // Clears any selection left from an earlier use of the same items, so confirm does
            // nothing until the user picks one.
            it.selected = false
        }
        mAccountAdapter.setNewData(list)
    }

    private fun initListener() {
        mBind?.tvScanSend?.setOnClickListener {
            // Only the first selected item counts; with none selected the click does nothing and
            // the sheet stays open.
            list?.firstOrNull { item -> item.selected }?.let {
                call?.onSelect(it.userAccountId)
                dismiss()
            }
        }
        mBind?.tvCancel?.setOnClickListener {
            dismiss()
        }
        mAccountAdapter.setCallback(object : SendCardSelectChildAccountAdapter.OnItemClickCallback {
            override fun onItemClick(position: Int) {
                mBind?.tvScanSend?.apply {
                    // Any item click recolors the confirm label to show it can now be used.
                    this.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_2c7dff))
                }
            }

        })

    }

    interface OnSelectedCallback {
        fun onSelect(accountId: Long?);
    }

}
