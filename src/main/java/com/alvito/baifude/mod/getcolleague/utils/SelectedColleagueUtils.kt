/*
 * Holds the current selection of departments and colleagues, shared by the choose,
 * department-choose, search and already-selected screens. addData and removeData keep two id-keyed
 * maps and mMixList in step: the maps answer whether an id is selected, and the list keeps display
 * order with the newest entry first. mSelectedColleagueList is separate, and only clearAll empties
 * it.
 */
package com.alvito.baifude.mod.getcolleague.utils

import com.blankj.utilcode.util.ActivityUtils
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.ui.AlreadySelectedColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.ChooseColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.DepartChooseColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.SearchColleagueActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @description 用于选择同事模块数据的共用
 */
object SelectedColleagueUtils {
    /*
    * 自定义实体类，用于存放部门和同事所有数据 用于显示和添加
    * */
    val mDepartMap = HashMap<Long, DepartmentBean>()

    val mColleagueMap = HashMap<Long, ColleagueBean>()

    /**
     * Every entry is the same instance stored in one of the two maps.
     */
    val mMixList = ArrayList<MixDepartColleagueBean>()


    fun addData(m: MixDepartColleagueBean) {
        // A null id passes the contains check, but let skips it, so beans without an id are never
        // stored; a duplicate id is ignored, and add(0) puts the newest first, so adding A then B
        // gives [B, A].
        if (m is DepartmentBean && !mDepartMap.contains(m.departmentId)) {
            m.departmentId?.let {
                mDepartMap[it] = m
                mMixList.add(0, m)
            }
        } else if (m is ColleagueBean && !mColleagueMap.contains(m.id)) {
            m.id?.let {
                mColleagueMap[it] = m
                mMixList.add(0, m)
            }
        }
    }

    fun removeData(m: MixDepartColleagueBean) {
        if (m is DepartmentBean && mDepartMap.contains(m.departmentId)) {
            // Removes the instance that addData stored, found by id, because m may be another
            // object with the same id.
            val model = mDepartMap[m.departmentId]!!
            mMixList.remove(model)
            mDepartMap.remove(m.departmentId)
        } else if (m is ColleagueBean && mColleagueMap.contains(m.id)) {
            val model = mColleagueMap[m.id]!!
            mMixList.remove(model)
            mColleagueMap.remove(m.id)
        }
    }

    fun clearAll() {
        mDepartMap.clear()
        mColleagueMap.clear()
        mMixList.clear()
        mSelectedColleagueList.clear()
    }

    /**
     * Unlike clearAll, keeps mSelectedColleagueList.
     */
    fun clearAllShow() {
        mDepartMap.clear()
        mColleagueMap.clear()
        mMixList.clear()
    }

    fun submitAll() {
        // Observers of submit_select_result get true first, then the activities of all four
        // selection classes are finished.
        LiveEventBus.get<Boolean>(submit_select_result).post(true)
        ActivityUtils.finishActivity(AlreadySelectedColleagueActivity::class.java)
        ActivityUtils.finishActivity(ChooseColleagueActivity::class.java)
        ActivityUtils.finishActivity(DepartChooseColleagueActivity::class.java)
        ActivityUtils.finishActivity(SearchColleagueActivity::class.java)
    }

    // 已选结果内容 eventbus结果 名称
    const val submit_select_result = "submit_select_result"
    /**
     * No method in this object adds to this list.
     */
    val mSelectedColleagueList = ArrayList<MixDepartColleagueBean>()
}
