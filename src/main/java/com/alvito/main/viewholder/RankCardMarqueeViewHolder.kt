/*
 * Binds a company card record into a banner page item as one styled line. The line holds the
 * receiver's name, a receive word and the sender's name, then a give word, and then the card name
 * in bold inside corner brackets, followed by a card word.
 */
package com.alvito.main.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alvito.main.R
import com.alvito.main.model.card.CompanyCardVO
import com.zhpan.bannerview.BaseViewHolder

class RankCardMarqueeViewHolder(itemView: View) : BaseViewHolder<CompanyCardVO>(itemView) {

    private val tvContent: TextView = findView(R.id.tv_content)

    override fun bindData(data: CompanyCardVO?, position: Int, pageSize: Int) {
        if (data == null) {
            return
        }
        val build = SimplifySpanBuild("")
        // Each name is skipped when it is null or empty, but the connecting words and brackets are
        // still appended, so the line keeps its shape with gaps.
        if(!TextUtils.isEmpty(data.acceptUseName)){
            build.append(SpecialTextUnit(data.acceptUseName))
        }
        build.append(SpecialTextUnit(" "+itemView.context.resources.getString(R.string.text_single_word_receive)+" "))
        if(!TextUtils.isEmpty(data.sendUseName)){
            build.append(SpecialTextUnit(data.sendUseName))
        }
        build.append(SpecialTextUnit(" "+itemView.context.resources.getString(R.string.text_word_handsel_s)+"「"))
        if(!TextUtils.isEmpty(data.thankCardName)){
            build.append(SpecialTextUnit(data.thankCardName)
                .useTextBold())
        }
        build.append(SpecialTextUnit("」"+itemView.context.resources.getString(R.string.text_card_word)))
        tvContent.text = build.build()
    }
}
