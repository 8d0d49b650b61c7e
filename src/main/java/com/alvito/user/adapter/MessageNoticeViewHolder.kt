/*
 * Wraps one inflated notice row for MessageNoticeAdapter with no extra fields.
 */
package com.alvito.user.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MessageNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

}
