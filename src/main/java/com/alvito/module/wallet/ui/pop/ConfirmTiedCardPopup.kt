/*
 * Shows a bottom sheet that confirms a card's details from a CardValidateModel. onCreate finds the
 * views, fills in the name and expiry when they are present, and then chooses a value format by
 * type. Type "1" shows assets with a unit, type "2" shows a total count, and any other type leaves
 * the value text unchanged.
 */
package com.alvito.module.wallet.ui.pop

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.CardValidateModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ConfirmTiedCardPopup(ctx: Context, private val cardVO: CardValidateModel) :
    BottomPopupView(ctx) {

    private var tvCardName: TextView? = null
    private var tvCardDate: TextView? = null
    private var tvCardValue: TextView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.wallet_confirm_tied_card_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        tvCardName = findViewById(R.id.tv_card_name)
        tvCardDate = findViewById(R.id.tv_card_date)
        tvCardValue = findViewById(R.id.tv_value)

        // Empty or null fields keep the layout's default text.
        if (!TextUtils.isEmpty(cardVO.kindName)) tvCardName?.text = cardVO.kindName
        if (!TextUtils.isEmpty(cardVO.expireDate)) tvCardDate?.text =
            context.resources.getString(R.string.append_the_period_of_validity) + " : " + cardVO.expireDate
        if (TextUtils.equals("1", cardVO.type)) {
            setType1()
        } else if (TextUtils.equals("2", cardVO.type)) {
            setType2()
        }

    }

    private fun setType1() {
        val assets = StringBuilder(context.resources.getString(R.string.append_can_used_assets))
        val unit = if (!TextUtils.isEmpty(cardVO.unit)) cardVO.unit else ""
        // A null value blanks the text; otherwise the label, two spaces, the value and the unit
        // are joined.
        if (cardVO.value != null) tvCardValue?.text = assets.append("  ").append(cardVO.value).append(unit) else tvCardValue?.text = ""
    }

    private fun setType2() {
        val count =
            StringBuilder(context.resources.getString(R.string.text_available_times))

        if (cardVO.value != null) {
            // toInt turns the value into a whole count, shown after an X.
            tvCardValue?.text = (context.resources.getString(R.string.text_total_times) + "  " + "X" + cardVO.value?.toInt())
        } else {
            tvCardValue?.text = ""
        }
    }

    override fun getMaxHeight(): Int {
        // The height is 75% of the screen, so a 2000-pixel screen allows 1500.
        return (XPopupUtils.getScreenHeight(context) * .75f).toInt()
    }

    private fun initListener() {

    }

}
