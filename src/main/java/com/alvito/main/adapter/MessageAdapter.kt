/*
 * Binds a list of message entries to RecyclerView rows, each showing an icon loaded through
 * GlideUtils, a title, content text, a send time and an unread marker. When hasHead is true, row 0
 * is treated as a header row. That row shows a divider and, instead of the plain unread dot, a
 * numeric unread count. Row clicks go to the optional itemClick callback with the bound position.
 */
package com.alvito.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import com.alvito.main.model.MessageModel

class MessageAdapter(var context: Context, var list: List<MessageModel.MsgObj>) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    var itemClick: RecyclerViewItemClick? = null

    /**
     * Set this before binding. Changing it affects how row 0 renders, so rows already on screen
     * only change after they are rebound.
     */
    var hasHead: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.main_msg_adapter, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj: MessageModel.MsgObj = list[position]

        if(position == 0 && hasHead) {
            holder.first_diver.visibility = View.VISIBLE
        }else{
            holder.first_diver.visibility = View.GONE
        }

            GlideUtils.loadPic(context, obj.iconUrl, holder.msg_img)

        holder.msg_title.text = obj.msgTitle
        holder.msg_content.text = obj.msgContent
        holder.msg_time.text = obj.sendTime

        holder.itemView.setOnClickListener {
            itemClick?.onItemClick(position)

        }

        // Each branch sets both badge views because holders are recycled. A header row with
        // countUnReadNum 5 shows "5" and hides the dot. Any other row shows the dot only when
        // isRead is 0. A header row with a count of 0 or less shows neither.
        if (position == 0 && hasHead && obj.countUnReadNum > 0){
            holder.msg_red.visibility = View.GONE
            holder.msg_red_num.visibility = View.VISIBLE
            holder.msg_red_num.text = obj.countUnReadNum.toString()
        }else if (position > 0 || !hasHead){
            if (obj.isRead == 0){
                holder.msg_red.visibility = View.VISIBLE
                holder.msg_red_num.visibility = View.GONE
            }else{
                holder.msg_red.visibility = View.GONE
                holder.msg_red_num.visibility = View.GONE
            }
        }else{
            holder.msg_red.visibility = View.GONE
            holder.msg_red_num.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var msg_img: ImageView
        var msg_title: TextView
        var msg_content: TextView
        var msg_time: TextView
        var msg_red: View
        var msg_red_num: TextView
        var first_diver: View

        init {
            msg_img = v.findViewById(R.id.msg_img)
            msg_title = v.findViewById(R.id.msg_title)
            msg_content = v.findViewById(R.id.msg_content)
            msg_time = v.findViewById(R.id.msg_time)
            msg_red = v.findViewById(R.id.msg_red)
            msg_red_num = v.findViewById(R.id.msg_red_num)
            first_diver = v.findViewById(R.id.first_diver)
        }
    }
}
