/*
 * A RecyclerView adapter that shows channel entries, each as an image and a title. A tap on a
 * channel whose code is "WELFARE_APPLY" opens the benefit-claim page with the channel title. Any
 * other code goes to HomeFragment.kingKongItemClick together with the title, the h5Link and the
 * style this adapter was built with. A null list shows nothing.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.ChannelsModel

class MainMainModelAdapter(
    val context: Context,
    val list: List<ChannelsModel.Channel>?,
    val style: Int,
) :
    RecyclerView.Adapter<MainMainModelAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null parent, the layout params on the XML root are not applied against the
        // RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.main_main_model_adapter, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so a bind only happens when the list exists.
        val model = list?.get(position)
        GlideUtils.loadPic(context, model?.imgUrl, holder.model_img)
        holder.model_name.text = model?.title
        holder.itemView.setOnClickListener {
            if (model != null) {
                // TextUtils.equals copes with a null code and returns false for it.
                if (TextUtils.equals("WELFARE_APPLY", model.code)) {
                    StartPageUtils.startBenefitClaim(context, model.title)
                } else
                    HomeFragment.kingKongItemClick(context, model.code, model.title, model.h5Link, style)
            }
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int {
        if (list != null) {
            return list.size
        }
        return 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val model_img: ImageView = v.findViewById(R.id.model_img)
        val model_name: TextView = v.findViewById(R.id.model_name)
    }
}
