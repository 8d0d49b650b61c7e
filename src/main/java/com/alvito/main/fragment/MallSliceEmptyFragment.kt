package com.alvito.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvito.main.databinding.MainMallIndexSliceEmptyLayoutBinding

/**
 * Page of a mall category tab whose categoryId is "empty": only the empty picture.
 */
class MallSliceEmptyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainMallIndexSliceEmptyLayoutBinding.inflate(inflater, container, false).root
    }
}
