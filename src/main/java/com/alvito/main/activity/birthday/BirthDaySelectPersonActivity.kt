/*
 * Lets the user pick up to thirty people from a searchable, paged list and hands the picks back
 * through LiveEventBus. getIntentData fills mSelectMap, keyed by userId, from a JSON list in the
 * intent. It must run before initView, because the search adapter is built with that same map and
 * mFrom. Keyword edits and pull gestures become events for the view model, whose effects come back
 * through renderViewEffect. Each change to the map is followed by notifyDataSetChanged on the
 * affected adapters and by setRightText, so the list, the selected strip and the done button stay
 * in step.
 */
package com.alvito.main.activity.birthday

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
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.adapter.card.AlreadySelectedPersonAdapter
import com.alvito.main.adapter.card.CardSearchColleagueAdapter
import com.alvito.main.databinding.MainBirthdaySearchPersonActivityBinding
import com.alvito.main.effect.BirthDaySelectPersonEffect
import com.alvito.main.effect.BirthDaySelectPersonEvent
import com.alvito.main.effect.BirthDaySelectPersonState
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.viewmodel.BirthDaySelectPersonVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class BirthDaySelectPersonActivity :
    LoadingMviActivity<BirthDaySelectPersonState, BirthDaySelectPersonEffect, BirthDaySelectPersonEvent, BirthDaySelectPersonVM, MainBirthdaySearchPersonActivityBinding>() {
    override val VM: BirthDaySelectPersonVM by viewModels()

    var adapter: CardSearchColleagueAdapter? = null

    var mFrom: Int = 1
    /**
     * Selected people keyed by userId; this exact instance is given to the search adapter, so it
     * is changed in place and never reassigned.
     */
    var mSelectMap = hashMapOf<Long, BirthdayPersonModel>()
    /**
     * Rows of the search list; the adapter holds this instance, so it is cleared and refilled
     * rather than replaced.
     */
    private val showList: ArrayList<BirthdayPersonModel> by lazy { arrayListOf() }
    private val mSelectedPersonAdapter by lazy { AlreadySelectedPersonAdapter() }

    override fun initVBAndGetRootView(): View {
        mBind = MainBirthdaySearchPersonActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        adapter = CardSearchColleagueAdapter(this, showList, mSelectMap, mFrom)
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = adapter
        mBind.rvSelected.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.rvSelected.adapter = mSelectedPersonAdapter
    }

    private fun initData() {
        setSelectPerson()
        showLoading(true)
        VM.process(BirthDaySelectPersonEvent.OnRefresh)
        // Only the delete-icon flag is watched; distinctUntilChanged skips state emissions in
        // which that flag did not change.
        lifecycleScope.launchWhenCreated {
            VM.uiState.map {
                it.ivDeleteIconVisible
            }.distinctUntilChanged()
                .collect {
                    if (it) {
                        mBind.ivDelete.visibility = View.VISIBLE
                    } else {
                        mBind.ivDelete.visibility = View.GONE
                    }
                }
        }
    }

    override fun renderViewEffect(eff: BirthDaySelectPersonEffect) {
        when (eff) {
            is BirthDaySelectPersonEffect.HideLoading -> {
                mBind.refresh.finishRefresh()
                mBind.refresh.finishLoadMore()
                showContent()
                mBind.noContentLayout.visibility = View.GONE
            }
            is BirthDaySelectPersonEffect.HideLoadingToast -> {
                mBind.refresh.finishRefresh()
                mBind.refresh.finishLoadMore()
                mBind.noContentLayout.visibility = View.GONE
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is BirthDaySelectPersonEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is BirthDaySelectPersonEffect.ShowEmpty -> {
                showEmptyLayout()
            }
            is BirthDaySelectPersonEffect.ShowNoMoreData -> {
                mBind.refresh.finishRefresh()
                showContent()
                mBind.noContentLayout.visibility = View.GONE
                mBind.refresh.finishLoadMoreWithNoMoreData()
            }
            is BirthDaySelectPersonEffect.ReplyPageData -> {
                setViewResult(eff.refresh, eff.result)
            }
        }
    }

    /**
     * Ends both refresh indicators, empties the rows and reveals the no-content layout.
     */
    private fun showEmptyLayout() {
        mBind.refresh.finishRefresh()
        mBind.refresh.finishLoadMore()
        showContent()
        showList.clear()
        adapter?.notifyDataSetChanged()
        mBind.noContentLayout.visibility = View.VISIBLE
    }

    /**
     * Builds the selected strip from the map, ordered by sort. Since onSelectPerson raises sort
     * with each pick, later picks land further right.
     */
    private fun setSelectPerson() {
        val list = arrayListOf<BirthdayPersonModel>()
        mSelectMap.forEach {
            list.add(it.value)
        }
        if (list.size > 1) {
            list.sortBy { it.sort }
        }
        mSelectedPersonAdapter.setNewInstance(list)
        setRightText()
    }

    /**
     * With three people selected, the button reads the done text followed by "(3)" and the strip
     * is shown; with none, the strip is hidden and the count dropped.
     */
    private fun setRightText() {
        if (mSelectMap.isEmpty()) {
            mBind.selectContainer.visibility = View.GONE
            mBind.tvRight.text =
                resources.getString(R.string.text_word_done)
        } else {
            mBind.tvRight.text =
                resources.getString(R.string.text_word_done) + "(" + mSelectMap.size + ")"
            mBind.selectContainer.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        mBind.ivBack.setOnClickListener { finish() }
        mBind.tvRight.setOnClickListener {
            // The whole map is posted under select_person_result and the screen closes; ivBack
            // closes without posting anything.
            LiveEventBus.get(select_person_result, Any::class.java).post(mSelectMap)
            finish()
        }
        mBind.refresh.setOnRefreshListener {
            VM.process(BirthDaySelectPersonEvent.OnRefresh)
        }
        mBind.refresh.setOnLoadMoreListener {
            VM.process(BirthDaySelectPersonEvent.OnLoadMore)
        }
        adapter?.itemClick = object : RecyclerViewItemClick {
            override fun onItemClick(pos: Int) {
                onSelectPerson(pos)
            }
        }

        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit stores the keyword and calls autoRefresh, so the refresh listener reloads
            // the first page for that keyword.
            override fun afterTextChanged(s: Editable?) {
                VM.process(BirthDaySelectPersonEvent.SetKeywordValue(s.toString()))
                mBind.refresh.autoRefresh()
            }
        })

        mSelectedPersonAdapter.setCallback(object : AlreadySelectedPersonAdapter.Callback {
            override fun onItemClick(item: BirthdayPersonModel) {
                lessSelectPerson(item)
            }
        })
        mBind.ivDelete.setOnClickListener {
            // Setting empty text fires afterTextChanged, so clearing the field also reloads with
            // an empty keyword.
            mBind.etInput.setText("")
        }
    }

    /**
     * Called from a tap on a strip item; the search list is redrawn so its rows reflect the
     * reduced map.
     */
    private fun lessSelectPerson(item: BirthdayPersonModel) {
        if (mSelectMap[item.userId] != null) {
            mSelectMap.remove(item.userId)
            mSelectedPersonAdapter.remove(item)
        }
        adapter?.notifyDataSetChanged()
        setRightText()
    }

    /**
     * Toggles the tapped row. A selected person is removed from the map and from the strip; anyone
     * else is added, unless thirty are already chosen, in which case a toast is shown and nothing
     * changes.
     */
    private fun onSelectPerson(pos: Int) {
        val model = showList[pos]
        if (mSelectMap[model.userId] != null) {
            mSelectMap.remove(model.userId)
            // The strip may hold a different object for the same user, for example one parsed from
            // the intent, so the item is looked up by userId instead of removing model.
            var obj = getSelectPostion(model)
            obj?.let {
                mSelectedPersonAdapter.remove(it)
            }
        } else {
            if (mSelectMap.size >= 30) {
                ToastUtil.show(
                    this,
                    resources.getString(R.string.most_select_thirty_colleague)
                )
                return
            }
            // sortNum lives in the companion and is never reset, so it keeps climbing across
            // openings: the first pick gets 120, the next 140.
            sortNum += 20
            showList[pos].sort = sortNum
            mSelectMap[model.userId!!] = model
            mSelectedPersonAdapter.addData(model)
            mSelectedPersonAdapter.notifyDataSetChanged()
            // Scrolls to the newest pick, which addData placed last.
            if (mSelectedPersonAdapter.data.size > 0) {
                mBind.rvSelected.smoothScrollToPosition(mSelectedPersonAdapter.data.size - 1)
            }
        }
        adapter?.notifyDataSetChanged()
        mBind.tvRight.isClickable = true
        mBind.tvRight.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.col_2c7dff
            )
        )
        setRightText()
    }

    /**
     * Linear scan that returns the strip's own instance whose userId matches, or null if the user
     * is not in the strip.
     */
    private fun getSelectPostion(selectPerson: BirthdayPersonModel): BirthdayPersonModel? {
        mSelectedPersonAdapter.data.forEach {
            if (it.userId == selectPerson.userId) {
                return it
            }
        }
        return null
    }

    private fun setViewResult(
        isRefresh: Boolean,
        result: ArrayList<BirthdayPersonModel>?
    ) {
        // Indicators are stopped before the empty check, so they also end when a page has no rows.
        mBind.refresh.finishLoadMore()
        mBind.refresh.finishRefresh()
        showContent()
        mBind.noContentLayout.visibility = View.GONE
        // A null or empty page returns early and leaves showList as it was.
        if (result.isNullOrEmpty()) {
            return
        }
        // id is copied into userId before the rows reach showList, because selection lookups and
        // map keys use userId. The list is only changed back on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                result.forEach {
                    it.userId = it.id
                }
            }
            withContext(Dispatchers.Main) {
                //下拉刷新
                if (isRefresh) {
                    // A refresh replaces the rows; a load-more appends to them.
                    showList.clear()
                }
                showList.addAll(result)
                adapter?.notifyDataSetChanged()
            }
        }

    }

    companion object {
        /**
         * Shared by all instances of this screen; it starts at 100 and grows by 20 per pick.
         */
        var sortNum = 100
        const val select_person_result = "birthday_select_person_result"
        /**
         * params is expected to be a JSON array of BirthdayPersonModel, read back in
         * getIntentData; when from is absent it is read as 1.
         */
        fun startPage(context: Context, params: String, from: Int) {
            val intent = Intent(context, BirthDaySelectPersonActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private fun getIntentData() {
        mFrom = intent.getIntExtra("from", 1)
        val params = intent.getStringExtra("params")
        val token1 = object : TypeToken<ArrayList<BirthdayPersonModel>>() {}.type
        // A null or malformed params string throws inside runCatching and is ignored, leaving the
        // map empty; entries without a userId are skipped.
        runCatching {
            val paramsList = Gson().fromJson<ArrayList<BirthdayPersonModel>>(params, token1)
            for (i in paramsList) {
                if (i.userId != null) {
                    mSelectMap[i.userId!!] = i
                }
            }
        }
    }
}
