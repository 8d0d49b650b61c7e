/*
 * Shows a single vlayout row holding a download-template button. Each tap is first passed to the
 * GrowingIO click injector and then forwarded to DownloadTemplateCallBack.downLoadTemplate. The
 * adapter holds no state of its own, so all download work belongs to the callback's implementer.
 */
package com.alvito.module.welfare.adapter.bapply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alvito.module.welfare.databinding.WelfareBenefitsTemplateDownloadAdapterBinding
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * 福利申请模版下载
 */
class BenefitsTemplateDownloadAdapter(private val downloadTemplateCallBack: DownloadTemplateCallBack) :
    DelegateAdapter.Adapter<BenefitsTemplateDownloadAdapter.ViewHolder>() {

    /**
     * 下载模版
     */
    interface DownloadTemplateCallBack {
        /**
         * Called once for every tap on the button, with no debounce, so repeated taps produce
         * repeated calls.
         */
        fun downLoadTemplate()
    }

    class ViewHolder(binding: WelfareBenefitsTemplateDownloadAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned once in init from the inflated binding and read in onBindViewHolder.
         */
        var mBind: WelfareBenefitsTemplateDownloadAdapterBinding

        init {
            mBind = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WelfareBenefitsTemplateDownloadAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is set again on every bind. The click is reported to the GrowingIO
        // autotrack SDK before the callback runs.
        holder.mBind.easyTvDownloadTemplate.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            downloadTemplateCallBack.downLoadTemplate()
        }
    }

    /**
     * A SingleLayoutHelper with a count of 1 gives exactly one full-width row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

}
