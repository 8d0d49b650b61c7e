/*
 * Shows a bottom sheet dialog with a three-column grid of share targets and a cancel button, and
 * passes the chosen target to a callback. newInstance copies the callback from a PanelDelegate.
 * onViewCreated then sets up the grid, fills the adapter with a fixed list of three targets, and
 * wires the listeners, in that order. Clicking a target calls the callback, if there is one, and
 * then closes the sheet. Cancel only closes it.
 */
package com.alvito.lib.shares.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.alvito.lib.shares.PanelDelegate
import com.alvito.lib.shares.R
import com.alvito.lib.shares.adapter.ThirdSharesAdapter
import com.alvito.lib.shares.call.SharesClickCallback
import com.alvito.lib.shares.databinding.SharesLayoutBottomPanelBinding
import com.alvito.lib.shares.model.SharesTargetModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList

/**
 * The delegate's callback is read once in newInstance, so the panel keeps the callback that was set
 * when it was built. A panel the system restores has no callback and closes itself.
 */
class BottomSharesPanel : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before onViewCreated runs the init methods. Those methods read it
     * with safe calls, so a null binding makes them do nothing.
     */
    private var mBind: SharesLayoutBottomPanelBinding? = null

    /**
     * Null when the system recreates the fragment without newInstance. A target click then only
     * dismisses the sheet.
     */
    private var callback: SharesClickCallback? = null

    private val mThirdAdapter = ThirdSharesAdapter()

    companion object {
        fun newInstance(d: PanelDelegate) = BottomSharesPanel().apply { callback = d.callback }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = SharesLayoutBottomPanelBinding.inflate(inflater)
        return mBind!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps need the inflated binding, so they run here and not in onCreate. The
        // adapter is attached first, then given data, then given its click callback.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBind?.rvThird?.layoutManager = GridLayoutManager(requireContext(), 3)
        mBind?.rvThird?.adapter = mThirdAdapter
    }

    /**
     * The list is fixed. With three columns, its three entries fill exactly one row, in the order
     * they are added here.
     */
    private fun initData() {
        val list = ArrayList<SharesTargetModel>()
        list.add(
            SharesTargetModel(
                SHARE_MEDIA.WEIXIN,
                resources.getString(R.string.text_we_chat), R.mipmap.res_icon_weixin
            )
        )
        list.add(
            SharesTargetModel(
                SHARE_MEDIA.WEIXIN_CIRCLE,
                resources.getString(R.string.text_we_chat_circle), R.mipmap.res_icon_weixin_circle
            )
        )
        list.add(
            SharesTargetModel(
                SHARE_MEDIA.LINE,
                resources.getString(R.string.text_copy_link), R.mipmap.res_icon_copy_link
            )
        )
        mThirdAdapter.setData(list)
    }

    private fun initListener() {
        mThirdAdapter.setCallback(object : SharesClickCallback {
            override fun onClick(target: SHARE_MEDIA) {
                // The callback runs before dismiss, so the receiver gets the target while the
                // sheet is still showing.
                callback?.onClick(target)
                dismiss()
            }
        })
        mBind?.tvCancel?.setOnClickListener {
            dismiss()
        }
    }

}
