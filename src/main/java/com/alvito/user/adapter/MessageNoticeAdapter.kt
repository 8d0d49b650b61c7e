/*
 * Feeds a list of strings to a RecyclerView, inflating one notice row per entry; the item count
 * follows the list size.
 */
package com.alvito.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.user.R

class MessageNoticeAdapter : RecyclerView.Adapter<MessageNoticeViewHolder>() {

    var dataResource: ArrayList<String> = ArrayList()

    /**
     * Keeps the given list itself and redraws every row, so later edits to that list show only
     * after another notify call.
     */
    fun setDataResources(data: ArrayList<String>){
        dataResource = data
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageNoticeViewHolder {
        // Passes attachToRoot false because the RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.user_item_message_notice, parent, false)
        return MessageNoticeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: MessageNoticeViewHolder, position: Int) {

    }
}
