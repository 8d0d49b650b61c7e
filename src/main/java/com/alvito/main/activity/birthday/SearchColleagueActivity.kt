/*
 * Lets the user search colleagues by keyword in paged results and tap them in or out of the
 * selection held in ChooseGiftActivity.selectMap. Typing or pulling to refresh goes back to page 1
 * and raises a refresh counter, while load-more moves to the next page. Each response is checked
 * against that counter, so results from an older search are dropped. Rows are added on the main
 * thread after each item's id is copied into userId. The done button posts true on
 * "base_choose_colleague" and closes the screen.
 */
package com.alvito.main.activity.birthday

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.SearchColleagueAdapter
import com.alvito.main.databinding.MainSearchColleagueActivityBinding
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.BirthdayWallResult
import com.alvito.main.viewmodel.SearchColleagueVM
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchColleagueActivity :
    BaseVBVMActivity<SearchColleagueVM, MainSearchColleagueActivityBinding>() {

    /**
     * The page to request, counted from 1. A refresh sets it back to 1 and each load-more adds
     * one.
     */
    var mPage = 1
    var mKeyword = ""
    /**
     * Raised on every refresh. A response or batch that captured an older value is ignored.
     */
    private var mRefreshId = 0
    private val showList by lazy { arrayListOf<BirthdayPersonModel>() }
    /**
     * The adapter is built with the same showList and selectMap instances, so changing them and
     * calling notifyDataSetChanged is enough to redraw.
     */
    val adapter by lazy {
        SearchColleagueAdapter(
            this, showList,
            ChooseGiftActivity.selectMap
        )
    }

    companion object {
        fun turn(context: Context) {
            context.startActivity(Intent(context, SearchColleagueActivity::class.java))
        }
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_choose_colleague))

        val view =
            LayoutInflater.from(this).inflate(R.layout.main_search_colleague_bt, null)
        val right_text = view.findViewById<TextView>(R.id.right_text)
        addRightView(view)
        right_text.setOnClickListener {
            LiveEventBus.get("base_choose_colleague", Boolean::class.java).post(true)
            finish()
        }
        // The count starts from selections made before this screen opened, because selectMap lives
        // on ChooseGiftActivity.
        right_text.text = "${resources.getString(R.string.text_word_done)}（${ChooseGiftActivity.selectMap.size}）"
        right_text.setBackgroundResource(R.drawable.main_shap_right_top_click)

        mBind?.refresh?.setOnRefreshListener { fetchData(true) }
        mBind?.refresh?.setOnLoadMoreListener { fetchData(false) }

        mBind?.recyclerView?.layoutManager =
            LinearLayoutManager(this)

        mBind?.recyclerView?.adapter = adapter
        adapter.itemClick = object : RecyclerViewItemClick {
            override fun onItemClick(pos: Int) {
                val userid = showList.get(pos).userId
                // The limit only applies when adding a colleague, not when removing one
                if (ChooseGiftActivity.selectMap.size >= 30 && ChooseGiftActivity.selectMap[userid] == null) {
                    // With 30 colleagues already chosen, tapping a new one only shows this toast
                    // and returns. Tapping one that is already chosen goes on and removes it.
                    ToastUtil.show(
                        this@SearchColleagueActivity,
                        this@SearchColleagueActivity.resources.getString(R.string.most_select_thirty_colleague)
                    )
                    return
                }
                if (ChooseGiftActivity.selectMap[userid] != null) {
                    ChooseGiftActivity.selectMap.remove(userid)
                } else {
                    // Each new selection gets a sort value 20 above the one before it. For
                    // example, if sortNum is 40, the next colleague gets 60 and the one after gets
                    // 80.
                    ChooseGiftActivity.sortNum += 20
                    showList.get(pos).sort = ChooseGiftActivity.sortNum
                    // The map key is userId, which setViewResult fills from id before any row can
                    // be shown.
                    ChooseGiftActivity.selectMap[userid!!] = showList.get(pos)
                }
                right_text.text =
                    "${resources.getString(R.string.text_word_done)}（${ChooseGiftActivity.selectMap.size}）"
                right_text.isClickable = true
                right_text.setBackgroundResource(R.drawable.main_shap_right_top_click)
                adapter.notifyDataSetChanged()
            }
        }

        mBind?.searchEd?.setOnFocusChangeListener { view, b -> changeDeleteBtnState() }
        mBind?.searchEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including the empty text set by the delete icon, starts a new search
            // from page 1.
            override fun afterTextChanged(s: Editable?) {
                changeDeleteBtnState()
                mKeyword = s.toString()
                fetchData(true)
            }
        })

        // The first load runs with an empty keyword.
        showLoading(true)
        fetchData(true)

        mBind?.deleteIcon?.setOnClickListener {
            mBind?.searchEd?.setText("")
        }
    }

    /**
     * Example: a refresh asks for page 1 with id 3, and load-more asks for page 2, still with id
     * 3. If the user then types, the id becomes 4, so a page 2 reply that arrives late is
     * discarded.
     */
    private fun fetchData(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
            mRefreshId++
        } else mPage++
        val requestId = mRefreshId
        mVM.queryAllUser(mKeyword, mPage).observe(this) {
            showContent()
            // Both indicators are stopped before the stale check, so a dropped response still ends
            // the spinner.
            mBind?.refresh?.finishLoadMore()
            mBind?.refresh?.finishRefresh()
            if (requestId != mRefreshId) return@observe
            setViewResult(isRefresh, it)
        }
    }

    private fun setViewResult(isRefresh: Boolean, result: BirthdayWallResult?) {
        val listObj = result?.listObj
        val hasData = result != null && listObj != null && listObj.isNotEmpty()

        // An empty or null first page clears the list and shows the no-content layout.
        if (isRefresh && !hasData) {
            showList.clear()
            adapter.notifyDataSetChanged()
            mBind?.noContentLayout?.visibility = View.VISIBLE
            return
        }
        mBind?.noContentLayout?.visibility = View.GONE

        // An empty page during load-more means the list has ended, and the footer is marked as
        // having no more data.
        if (!hasData) {
            mBind?.refresh?.finishLoadMoreWithNoMoreData()
            return
        }

        // On refresh the list is cleared on the main thread right before the new items are
        // added.
        val refreshId = mRefreshId
        lifeRecycle(
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The selection logic keys on userId, so it is copied from id for every item
                    // before the items reach the list.
                    result!!.listObj!!.forEach { it.userId = it.id }
                }

                withContext(Dispatchers.Main) {
                    // A refresh that started while the IO step ran makes this batch out of date,
                    // so it is not added.
                    if (refreshId != mRefreshId) return@withContext
                    if (isRefresh) showList.clear()
                    showList.addAll(result!!.listObj!!)
                    adapter.run { notifyDataSetChanged() }
                }
            }, lifecycle
        )
    }

    /**
     * 动态设置删除按钮显示状态
     */
    fun changeDeleteBtnState() {
        // The clear icon shows only when the box has focus and holds text. Any other case hides
        // it.
        if (mBind!!.searchEd.hasFocus()) {
            if (mBind?.searchEd!!.text.length > 0) {
                mBind?.deleteIcon?.setVisibility(View.VISIBLE)
            } else {
                mBind?.deleteIcon?.setVisibility(View.GONE)
            }
        } else {
            mBind?.deleteIcon?.setVisibility(View.GONE)
        }
    }
}

// The search box and its clear icon, under the names this screen uses for the layout's et_input and iv_delete.
private val MainSearchColleagueActivityBinding.searchEd get() = etInput
private val MainSearchColleagueActivityBinding.deleteIcon get() = ivDelete
