/*
 * Provides the loading state shown inside a MultiStateContainer. The library first inflates the
 * layout, then hands the view to onMultiStateViewCreate. That method keeps the root and message
 * view and fills the text from the global MultiStatePage config. hideContent switches the root
 * background and works only after that callback has run.
 */
package com.alvito.base.multistate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alvito.base.R
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

class MyLoadingState : MultiState() {
    /**
     * lateinit: reading either field before onMultiStateViewCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvLoadingMsg: TextView
    private lateinit var viewGroup: View
    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        // Inflates without attaching, passing the container only so the root's layout params are
        // resolved.
        return inflater.inflate(R.layout.base_state_show_loading, container, false)
    }

    override fun enableReload(): Boolean {
        return true
    }

    override fun onMultiStateViewCreate(view: View) {
        viewGroup = view
        tvLoadingMsg = view.findViewById<TextView>(R.id.tv_loading_msg)
        // The message comes from the shared config, so every loading state shows the same text.
        setLoadingMsg(MultiStatePage.getConfig().loadingMsg)
    }

    private fun setLoadingMsg(loadingMsg: String?) {
        tvLoadingMsg.text = loadingMsg
    }

    /**
     * Passing true sets the white background and false the base_half_transparent one; calling this
     * before the view is created fails.
     */
    fun hideContent(hide: Boolean) {
        if (hide) {
            viewGroup.setBackgroundResource(R.color.white)
        } else {
            viewGroup.setBackgroundResource(R.color.base_half_transparent)
        }
    }

}
