/*
 * Multi-state page that shows the no-company layout, the same one the LoadSir callback uses,
 * inside the state container. It does no extra view setup after creation and turns reload off for
 * this state.
 */
package com.alvito.user.multistate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvito.user.R
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class NoCompanyState: MultiState() {
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // Passes attachToRoot false so the container, not the inflater, adds the returned view.
        val view = inflater.inflate(
            R.layout.user_no_company_callback,
            container as ViewGroup, false
        )
        return view
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    /**
     * Returning false turns off reload, so a tap on this state starts no retry.
     */
    override fun enableReload(): Boolean {
        return false
    }
}
