/*
 * Shows the avatars of the chosen receivers in a row. setNewData replaces the list with
 * MixDepartColleagueBean items. setNewInstance converts BirthdayPersonModel items first and then
 * calls setNewData. Only ColleagueBean entries are drawn. An entry with a non-empty extendTag is
 * drawn as a text marker instead of an avatar.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.main.databinding.MainSendCardSelectedPersonAdapterBinding
import com.alvito.main.model.BirthdayPersonModel

class SendCardSelectedPersonAdapter : RecyclerView.Adapter<SendCardSelectedPersonAdapter.ViewHolder>() {
    private val mDataResource = ArrayList<MixDepartColleagueBean>()

    fun setNewData(ds: ArrayList<MixDepartColleagueBean>?) {
        // The list is cleared before the check, so a null or empty argument empties the view
        // rather than keeping old rows.
        mDataResource.clear()
        if (ds == null || ds.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        mDataResource.addAll(ds)
        notifyDataSetChanged()
    }

    /**
     * Shows receivers given as BirthdayPersonModel, copied into ColleagueBean items with the
     * fields the row binds.
     */
    fun setNewInstance(ds: List<BirthdayPersonModel>) {
        // Each model becomes a new ColleagueBean carrying only the avatar fields and extendTag.
        // Other ColleagueBean fields keep their defaults.
        setNewData(ArrayList<MixDepartColleagueBean>(ds.map {
            ColleagueBean().apply {
                headImg = it.headImg
                isDefaultHeadImg = it.isDefaultHeadImg
                headWords = it.headWords
                extendTag = it.extendTag
            }
        }))
    }

    class ViewHolder(val B: MainSendCardSelectedPersonAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainSendCardSelectedPersonAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        // Entries of any other MixDepartColleagueBean type keep whatever the recycled view last
        // showed.
        if (bean !is ColleagueBean) {
            return
        }
        if (!TextUtils.isEmpty(bean.extendTag)) {
            // The head view is reset before it is hidden, so a reused view holds no stale avatar.
            // tvExpend is shown in its place.
            holder.B.headerView.setHeadImg("", true, "")
            holder.B.tvExpend.visibility = View.VISIBLE
            holder.B.headerView.visibility = View.GONE
        } else {
            holder.B.headerView.setHeadImg(bean.headImg, bean.isDefaultHeadImg, bean.headWords)
            holder.B.tvExpend.visibility = View.GONE
            holder.B.headerView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
