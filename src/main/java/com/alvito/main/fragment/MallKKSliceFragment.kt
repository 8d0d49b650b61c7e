/*
 * Shows a grid of navigation entries whose list, tab name and floor number travel through the
 * fragment arguments as strings. newInstance serializes the entry list to JSON, and after the view
 * exists getIntentData parses it back into fields. initView adds a grid decoration to the list,
 * and initData then picks an adapter type and column count from the number of entries. The three
 * calls in onViewCreated must keep their order, since initData only reads the fields getIntentData
 * fills.
 */
package com.alvito.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alvito.bfd.lib.mvi.ui.frgment.VBFragment
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.delegate.CmsComponentAggNavGridKingKongType1Adapter
import com.alvito.cms.components.delegate.CmsComponentAggNavGridKingKongType2Adapter
import com.alvito.cms.components.delegate.CmsComponentAggNavGridKingKongType3Adapter
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkSliceFragmentBinding
import com.alvito.main.utils.CmsComponentCallBackUtils
import com.alvito.main.view.GridItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MallKKSliceFragment : VBFragment<MainMallKkSliceFragmentBinding>() {

    /**
     * Set only after the entry list parses, so it stays null when params are missing or malformed
     * even if a tab name was passed.
     */
    private var tabName: String? = null
    /**
     * Read on every call, independent of whether the entry list parses.
     */
    private var floorNum: String? = null
    /**
     * Stays null when the argument is absent, empty or unparseable; initData then sets no adapter.
     */
    private var mParams: ArrayList<CmsAggNavGridKKSenior>? = null

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallKkSliceFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    companion object {
        /**
         * The params string is read back with Gson as an ArrayList of CmsAggNavGridKKSenior, so
         * bean2Json must produce JSON of that shape.
         */
        fun newInstance(tabName: String, params: List<CmsAggNavGridKKSenior>, floorNum: String?) =
            MallKKSliceFragment().apply {
                arguments = Bundle().apply {
                    val s = LocalJsonUtils.bean2Json(params)
                    putString("params", s)
                    putString("tabName", tabName)
                    putString("floorNum", floorNum)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        val str = arguments?.getString("params")
        val s = arguments?.getString("tabName")
        floorNum = arguments?.getString("floorNum")
        // Returning here leaves mParams and tabName null while floorNum already holds its value.
        if (TextUtils.isEmpty(str)) return
        try {
            // A TypeToken subclass keeps the generic element type, which a plain class literal
            // would lose, so Gson can build CmsAggNavGridKKSenior items.
            val type = object : TypeToken<ArrayList<CmsAggNavGridKKSenior>>() {}.type
            val list: ArrayList<CmsAggNavGridKKSenior> = Gson().fromJson(str, type)
            mParams = list
            tabName = s
        } catch (_: Exception) {
        }
    }

    private fun initView() {
        // Zero horizontal and vertical spans with a transparent color add no visible gap or
        // divider between cells.
        mBind.rv.addItemDecoration(
            GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_0)
                .setColorResource(R.color.base_transparent)
                .setShowLastLine(false)
                .build()
        )
    }

    private fun initData() {
        // An empty or missing list exits before any adapter or layout manager is attached, so the
        // RecyclerView stays blank.
        if (mParams.isNullOrEmpty()) return
        val callBackUtils = CmsComponentCallBackUtils()
        // The refresh hook has an empty body, so page refresh requests coming from the components
        // are ignored in this fragment.
        val callBack = object : CmsComponentCommonCallBack {
            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
            }
        }
        // The same wrapped callback is handed to whichever adapter is chosen below.
        val inToOutCallBack = callBackUtils.getCmsComponentAggNavGridCallBack(
            requireContext(), callBack
        )

        // The entry count picks the layout: 1 uses Type1 and 2 uses Type2, both in one column; 3,
        // 4 and 5 use Type3 with that many columns. Here size is at least 1 because of the earlier
        // check.
        when (mParams!!.size) {
            1 -> {
                val layoutManager = GridLayoutManager(context, 1)
                val adapter = CmsComponentAggNavGridKingKongType1Adapter(
                    tabName,
                    mParams!!,
                    floorNum,
                    inToOutCallBack
                )
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            2 -> {
                val layoutManager = GridLayoutManager(context, 1)
                val adapter = CmsComponentAggNavGridKingKongType2Adapter(
                    tabName,
                    mParams!!,
                    floorNum,
                    inToOutCallBack
                )
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            3 -> {
                val layoutManager = GridLayoutManager(context, 3)
                val adapter = CmsComponentAggNavGridKingKongType3Adapter(
                    tabName,
                    mParams!!,
                    floorNum,
                    inToOutCallBack
                )
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            4 -> {
                val layoutManager = GridLayoutManager(context, 4)
                val adapter = CmsComponentAggNavGridKingKongType3Adapter(
                    tabName,
                    mParams!!,
                    floorNum,
                    inToOutCallBack
                )
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            5 -> {
                val layoutManager = GridLayoutManager(context, 5)
                val adapter = CmsComponentAggNavGridKingKongType3Adapter(
                    tabName, mParams!!, floorNum,
                    inToOutCallBack
                )
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            6, 7, 8 -> {
                // Six to eight entries share four columns, so seven entries lay out as four then
                // three if each takes one cell.
                val layoutManager: GridLayoutManager = GridLayoutManager(context, 4)
                val adapter: CmsComponentAggNavGridKingKongType3Adapter =
                    CmsComponentAggNavGridKingKongType3Adapter(tabName, mParams!!, floorNum,
                        inToOutCallBack)
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }

            else -> {
                // Reached for nine or more entries, which all use Type3 in five columns.
                val layoutManager: GridLayoutManager = GridLayoutManager(context, 5)
                val adapter: CmsComponentAggNavGridKingKongType3Adapter =
                    CmsComponentAggNavGridKingKongType3Adapter(tabName, mParams!!, floorNum,
                        inToOutCallBack)
                mBind.rv.setLayoutManager(layoutManager)
                mBind.rv.setAdapter(adapter)
            }
        }
    }
}
