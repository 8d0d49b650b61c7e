/*
 * Lists rights-interest categories, one row each, with a Glide-loaded picture, a name and a
 * description, from the list and base link given at construction. Tapping a row opens linkUrl with
 * the row's code appended as a query parameter, and the tap does nothing when linkUrl is null or
 * empty.
 */
package com.alvito.main.adapter.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeRightsItemAdapterBinding
import com.alvito.main.model.home.PersonInfoCategoryModel
import java.util.ArrayList

class HomeRightsInterestItemAdapter(
    val mDataResource: ArrayList<PersonInfoCategoryModel>,
    val linkUrl: String?
) : RecyclerView.Adapter<HomeRightsInterestItemAdapter.ViewHolder>() {

    class ViewHolder(val B: MainHomeRightsItemAdapterBinding) :

        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = MainHomeRightsItemAdapterBinding.inflate(

            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = mDataResource[position]
        GlideUtils.loadPic(holder.B.root.context, item.picture, holder.B.ivLogo)
        // Null or empty text is written as "" so a recycled row never keeps the previous item's
        // name or description.
        if (!TextUtils.isEmpty(item.name)) {
            holder.B.tvName.text = item.name
        } else {
            holder.B.tvName.text = ""
        }

        if (!TextUtils.isEmpty(item.describe)) {
            holder.B.tvSubTitle.text = item.describe
        } else {
            holder.B.tvSubTitle.text = ""
        }

        // linkUrl is read at click time, so only its state when the row is tapped matters.
        holder.B.root.setOnClickListener {
            if (!TextUtils.isEmpty(linkUrl)) {
                // Only "&code=" is added, so linkUrl is expected to carry a query already.
                // Example: "base?a=1" with code 7 gives "base?a=1&code=7".
                val sb = StringBuilder(linkUrl!!).append("&code=").append(item.code)
                TurnUtilsKt.turnWeb(holder.B.root.context, sb.toString(), "", LoadingDelegate.typePartLoading)
            }
        }
    }

    override fun getItemCount(): Int {

        // The count follows the list passed in, which this adapter reads but never changes.
        return mDataResource.size

    }


}
