/*
 * Shows a fixed placeholder layout and holds no state, arguments or logic of its own.
 */
package com.alvito.bfd.mod.ucenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvito.bfd.mod.ucenter.R

class UCenterSliceEmptyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment system attach the view itself.
        return inflater.inflate(R.layout.ucenter_mall_slice_empty_fragment, container, false)
    }

}
