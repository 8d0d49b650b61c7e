/*
 * Lists companies for the user to pick from; tapping a row broadcasts the choice over LiveEventBus
 * and then finishes the hosting screen. The constructor's type decides what is sent: 0 posts the
 * whole CompanyModel on "USERcompanyId", 1 posts only its companyId on "USERcompanyIdPWD", and any
 * other value posts nothing but still closes the screen.
 */
package com.alvito.user.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.user.R
import com.alvito.user.modelresponse.CompanyModel
import com.github.easyview.EasyTextView
import com.jeremyliao.liveeventbus.LiveEventBus

class UserChooseCompanyAdapter(val context: Context, var list: MutableList<CompanyModel>?, val type:Int) : RecyclerView.Adapter<UserChooseCompanyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.user_choose_company_adapter,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list?.get(position)
        holder.name.text = item?.companyName
        // Both branches set visibility because holders are recycled; status 2 shows the badge, and
        // any other value or a null item hides it.
        if (item?.userInitiationStatus == 2) {
            holder.easyHaveLeft.visibility = View.VISIBLE
        }else {
            holder.easyHaveLeft.visibility = View.GONE
        }
        // The handler requires context to be an Activity, since it casts and finishes it after the
        // post.
        holder.itemView.setOnClickListener {
            // The item is read again when the row is clicked; a null list or null entry skips both
            // the post and the finish.
            list?.get(position)?.let {
                when(type) {
                    0 -> {
                        LiveEventBus.get("USERcompanyId", CompanyModel::class.java).post(it)
                    }
                    1 -> {
                        LiveEventBus.get("USERcompanyIdPWD", String::class.java).post(it.companyId)
                    }
                }
                (context as Activity).finish()

            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return list?.size?:0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = v.findViewById(R.id.name)
        val easyHaveLeft: EasyTextView = v.findViewById(R.id.easy_have_left)
    }

}
