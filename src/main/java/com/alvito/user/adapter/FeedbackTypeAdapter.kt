/*
 * Shows feedback-type rows through view binding, one row per FeedbackTypesBean. The adapter keeps
 * its own list, which is filled only through setDataResource.
 */
package com.alvito.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.user.databinding.UserFeedbackTypeItemBinding
import com.alvito.user.model.FeedbackTypesBean
import java.util.ArrayList

class FeedbackTypeAdapter() : RecyclerView.Adapter<FeedbackTypeAdapter.ViewHolder>() {

    /**
     * This list is owned by the adapter; setDataResource copies elements into it rather than
     * keeping the caller's list.
     */
    private val mDataResource: ArrayList<FeedbackTypesBean> = ArrayList()

    fun setDataResource(d: ArrayList<FeedbackTypesBean>?) {
        // A null or empty input returns early, so the previously shown types stay on screen and
        // cannot be cleared through this method.
        if (d.isNullOrEmpty()) {
            return
        }
        mDataResource.clear()
        mDataResource.addAll(d)
        // After the contents are replaced, every row is redrawn, because no finer-grained change
        // is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            UserFeedbackTypeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]

        holder.B.root.setOnClickListener {

        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    class ViewHolder(binding: UserFeedbackTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val B: UserFeedbackTypeItemBinding = binding
    }
}
