/*
 * Lets the user search colleagues page by page and pick up to thirty of them, then hands the picks
 * back to the caller. People already chosen arrive as JSON in the intent and seed mSelectMap,
 * keyed by userId. Search, paging and keyword changes go to the view model through vm.process, and
 * its answers come back as effects in renderViewEffect, where ReplyPageData fills showList. The
 * same mSelectMap instance is shared with the list adapter and mirrored in the horizontal list of
 * chosen people, so every toggle updates the map and that list, then redraws both and the
 * right-hand button text. The done button posts the map on LiveEventBus under
 * select_person_result.
 */
package com.alvito.main.activity.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.card.AlreadySelectedPersonAdapter
import com.alvito.main.adapter.card.CardSearchColleagueAdapter
import com.alvito.main.databinding.MainSearchColleagueActivityBinding
import com.alvito.main.effect.SearchColleagueEffect
import com.alvito.main.effect.SearchColleagueEvent
import com.alvito.main.effect.SearchColleagueState
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.viewmodel.SearchColleagueVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CardSelectPersonActivity : LoadingMviActivity<SearchColleagueState, SearchColleagueEffect, SearchColleagueEvent, SearchColleagueVM, MainSearchColleagueActivityBinding>() {

    var adapter: CardSearchColleagueAdapter? = null
    override val vm: SearchColleagueVM by viewModels()

    /**
     * Read from the "from" extra, default 1, and passed unchanged to the list adapter.
     */
    var mFrom = 1
    /**
     * This is the same map the list adapter receives, so selection changes made here show in the
     * list once it is notified.
     */
    var mSelectMap = hashMapOf<Long, BirthdayPersonModel>()  //选中的联系人
    private val showList by lazy { arrayListOf<BirthdayPersonModel>() }  //显示的数据列表

    //选中的数据列表
    private val mSelectedPersonAdapter by lazy { AlreadySelectedPersonAdapter() }

    companion object {
        const val select_person_result = "select_person_result"
        /**
         * params is expected to be a JSON array of BirthdayPersonModel, parsed in getIntentData.
         */
        fun startPage(context: Context, params: String, from: Int) {
            val intent = Intent(context, CardSelectPersonActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun getVM(): SearchColleagueVM = vm

    override fun initVBAndGetRootView(): View {
        mBind = MainSearchColleagueActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    /**
     * 获取传递的数据
     */
    private fun getIntentData() {
        // If the JSON cannot be parsed, the exception is caught and the map stays empty; entries
        // with a null userId are skipped, and a repeated userId keeps the last entry.
        mFrom = intent.getIntExtra("from", 1)
        val params = intent.getStringExtra("params")
        val type =
            object : TypeToken<ArrayList<BirthdayPersonModel>>() {}.type
        try {
            params?.let {
                Gson().fromJson<ArrayList<BirthdayPersonModel>>(params, type).forEach {
                    if (it.userId != null) {
                        mSelectMap[it.userId!!] = it
                    }

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        adapter = CardSearchColleagueAdapter(this, showList, mSelectMap, mFrom)
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = adapter
        //设置已选人员的横向列表
        mBind.rvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvSelected.adapter = mSelectedPersonAdapter
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //设置已经选中的数据
        setSelectPerson()
        // The loading state stays until an effect calls showContent.
        showLoading(true)
        //设置为首次加载 发起搜素
        vm.process(
            SearchColleagueEvent.OnRefresh,
        )

        lifecycleScope.launchWhenCreated {
            // distinctUntilChanged means the delete icon's visibility is set only when the flag
            // actually flips, not on every state emission.
            vm.uiState.map { it.ivDeleteIconVisible }.distinctUntilChanged().collect {
                if (it) {
                    mBind.ivDelete.visibility = View.VISIBLE
                } else {
                    mBind.ivDelete.visibility = View.GONE

                }
            }

        }
    }

    override fun renderViewEffect(eff: SearchColleagueEffect) {
        when (eff) {
            is SearchColleagueEffect.HideLoading -> {
                mBind.refresh.finishRefresh()
                mBind.refresh.finishLoadMore()
                showContent()
                mBind.noContentLayout.visibility = View.GONE
            }
            is SearchColleagueEffect.HideLoadingToast -> {
                mBind.refresh.finishRefresh()
                mBind.refresh.finishLoadMore()
                mBind.noContentLayout.visibility = View.GONE
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is SearchColleagueEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is SearchColleagueEffect.ShowEmpty -> {
                showEmptyLayout()
            }
            is SearchColleagueEffect.ShowNoMoreData -> {
                mBind.refresh.finishRefresh()
                showContent()
                mBind.noContentLayout.visibility = View.GONE
                mBind.refresh.finishLoadMoreWithNoMoreData()
            }
            is SearchColleagueEffect.ReplyPageData -> {
                setViewResult(eff.refresh, eff.result)
            }
            else -> {}
        }
    }

    private fun showEmptyLayout() {
        mBind.refresh.finishRefresh()
        mBind.refresh.finishLoadMore()
        showContent()
        // Clearing showList here makes the empty layout replace stale results from an earlier
        // keyword.
        showList.clear()
        adapter?.notifyDataSetChanged()
        mBind.noContentLayout.visibility = View.VISIBLE
    }


    /**
     * 设置选中的人
     */
    private fun setSelectPerson() {
        val list = ArrayList<BirthdayPersonModel>().apply {
            mSelectMap.forEach {
                add(it.value)
            }
        }
        // sort values come from the increasing counter in onSelectPerson, so sorting restores the
        // order in which people were picked.
        if (list.size > 1) {
            list.sortBy { it.sort }
        }
        mSelectedPersonAdapter.setNewInstance(list)
        setRightText()
    }

    /**
     * 设置选中的右侧文字
     */
    private fun setRightText() {
        if (mSelectMap.isEmpty()) {
            mBind.selectContainer.visibility = View.GONE
            mBind.tvRight.text = resources.getString(R.string.text_word_done)
        } else {
            // With three people chosen, the button reads the done string followed by "(3)".
            mBind.tvRight.text = resources.getString(R.string.text_word_done) + "(${mSelectMap.size})"
            mBind.selectContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        //返回
        mBind.ivBack.setOnClickListener {
            finish()
        }
        //完成
        mBind.tvRight.setOnClickListener {
            // The live map itself is posted, so receivers see the same instance this screen
            // edited.
            LiveEventBus.get(select_person_result, Any::class.java).post(mSelectMap)
            finish()
        }
        //刷新
        mBind.refresh.setOnRefreshListener {
            vm.process(SearchColleagueEvent.OnRefresh)
        }
        //加载更多
        mBind.refresh.setOnLoadMoreListener {
            vm.process(SearchColleagueEvent.OnLoadMore)

        }
        //选择
        adapter?.itemClick = object : RecyclerViewItemClick {
            override fun onItemClick(pos: Int) {
                onSelectPerson(pos)
            }
        }

        //输入框文字变化时，更新关键字并刷新
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit stores the new keyword first, then autoRefresh fires the refresh
            // listener, which sends OnRefresh with that keyword.
            override fun afterTextChanged(s: Editable?) {
                vm.process(SearchColleagueEvent.SetKeywordValue(s.toString()))
                mBind.refresh.autoRefresh()
            }
        })

        //已经选中的数据列表点击删除
        mSelectedPersonAdapter.setCallback(object : AlreadySelectedPersonAdapter.Callback {
            override fun onItemClick(item: BirthdayPersonModel) {
                lessSelectPerson(item)
            }

        })
        //删除icon
        mBind.ivDelete.setOnClickListener {
            // Setting empty text runs afterTextChanged, which resets the keyword and reloads the
            // unfiltered list.
            mBind.etInput.setText("")
        }
    }

    /**
     * 删除已经选中的人
     *
     */
    private fun lessSelectPerson(item: BirthdayPersonModel) {
        // The item comes from the horizontal adapter, so it can be removed from that list
        // directly; the map entry is dropped by userId.
        mSelectMap[item.userId]?.let {
            mSelectMap.remove(item.userId)
            mSelectedPersonAdapter.remove(item)
        }
        // The main list is redrawn so the removed person no longer shows as checked.
        adapter?.notifyDataSetChanged()
        setRightText()
    }

    /**
     * 选中了某个联系人
     */
    private fun onSelectPerson(pos: Int) {
        val selectPerson = showList[pos]
        // A click toggles: a person already in the map is unselected, otherwise added.
        if (mSelectMap[selectPerson.userId] != null) {
            mSelectMap.remove(selectPerson.userId)
            // The object in the horizontal list may be a different instance from the one in
            // showList, for example one parsed from the intent, so it is found by userId.
            val selectPostion = getSelectPostion(selectPerson)
            if (selectPostion != null) {
                mSelectedPersonAdapter.remove(selectPostion)
            }
        } else {
            // Up to 29 people the add goes ahead, giving a limit of thirty; with 30 chosen, the
            // next add only shows a toast.
            if (mSelectMap.size > 29) {
                ToastUtil.show(this, resources.getString(R.string.most_select_thirty_colleague))
                return
            }
            // sortNum is a shared counter raised by 20 on each pick, for example from 40 to 60,
            // which fixes this person's place in the chosen order.
            SendCardActivity2.sortNum = SendCardActivity2.sortNum + 20
            showList[pos].sort = SendCardActivity2.sortNum
            mSelectMap[selectPerson.userId!!] = selectPerson
            mSelectedPersonAdapter.addData(selectPerson)
            mSelectedPersonAdapter.notifyDataSetChanged()
            // Scrolls to the newly added person at the end of the horizontal list.
            if (mSelectedPersonAdapter.data.size > 0) {
                mBind.rvSelected.smoothScrollToPosition(mSelectedPersonAdapter.data.size - 1)
            }
        }
        adapter?.notifyDataSetChanged()
        // Makes the done button clickable and gives it the active color after any toggle.
        mBind.tvRight.isClickable = true
        mBind.tvRight.setBackgroundColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        setRightText()

    }

    /**
     * 已选data中的postion
     */
    private fun getSelectPostion(selectPerson: BirthdayPersonModel): BirthdayPersonModel? {
        // A linear search matching on userId; it returns null if the person is not in the
        // horizontal list.
        mSelectedPersonAdapter.data.forEach {
            if (it.userId == selectPerson.userId) {
                return it
            }
        }
        return null
    }


    /*****************************************      请求数据,并且处理      *****************************************/

    /**
     * 设置视图上的结果
     */
    private fun setViewResult(
        isRefresh: Boolean,
        result: ArrayList<BirthdayPersonModel>?,
    ) {
        // Refresh and load-more indicators are ended before the empty check, so they stop even
        // when nothing came back.
        mBind.refresh.finishLoadMore()
        mBind.refresh.finishRefresh()
        showContent()
        mBind.noContentLayout.visibility = View.GONE
        // An empty or null page returns here, leaving showList as it was.
        if (result.isNullOrEmpty()) return
        lifecycleScope.launch {

            // Each item's id is copied into userId, the key used by mSelectMap and by every
            // selection lookup.
            withContext(Dispatchers.IO) {
                result.forEach {
                    it.userId = it.id
                }
            }
            // showList is changed only on the main thread, where the adapter reads it.
            withContext(Dispatchers.Main) {
                // A refresh replaces the list, while a load-more appends the new page after the
                // existing rows.
                if (isRefresh) {
                    showList.clear()
                }
                showList.addAll(result)
                adapter?.notifyDataSetChanged()
            }

        }
    }


}
