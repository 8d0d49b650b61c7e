/*
 * A RecyclerView adapter for the "all models" list that shows each entry's image and name. When
 * groupType is 4 it shows the name view and hides the groupType container; for any other value it
 * does the reverse. A tap on "WELFARE_APPLY" opens the benefit-claim page with no title. Any other
 * non-null functionCode goes to HomeFragment.kingKongItemClick, and no style argument is passed.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.AllMdModel

class MainShowAllModelsAdapter(val context: Context, val list: List<AllMdModel.HomeModel>?) :
    RecyclerView.Adapter<MainShowAllModelsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // As in MainMainModelAdapter, the item is inflated without a parent.
        val view = LayoutInflater.from(context).inflate(R.layout.main_show_all_models, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainShowAllModelsAdapter.ViewHolder, position: Int) {
        val model = list?.get(position)
        GlideUtils.loadPic(context, model?.imgUrl, holder.model_img)
        // A null model is not 4, so it takes the else branch: the name view is hidden and
        // groupType is shown.
        if (model?.groupType == 4) {
            holder.name.visibility = View.VISIBLE
            holder.groupType.visibility = View.GONE
        } else {
            holder.name.visibility = View.GONE
            holder.groupType.visibility = View.VISIBLE
        }
        // The same name text goes into both views, and visibility decides which one the user sees.
        holder.title.text = model?.name
        holder.name.text = model?.name
        holder.itemView.setOnClickListener {
            // A null model or a null functionCode fails this test and falls through to the null
            // check below.
            if (TextUtils.equals("WELFARE_APPLY", model?.functionCode)){
                StartPageUtils.startBenefitClaim(context, null)
            } else if (model?.functionCode != null) {
                // A null name becomes an empty string, and no style argument is passed, unlike
                // MainMainModelAdapter.
                HomeFragment.kingKongItemClick(context, model.functionCode!!, model.name.orEmpty(), model.h5Link)
            }

        }
    }

    /**
     * A null list means there are no rows.
     */
    override fun getItemCount(): Int {
        if (list != null) {
            return list.size
        }
        return 0
    }

    /**
     * Caches the image, both text views and the groupType container, whose visibility is switched
     * on each bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val model_img: ImageView = v.findViewById(R.id.model_img)
        val name: TextView = v.findViewById(R.id.name)
        val title: TextView = v.findViewById(R.id.title)
        val groupType: ConstraintLayout = v.findViewById(R.id.groupType)
    }
}
