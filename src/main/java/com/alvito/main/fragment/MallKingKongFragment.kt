/*
 * Shows one page of a grid of items. newInstance packs the item list (as JSON), a total count and
 * a page position into the arguments. onViewCreated reads them back, picks the grid's column count
 * from the total, then pads the list, labels each item and hands the list to the adapter. The
 * remaining lifecycle overrides forward each event to FragmentInjector.
 */
package com.alvito.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.alvito.common.ext.lifeRecycle
import com.alvito.main.R
import com.alvito.main.adapter.mall.MallKingKongMultiAdapter
import com.alvito.main.databinding.MainMallBehvaeFragmentBinding
import com.alvito.main.model.mall.MallKingKongModel
import com.alvito.main.view.GridItemDecoration
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autotrack.inject.FragmentInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MallKingKongFragment : Fragment() {

    var mBind: MainMallBehvaeFragmentBinding? = null
    var mDataList: ArrayList<MallKingKongModel.KingKong> = arrayListOf()
    var spanCount = 0
    var mTotal: Int? = 0
    /**
     * Starts at 0 because mTotal is 0 when this runs; getIntentData replaces it with the
     * "position" argument.
     */
    var mPosition: Int? = mTotal


    companion object {
        fun newInstance(
            list: List<MallKingKongModel.KingKong>,
            size: Int,
            position: Int
        ): MallKingKongFragment {
            val fragment = MallKingKongFragment()
            val bundle = Bundle()
            // The list is stored as a JSON string, and getIntentData reads it back with a
            // TypeToken for ArrayList of KingKong.
            bundle.putString("data", GsonUtils.toJson(list))
            bundle.putInt("total", size)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = MainMallBehvaeFragmentBinding.inflate(inflater)
        return mBind!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView reads mTotal set here, and initData needs both mPosition and
        // the spanCount set by initView.
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        val type = object : TypeToken<ArrayList<MallKingKongModel.KingKong>>() {}.type
        mDataList =
            GsonUtils.fromJson(arguments?.getString("data"), type)
        // Bundle.getInt returns 0 for a missing key, so mTotal is null only when arguments is
        // null.
        mTotal = arguments?.getInt("total")
        mPosition = arguments?.getInt("position",0)
    }

    private fun initView() {
        // Totals up to 5 use one column per item, 6 to 8 use 4 columns, and larger totals use 5.
        // For example, a total of 3 gives 3 columns, 7 gives 4, and 12 gives 5.
        spanCount = when (mTotal!!) {
            in Int.MIN_VALUE..5 -> {
                mTotal!!
            }
            6 -> 4
            7 -> 4
            8 -> 4
            else -> 5
        }
        val manager = GridLayoutManager(context, spanCount)
        val divider = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_0)
            .setVerticalSpan(R.dimen.dp_7)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        mBind?.rv?.addItemDecoration(divider)
        mBind?.rv?.layoutManager = manager
    }

    private fun initData() {
        lifecycleScope.launch {
            // The padding finishes on the IO dispatcher before the Main block reads mDataList.
            withContext(Dispatchers.IO) {
                // Pad the list with empty items on pages after the first
                if (mPosition!! > 0 && mDataList.size < 6){
                    // The range is inclusive, so it adds 7 minus size blank items; a page with 2
                    // items ends up with 7.
                    for (i in 0..6 - mDataList.size) {
                        mDataList.add(MallKingKongModel.KingKong())
                    }
                }
            }
            withContext(Dispatchers.Main) {
                val adapter = MallKingKongMultiAdapter(mTotal)
                mBind?.rv?.adapter = adapter
                // Label each item as "row-column", rows counted across pages
                for ((index, i) in mDataList.withIndex()) {
                    // Each earlier page counts as two rows. With spanCount 4 and mPosition 1,
                    // index 5 gives row 1 and column 6 % 4 = 2, so the label is "4-2". Index 3
                    // gives column 0, which is shown as spanCount, so its label is "3-4".
                    val row = index / spanCount
                    val column = (index + 1) % spanCount
                    i.HPBanenrNum = "${row+mPosition!!*2+1}-${if (column == 0) spanCount else column}"
                }
                // The adapter gets the list only after every item has been labelled.
                adapter.setNewInstance(mDataList)
            }
        }.lifeRecycle(lifecycle)
    }

    /**
     * This and the three overrides below only forward the lifecycle event to FragmentInjector
     * after calling super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
