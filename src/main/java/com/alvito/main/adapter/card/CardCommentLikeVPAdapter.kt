/*
 * Supplies the two pages of a ViewPager2: page 0 is a CardLikedRecieveFragment and page 1 is a
 * CardCommentRecieveFragment. Both receive the same uid and cardId as arguments under the keys
 * "uid" and "cardId".
 */
package com.alvito.main.adapter.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.main.databinding.MainCardLikedRecieveFramentBinding
import com.alvito.main.fragment.card.CardCommentRecieveFragment
import com.alvito.main.fragment.card.CardLikedRecieveFragment
import com.alvito.main.viewmodel.CardLikedRecieveVM

class CardCommentLikeVPAdapter (
    act: FragmentActivity,
    private val uid: Long,
    private val cardId: Long
) : FragmentStateAdapter(act) {

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putLong("uid", uid)
        bundle.putLong("cardId", cardId)
        // Both fragment classes are held as BaseVBFragment with CardLikedRecieveVM and the
        // liked-receive binding, so they must share those type parameters. Any position other than
        // 0 gives the comment page.
        val fRecieve: BaseVBFragment<CardLikedRecieveVM, MainCardLikedRecieveFramentBinding> =
            if (position == 0) {
                CardLikedRecieveFragment()
            } else {
                CardCommentRecieveFragment()
            }
        fRecieve.arguments = bundle
        return fRecieve

    }

    override fun getItemCount(): Int {
        return 2
    }
}
