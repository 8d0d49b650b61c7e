/*
 * Renders a grid of daily sign-in cells and lets the user claim today's reward. Each bind first
 * derives a SignTaskStatus from the day's flags in getSignStatus. The set helpers then use that
 * status, plus the raw flags, to choose the date text, status label, reward amount, icon and
 * background. The receive button appears only on today's unsigned cell. Tapping it calls
 * HomeApi.taskSignIn in the owner's lifecycle scope. On a "0" response that carries data, it marks
 * the bean signed, rebinds every cell and shows SignTaskSuccessPopup.
 */
package com.alvito.baifude.mod.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.api.HomeApi
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.bean.SignInPreDayInfoBean
import com.alvito.baifude.mod.home.bean.SignResultBean
import com.alvito.baifude.mod.home.bean.TaskSignInResultBean
import com.alvito.baifude.mod.home.config.SignTaskStatus
import com.alvito.baifude.mod.home.databinding.HomeSignTaskItemAdapterBinding
import com.alvito.baifude.mod.home.ui.popup.SignTaskSuccessPopup
import com.lxj.xpopup.XPopup

/**
 * dataResource is indexed by adapter position and its beans are written to after a successful
 * sign-in. parentData supplies the sign cycle for date labels and the link given to the success
 * popup. lifecycle scopes the sign-in request.
 */
class SignTaskAdapter(
    private val dataResource: List<SignInPreDayInfoBean>,
    private val parentData: PointsMotivationBean,
    private val lifecycle: LifecycleOwner
) : RecyclerView.Adapter<SignTaskAdapter.ViewHolder>() {

    class ViewHolder(val binding: HomeSignTaskItemAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            HomeSignTaskItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    /**
     * The status is computed once per bind and shared by every helper, so the label, amount, date
     * colour and background always agree for a cell.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val signInPreDayInfoBean = dataResource[position]
        val signStatus = getSignStatus(signInPreDayInfoBean)
        setTvDateView(holder, signInPreDayInfoBean, signStatus)
        setTvReceiveView(holder, signInPreDayInfoBean)
        setTvSignStatus(holder, signStatus)
        setTvIvAmtStatus(holder, signInPreDayInfoBean, signStatus)
        setRlAmtStatusBg(holder, signStatus)
    }

    /**
     * Both branches set a colour because holders are recycled, and a cell that was once SOON_SIGN
     * must not keep its highlight.
     */
    private fun setRlAmtStatusBg(holder: ViewHolder, signStatus: SignTaskStatus) {
        if (signStatus == SignTaskStatus.SOON_SIGN) {
            holder.binding.rlAmtStatus.setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.rlAmtStatus.context,
                    R.color.col_fff85f
                )
            )
        } else {
            holder.binding.rlAmtStatus.setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.rlAmtStatus.context,
                    R.color.col_f7f7f7
                )
            )
        }
    }

    /**
     * Only SIGNED and SOON_SIGN show the reward, for example integral 5 gives "+5". A null
     * integral blanks the text but keeps the row visible. SIGNED uses the faded text colour with
     * the signed icon, and SOON_SIGN uses the full colour with the integral icon.
     */
    private fun setTvIvAmtStatus(
        holder: ViewHolder,
        item: SignInPreDayInfoBean,
        signStatus: SignTaskStatus
    ) {
        when (signStatus) {
            SignTaskStatus.SIGNED -> {
                holder.binding.llAmt.visibility = View.VISIBLE
                if (item.integral != null) {
                    holder.binding.tvAmt.text = "+${item.integral}"
                } else {
                    holder.binding.tvAmt.text = ""
                }
                holder.binding.tvAmt.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_80cb7d5d
                    )
                )
                Glide.with(holder.binding.ivAmtStatus)
                    .load(R.mipmap.res_task_signed)
                    .into(holder.binding.ivAmtStatus)
            }
            SignTaskStatus.SOON_SIGN -> {
                holder.binding.llAmt.visibility = View.VISIBLE
                if (item.integral != null) {
                    holder.binding.tvAmt.text = "+${item.integral}"
                } else {
                    holder.binding.tvAmt.text = ""
                }
                holder.binding.tvAmt.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_cb7d5d
                    )
                )
                Glide.with(holder.binding.ivAmtStatus)
                    .load(R.mipmap.res_task_sign_integral)
                    .into(holder.binding.ivAmtStatus)
            }
            else -> {
                // FREE_SIGN, UN_START and FORGOT_SIGN hide the whole amount row.
                holder.binding.llAmt.visibility = View.GONE
            }
        }
    }

    /**
     * SIGNED and SOON_SIGN fall to the else branch and hide this label, because the amount row
     * carries their state.
     */
    private fun setTvSignStatus(holder: ViewHolder, signStatus: SignTaskStatus) {
        when (signStatus) {
            SignTaskStatus.FREE_SIGN -> {
                holder.binding.tvSignStatus.visibility = View.VISIBLE
                holder.binding.tvSignStatus.text =
                    holder.binding.tvSignStatus.context.getString(R.string.text_sign_task_free)
                holder.binding.tvSignStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_80cb7d5d
                    )
                )
            }
            SignTaskStatus.UN_START -> {
                holder.binding.tvSignStatus.visibility = View.VISIBLE
                holder.binding.tvSignStatus.text =
                    holder.binding.tvSignStatus.context.getString(R.string.text_sign_task_not_yet)
                holder.binding.tvSignStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_cccccc
                    )
                )
            }
            SignTaskStatus.FORGOT_SIGN -> {
                holder.binding.tvSignStatus.visibility = View.VISIBLE
                holder.binding.tvSignStatus.text =
                    holder.binding.tvSignStatus.context.getString(R.string.text_sign_task_pass)
                holder.binding.tvSignStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_cccccc
                    )
                )
            }
            else -> {
                holder.binding.tvSignStatus.visibility = View.GONE
            }
        }
    }

    private fun setTvDateView(
        holder: ViewHolder,
        item: SignInPreDayInfoBean,
        signStatus: SignTaskStatus
    ) {
        // Today's unsigned task shows the receive button in place of the date
        if (item.requiredSignIn == 1 && item.today == 1 && item.status != 1 && item.hasSignInTask == 1) {
            // Returning early skips the text and colour work for a hidden view. The condition is
            // identical to the one in setTvReceiveView, so the date and the button never show
            // together, and both must change together.
            holder.binding.tvDate.visibility = View.GONE
            return
        } else {
            holder.binding.tvDate.visibility = View.VISIBLE
        }
        holder.binding.tvDate.text = getTvDateText(item, holder)
        // Other days that are FREE_SIGN or SOON_SIGN get the neutral grey, and a signed day gets
        // the accent colour.
        when (signStatus) {
            SignTaskStatus.SIGNED -> {
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_cb7d5d
                    )
                )
            }
            SignTaskStatus.UN_START, SignTaskStatus.FORGOT_SIGN -> {
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_cccccc
                    )
                )
            }
            else -> {
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvSignStatus.context,
                        R.color.col_999999
                    )
                )
            }
        }
    }

    private fun setTvReceiveView(holder: ViewHolder, item: SignInPreDayInfoBean) {
        if (item.requiredSignIn == 1 && item.today == 1 && item.status != 1 && item.hasSignInTask == 1) {
            holder.binding.tvReceive.visibility = View.VISIBLE
            // The listener is replaced on every bind, so a recycled holder never sends a request
            // for a previous item.
            holder.binding.tvReceive.setOnClickListener {
                // Disabling the button blocks repeat requests while one is in flight. doSignAction
                // turns it back on once the call finishes.
                it.isEnabled = false
                doSignAction(holder, item)
            }
        } else {
            holder.binding.tvReceive.visibility = View.GONE
        }
    }

    /**
     * Today always reads as the localized "today" string. Other days show "Day N", or the Chinese
     * equivalent, only when signCycle is 1. Otherwise they show the bean's date, or an empty
     * string if the date is null.
     */
    private fun getTvDateText(item: SignInPreDayInfoBean, holder: ViewHolder): String {
        if (item.today == 1) {
            return holder.binding.tvDate.context.getString(R.string.text_word_today)
        } else {
            if (parentData.signList is SignResultBean) {
                val signCycle = (parentData.signList as SignResultBean).signCycle
                return if (signCycle == 1) {
                    if (LanguageUtil.isEN()){
                        "Day ${item.days}"
                    } else{
                        "第${item.days}天"
                    }
                } else {
                    item.date ?: ""
                }
            }
            return item.date ?: ""
        }
    }

    /**
     * The checks run in order and the first match wins. A missing task beats every other flag, and
     * requiredSignIn 0 yields FREE_SIGN whatever status or today hold.
     */
    private fun getSignStatus(item: SignInPreDayInfoBean): SignTaskStatus {
        if (item.hasSignInTask != 1) {
            return SignTaskStatus.UN_START
        }
        if (item.requiredSignIn == 0) {
            return SignTaskStatus.FREE_SIGN
        }
        if (item.requiredSignIn == 1 && item.status == 1) {
            return SignTaskStatus.SIGNED
        }
        if (item.requiredSignIn == 1 && item.status != 1 && item.today == 1) {
            return SignTaskStatus.SOON_SIGN
        }

        // Only requiredSignIn 1, status not 1 and today 2 reach FORGOT_SIGN. For example, status 0
        // with today 0 still yields SOON_SIGN, as does any requiredSignIn value other than 0 or 1.
        return if (item.requiredSignIn != 1 || item.today != 2) {
            SignTaskStatus.SOON_SIGN
        } else {
            SignTaskStatus.FORGOT_SIGN
        }
    }

    private fun doSignAction(holder: ViewHolder, item: SignInPreDayInfoBean) {
        // The block waits until the owner is resumed. runCatching turns a thrown network error
        // into a failed Result, so execution still reaches the re-enable step.
        lifecycle.lifecycleScope.launchWhenResumed {
            val response = runCatching {
                HomeApi.get().taskSignIn(hashMapOf())
            }
            // The button is re-enabled before the result is checked, so a failure or a non-"0"
            // code leaves it usable for a retry.
            holder.binding.tvReceive.isEnabled = true
            if (response.isSuccess) {
                response.getOrNull()?.let {
                    if (it.code == "0") {
                        it.data?.let { data ->
                            signSuccess(holder, item, data)
                        }
                    }
                }
            }
        }
    }

    private fun signSuccess(
        holder: ViewHolder,
        item: SignInPreDayInfoBean,
        data: TaskSignInResultBean
    ) {
        // Writing status into the shared bean makes getSignStatus return SIGNED on rebind.
        // notifyDataSetChanged then redraws the whole grid, hiding the button and showing the date
        // and signed icon.
        item.status = 1
        notifyDataSetChanged()
        val signTaskSuccessPopup = SignTaskSuccessPopup(
            holder.binding.tvReceive.context,
            data,
            parentData.moreLink
        )
        // The popup is built from the tapped button's context, so it attaches to the screen that
        // hosts the grid.
        XPopup.Builder(holder.binding.tvReceive.context)
            .asCustom(signTaskSuccessPopup)
            .show()
    }
}
