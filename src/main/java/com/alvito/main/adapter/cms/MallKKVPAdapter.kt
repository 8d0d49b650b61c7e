package com.alvito.main.adapter.cms

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MallKKVPAdapter(
    fragment: Fragment,
    val titles: ArrayList<String>,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragments.size

    /**
     * Returns a new instance of the caller-built page at this position (its class, a copy of its
     * arguments), as the state adapter asks again for a page it has removed; the list then holds
     * the instance given.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].let { page ->
            page.javaClass.getDeclaredConstructor().newInstance().also {
                it.arguments = page.arguments?.let { args -> Bundle(args) }
                fragments[position] = it
            }
        }

}
