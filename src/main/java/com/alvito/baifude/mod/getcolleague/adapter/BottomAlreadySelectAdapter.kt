/*
 * Shows the current selection of departments and colleagues as a strip of short coloured name
 * tags, read straight from SelectedColleagueUtils.mMixList. Each item is checked for its type when
 * bound: a department gets the light-blue style, a colleague the blue style, and any other object
 * gets an empty name. Tapping any tag opens AlreadySelectedColleagueActivity, where the full
 * selection is listed. The adapter never changes the list itself, so whoever changes mMixList must
 * notify it.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollBottomAlreadySelectPersonaDapterBinding
import com.alvito.baifude.mod.getcolleague.ui.AlreadySelectedColleagueActivity
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class BottomAlreadySelectAdapter : RecyclerView.Adapter<BottomAlreadySelectAdapter.ViewHolder>() {

    /**
     * Taken from SelectedColleagueUtils.mMixList when the adapter is created, so getItemCount and
     * binding follow the selection held there.
     */
    private val mDataResource: ArrayList<MixDepartColleagueBean> =
        SelectedColleagueUtils.mMixList

    val dataResourceSize: Int
        get() = mDataResource.size

    class ViewHolder(binding: GetcollBottomAlreadySelectPersonaDapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B: GetcollBottomAlreadySelectPersonaDapterBinding

        init {
            this.B = binding
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            GetcollBottomAlreadySelectPersonaDapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent,
                false
            )
        )
        return viewHolder
    }

    /**
     * The whole tag is clickable whatever the item type, and every tag opens the same page, not
     * one tied to its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val `object` = mDataResource[position]
        //部门
        if (`object` is DepartmentBean) {
            setDepartInfo(`object`, holder)
            //同事
        } else if (`object` is ColleagueBean) {
            setColleagueInfo(`object`, holder)
        } else {
            // Only the text is reset here, so the colours stay as set by the item this holder last
            // showed.
            holder.B.tvName.text = ""
        }
        holder.B.root.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            val context = holder.B.root.context
            AlreadySelectedColleagueActivity.startPage(context)
        }
    }

    private fun setColleagueInfo(item: ColleagueBean, holder: ViewHolder) {
        //同事
        var name =
            if (!TextUtils.isEmpty(item.userName)) item.userName else item.account
        if (TextUtils.isEmpty(name)) {
            name = ""
        }
        // A name longer than six characters keeps its first seven and gains "...": for example, an
        // eight-character name shows seven characters plus "...", while a six-character name is
        // shown whole.
        val newName: CharSequence = if (name!!.length > 6) {
            name.subSequence(0, 7).toString() + "..."
        } else {
            name
        }
        holder.B.tvName.text = newName
        holder.B.tvName.setTextColor(
            ContextCompat.getColor(
                holder.B.tvName.context,
                R.color.col_2c7dff
            )
        )
        holder.B.tvName.setBackgroundColor(
            ContextCompat.getColor(
                holder.B.tvName.context,
                R.color.col_1a2c7dff
            )
        )
    }

    private fun setDepartInfo(
        item: DepartmentBean, holder: ViewHolder
    ) {
        //部门
        var name: String = if (TextUtils.isEmpty(item.name)) "" else item.name!!
        if (name.length > 6) {
            name = name.subSequence(0, 7).toString() + "..."
        }
        holder.B.tvName.text = name
        holder.B.tvName.setTextColor(
            ContextCompat.getColor(
                holder.B.tvName.context,
                R.color.col_4eb0e6
            )
        )
        holder.B.tvName.setBackgroundColor(
            ContextCompat.getColor(
                holder.B.tvName.context,
                R.color.col_edf7fc
            )
        )
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
