/*
 * Shows a one-row vlayout section whose only job is to show or hide tempView according to the show
 * flag. Calling show() only stores the flag and does not notify, so the change appears the next
 * time the row is bound.
 */
package com.alvito.module.welfare.adapter.bapply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alvito.module.welfare.databinding.WelfareKeyboardTempAdapterBinding

class KeyboardTempAdapter : DelegateAdapter.Adapter<KeyboardTempAdapter.ViewHolder>() {

    /**
     * Defaults to false, so tempView is hidden at the first bind.
     */
    var show = false

    fun show(s:Boolean){
        show = s
    }

    class ViewHolder(binding: WelfareKeyboardTempAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B: WelfareKeyboardTempAdapterBinding

        init {
            this.B = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WelfareKeyboardTempAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // GONE is used instead of INVISIBLE, so the hidden view takes up no space in the row.
        if (show){
            holder.B.tempView.visibility = View.VISIBLE
        }else{
            holder.B.tempView.visibility = View.GONE
        }

    }

    /**
     * A SingleLayoutHelper with a count of 1 gives exactly one row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }
}
