/*
 * Shows one row per birthday entry with its date, name and avatar, and the row count always equals
 * the list size. The avatar is a text avatar when the entry is flagged as a default head image or
 * has no picture URL, and a Glide-loaded picture otherwise. Tapping a row opens the entry's h5Link
 * as a web page only when that link is non-empty.
 */
package com.alvito.main.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.home.InteractionModel

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 新生日墙头像列表适配器
 */
class NewBirthdayHeadListAdapter (
    var list: ArrayList<InteractionModel.BirthListVO>
) : RecyclerView.Adapter<NewBirthdayHeadListAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var date: TextView = v.findViewById(R.id.dates) //生日日期
        var headImg: CircleImageView = v.findViewById(R.id.head_img) //头像
        var name: TextView = v.findViewById(R.id.name) //名字
        var tvHeaderWord: TextView = v.findViewById(R.id.tv_header_word) //名字昵称头像文字
        var headLayout: ConstraintLayout = v.findViewById(R.id.head_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder (
            LayoutInflater.from(parent.context).inflate(R.layout.main_new_birthday_head_list_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == list.size) {
            holder.headLayout.visibility = View.GONE
        } else {
            var vo = list[position]
            holder.headLayout.visibility = View.VISIBLE
            holder.date.text = vo.birthdayStr//生日时间
            holder.name.text = vo.userName //名字
            //头像跟类型相关，系统默认头像 true|false,  系统默认头像需要用头像文字和头像底色

            if(vo.isDefaultHeadImg==true || vo.headImg== null){//系统默认 显示文字头像
                holder.tvHeaderWord.visibility=View.VISIBLE
                holder.tvHeaderWord.text = vo.headWords // 头像文字
                Glide.with(holder.headImg).clear(holder.headImg)
                holder.headImg.visibility =View.VISIBLE
            }else{
                // The text avatar may still be visible from an earlier binding of this recycled
                // holder, so it is hidden before the picture loads.
                holder.tvHeaderWord.visibility=View.GONE
                holder.headImg.visibility =View.VISIBLE
                GlideUtils.loadPic(holder.itemView.context, vo.headImg, holder.headImg)
            }

            //具体内容查看
            holder.itemView.setOnClickListener {
                // The listener is replaced on every bind and captures this position's entry. A
                // null or empty link makes the tap do nothing.
                vo.h5Link?.let { h5Link ->
                    if(h5Link.isNotEmpty()){
                        TurnUtilsKt.turnWeb(holder.itemView.context, h5Link, "")
                    }
                }

            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
