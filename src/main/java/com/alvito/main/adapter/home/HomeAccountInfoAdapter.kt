/*
 * Shows the home page's account summary cards, one per AccountInfoModel. The model's code chooses
 * the icon, label and unit, and also chooses the page that opens on tap. A visibility flag is set
 * in the constructor and changed through show. While it is off, every amount is masked as "****",
 * and show rebinds all rows so the change appears at once.
 */
package com.alvito.main.adapter.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.AccountInfoModel

class HomeAccountInfoAdapter(val data: ArrayList<AccountInfoModel>?, show: Boolean, val fra: HomeFragment) : RecyclerView.Adapter<HomeAccountInfoAdapter.ViewHolder>() {

    private var mShow = false

    /**
     * Called to reveal or hide the amounts. notifyDataSetChanged is what makes rows already on
     * screen pick up the new mask.
     */
    fun show(show: Boolean) {
        mShow = show
        notifyDataSetChanged()
    }

    init {
        mShow = show
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_home_person_account_info_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The !! relies on getItemCount returning 0 for a null list, so binding is never reached
        // without data.
        val model = data!![position]

        if (mShow) {

            // A visible but empty amount displays as "0" rather than as a blank field.
            if (!TextUtils.isEmpty(model.nums)) {
                holder.tvAmountNumber.text = model.nums
            } else {
                holder.tvAmountNumber.text = "0"
            }
        } else {
            holder.tvAmountNumber.text = "****"
        }

        // Only the codes BALANCE and BENEFIT_CARD are matched, both here and in the click handler
        // below. The benefit card takes its unit from a string resource rather than from the
        // model.
        if (model.code == "BALANCE") {
            // The balance unit comes from the model. An empty unit clears the text.
            if (!TextUtils.isEmpty(model.unit)) {
                holder.tvAmountUnit.text = model.unit
            } else {
                holder.tvAmountUnit.text = ""
            }

            holder.ivAmountType.setImageResource(R.mipmap.main_home_balance)
            holder.tvAmountName.text = fra.resources.getString(R.string.text_account_balance)
        } else if (model.code == "BENEFIT_CARD") {
            holder.tvAmountUnit.text = fra.resources.getString(R.string.text_unit_sheets)
            holder.tvAmountName.text = fra.resources.getString(R.string.text_welfare_card)

            holder.ivAmountType.setImageResource(R.mipmap.main_home_welfare)
        }

        // A balance card opens the native balance page. A benefit card opens the WELFARE_CARD web
        // address, with the card label as the page title.
        holder.itemContainer.setOnClickListener {

            if (model.code == "BALANCE") {
                StartPageUtils.startBalancePage(holder.itemContainer.context)
            } else if (model.code == "BENEFIT_CARD") {
                TurnUtilsKt.turnWeb(holder.itemContainer.context, UrlConst.consts.WELFARE_CARD, holder.itemContainer.resources.getString(R.string.text_welfare_card))
            }

        }

    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivAmountType = v.findViewById<ImageView>(R.id.iv_amount_type)
        val tvAmountName = v.findViewById<TextView>(R.id.tv_amount_name)
        val tvAmountNumber = v.findViewById<TextView>(R.id.tv_amount_number)
        val tvAmountUnit = v.findViewById<TextView>(R.id.tv_amount_unit)
        val itemContainer = v.findViewById<LinearLayout>(R.id.item_container)
    }
}
