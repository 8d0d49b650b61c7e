/*
 * Shows the companies passed in through the intent as a JSON string and lets the user filter them
 * by name. afterCreated reads the extras, builds the RecyclerView adapter over the parsed list,
 * and then wires up the search box. Each text change points the adapter's list at either the full
 * list or filterList and rewrites the count label. The visibility of the cancel and delete buttons
 * follows the search field's focus and text.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.R
import com.alvito.user.adapter.UserChooseCompanyAdapter
import com.alvito.user.databinding.UserChooseCompanyActivityBinding
import com.alvito.user.modelresponse.CompanyModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ChooseCompanyActivity : BaseVBVMActivity<XViewModel, UserChooseCompanyActivityBinding>() {

    /**
     * Parsed from the "params" extra. It stays null when that extra is empty or the JSON fails to
     * parse, and the count label then shows zero.
     */
    var list: ArrayList<CompanyModel>? = null
    var adapter: UserChooseCompanyAdapter? = null

    /**
     * Read from the "type" extra with a default of 0, and only passed on to the adapter.
     */
    var type: Int = 0

    /**
     * Reused buffer for search matches, cleared before each search. While a filter is shown, the
     * adapter holds this same instance.
     */
    val filterList: MutableList<CompanyModel> by lazy {
        ArrayList<CompanyModel>()
    }

    /**
     * getIntentData must run before initView, because the adapter and the count label are built
     * from list and type.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_enterprise_choice))
        getIntentData()
        initView()
        initListener()
    }


    private fun getIntentData() {
        type = intent.getIntExtra("type", 0)
        val params = intent.getStringExtra("params")

        //解析数据
        val typeObj: Type = object : TypeToken<ArrayList<CompanyModel?>?>() {}.type
        if (!TextUtils.isEmpty(params)) {
            // Malformed JSON is swallowed here, so the screen opens with no companies instead of
            // crashing.
            val result = runCatching {
                Gson().fromJson<ArrayList<CompanyModel>>(
                    params,
                    typeObj
                )
            }
            if (result.isSuccess) {
                this.list = result.getOrNull()
            }
        }
    }

    private fun initView() {
        val size = list?.size ?: 0
        // The label is a prefix string, the company count and a suffix string; with three parsed
        // companies the count part reads 3.
        mBind?.companyNum?.text =
            "${resources.getString(R.string.text_current_phone_has_bind)}${size}${
                resources.getString(R.string.text_jia_enterprise)
            }"


        mBind?.rvAttentionView?.setHasFixedSize(false)
        mBind?.rvAttentionView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = UserChooseCompanyAdapter(this, list, type)
        mBind?.rvAttentionView?.adapter = adapter

        mBind?.refreshLayout?.setEnableLoadMore(false)
        // Both pull gestures are disabled, so the layout only wraps the list.
        mBind?.refreshLayout?.setEnableRefresh(false)
        changeDeleteBtnState()
    }

    private fun initListener() {
        // Clearing the text with setText also fires afterTextChanged, which calls showAll for
        // empty input, so the explicit calls repeat that result.
        mBind?.cancelSearch?.setOnClickListener {
            mBind?.searchEd?.setText("")
            showContent()
            showAll()
        }
        mBind?.deleteIcon?.setOnClickListener {
            mBind?.searchEd?.setText("")
            showContent()
            showAll()
        }
        mBind?.searchEd?.setOnFocusChangeListener { _, hasFocus -> changeDeleteBtnState() }
        mBind?.searchEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("", "")
            }

            override fun afterTextChanged(s: Editable?) {
                changeDeleteBtnState()
                doSearchWithText((s))
            }
        })
    }

    private fun doSearchWithText(s: Editable?) {
        val input = s.toString()
        // An empty query or a missing list restores the full list.
        if (null == list || input.isEmpty()) {
            showAll()
            return
        }
        filterList.clear()
        for (i in list!!.indices) {
            // The match is a case-sensitive substring test: "Tech" matches "AlphaTech" but not
            // "alphatech".
            if (list!![i].companyName.contains(input)) {
                filterList.add(list!![i])
            }
        }
        if (filterList.isNotEmpty()) {
            mBind?.rvAttentionView?.visibility = View.VISIBLE
            mBind?.noContent?.emptyView?.visibility = View.GONE
            adapter?.list = filterList
            adapter?.notifyDataSetChanged()
            showContent()
            // In English the count comes first; otherwise it sits between the matched text and the
            // suffix.
            if (LanguageUtil.isEN()) {
                mBind?.companyNum?.text = "${filterList.size}${
                    resources.getString(R.string.text_current_has_matched)
                }"

            } else {
                mBind?.companyNum?.text = "${
                    resources.getString(R.string.text_current_has_matched)
                }${filterList.size}${resources.getString(R.string.text_jia_enterprise)}"
            }
        } else {
            // When nothing matches, only the empty view is shown. The adapter's list and the count
            // label keep their previous values.
            mBind?.rvAttentionView?.visibility = View.GONE
            mBind?.noContent?.emptyView?.visibility = View.VISIBLE
        }
    }

    fun showAll() {
        val size = list?.size ?: 0
        mBind?.companyNum?.text =
            "${resources.getString(R.string.text_current_phone_has_bind)}${size}${
                resources.getString(R.string.text_jia_enterprise)
            }"
        if (list!=null) {
            // This points the adapter back at the full list, so clearing filterList in a later
            // search does not empty what is displayed.
            adapter?.list = list as ArrayList<CompanyModel>
            adapter?.notifyDataSetChanged()
        }
        mBind?.rvAttentionView?.visibility = View.VISIBLE
        mBind?.noContent?.emptyView?.visibility = View.GONE
    }

    private fun changeDeleteBtnState() {
        // The cancel button shows while the field has focus. The delete icon shows only when the
        // field has focus and is not empty.
        if (mBind?.searchEd != null && mBind!!.searchEd.hasFocus()) {
            mBind?.cancelSearch?.visibility = View.VISIBLE
            if (mBind?.searchEd == null || mBind!!.searchEd.text.isEmpty()) {
                mBind?.deleteIcon?.visibility = View.GONE
            } else {
                mBind?.deleteIcon?.visibility = View.VISIBLE
            }
        } else {
            mBind?.deleteIcon?.visibility = View.GONE
            mBind?.cancelSearch?.visibility = View.GONE
        }
    }

}
