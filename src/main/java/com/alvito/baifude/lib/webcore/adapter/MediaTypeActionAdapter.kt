/*
 * Lists the media source choices (camera, video, files) for a RecyclerView, one text item per row.
 * Each row's label is picked at bind time from the current language setting. A tap first reports
 * to the GrowingIO click hook and then hands the row's MediaTypeAction to the optional Callback.
 */
package com.alvito.baifude.lib.webcore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.lib.webcore.databinding.WebcoreMediaTypeActionAdapterBinding
import com.alvito.baifude.lib.webcore.enum_.MediaTypeAction
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class MediaTypeActionAdapter(private val typeResource: List<MediaTypeAction>?):
    RecyclerView.Adapter<MediaTypeActionAdapter.ViewHolder>() {

    /**
     * When no callback is set, taps are still reported to analytics but otherwise do nothing.
     */
    private var mCallback: Callback? = null
    fun setCallback(c: Callback) {
        mCallback = c
    }

    fun interface Callback {
        fun onItemClick(item: MediaTypeAction?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WebcoreMediaTypeActionAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return if (typeResource.isNullOrEmpty()) {
            0
        } else {
            typeResource.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is captured per bind and reused by that row's click listener below.
        val item = typeResource?.get(position)
        when(item) {
            MediaTypeAction.SYSTEM_CAMARA -> {
                holder.binding.tvAction.text = if (LanguageUtil.isEN()) "Camara" else "相机"
            }
            MediaTypeAction.SYSTEM_VIDEO -> {
                holder.binding.tvAction.text = if (LanguageUtil.isEN()) "Video" else "视频"
            }
            else -> {
                holder.binding.tvAction.text = if (LanguageUtil.isEN()) "Files" else "文件"
            }
        }
        holder.binding.tvAction.setOnClickListener {
           ViewClickInjector.viewOnClick(null, it)
           // The callback is read at click time, so a callback set after binding still receives
           // clicks.
           mCallback?.onItemClick(item)
        }
    }

    class ViewHolder(val binding: WebcoreMediaTypeActionAdapterBinding): RecyclerView.ViewHolder(binding.root)
}
