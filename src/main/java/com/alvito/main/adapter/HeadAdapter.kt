/*
 * Shows a strip of birthday avatars from a list of BirthdayPersonModel. An empty list yields one
 * placeholder cell with a choose icon. A list of up to four yields one cell per person, and a
 * longer list yields four people plus a fifth "more" cell. onBindViewHolder picks each cell's mode
 * from the list size and position, and every cell, placeholder and "more" included, reports its
 * position to itemClick when tapped.
 */
package com.alvito.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.main.R
import com.alvito.main.databinding.MainBirthdayHeadAdapterBinding
import com.alvito.main.model.BirthdayPersonModel

class HeadAdapter(var context: Context, var list: List<BirthdayPersonModel>) : RecyclerView.Adapter<HeadAdapter.ViewHolder>() {
    var itemClick: RecyclerViewItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainBirthdayHeadAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The empty case is checked first because position 0 would otherwise index into an empty
        // list.
        if(list.size==0){
            Glide.with(holder.b.headImage).load(R.mipmap.main_choose_icon).into(holder.b.headImage)
            holder.b.headImage.visibility=View.VISIBLE
            holder.b.tvName.visibility=View.GONE
            holder.b.tvMore.visibility=View.GONE
        }else if(position==4){
            // Fifth slot shows the "more" entry
            holder.b.headImage.visibility=View.GONE
            holder.b.tvName.visibility=View.GONE
            holder.b.tvMore.visibility=View.VISIBLE
        }else{
            // Only positions 0 to 3 reach here, and each is inside the list because getItemCount
            // caps the count at list.size or 5.
            val birthdayPerson = list[position]
            holder.b.headImage.visibility=View.VISIBLE
            holder.b.tvName.visibility=View.VISIBLE
            holder.b.tvMore.visibility=View.GONE
            // The name falls back from userName to account, then to empty text, so a reused cell
            // drops the previous person's name.
            if (!TextUtils.isEmpty(birthdayPerson.userName)){
                holder.b.tvName.text = birthdayPerson.userName
            }else if (!TextUtils.isEmpty(birthdayPerson.account)){
                holder.b.tvName.text = birthdayPerson.account
            }else{
                holder.b.tvName.text = ""
            }
            // A default head shows headWords over a solid fill instead of a picture.
            if (birthdayPerson.isDefaultHeadImg) {
                if (!TextUtils.isEmpty(birthdayPerson.headWords)) {
                    holder.b.tvHeaderWord.text = birthdayPerson.headWords
                } else {
                    holder.b.tvHeaderWord.text = ""
                }
                // A load still pending for the previous person would replace the fill when it lands.
                Glide.with(holder.b.headImage).clear(holder.b.headImage)
                holder.b.headImage.setImageResource(R.color.col_1a2c7dff)
            } else {
                if (!TextUtils.isEmpty(birthdayPerson.headImg)) {
                    Glide.with(holder.b.headImage).load(birthdayPerson.headImg).into(holder.b.headImage)
                } else {
                    // Without a headImg the view is cleared so the previous person's picture does
                    // not remain.
                    Glide.with(holder.b.headImage).clear(holder.b.headImage)
                    holder.b.headImage.setImageDrawable(null)
                }
                holder.b.tvHeaderWord.text = ""
            }
        }
        holder.itemView.setOnClickListener {
            // position is captured at bind time: 0 for the placeholder and 4 for the "more" cell.
            itemClick?.onItemClick(position)
        }
    }

    class ViewHolder(binding: MainBirthdayHeadAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        val b = binding
    }

    override fun getItemCount(): Int {
        // For example, 7 people give 5 cells, 3 people give 3, and none gives the single
        // placeholder.
        if(list.size==0){
            return 1
        }else{
            return if(list.size>4) 5 else list.size
        }
    }
}
