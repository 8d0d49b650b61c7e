/*
 * Binds the personal-info floor of the home list: it shows the current user's avatar, or
 * default-avatar text, with a name followed by a greeting, then lays the account entries out in a
 * two-column grid with an eye icon above them. The flag hideNum is read once from MMKV when the
 * provider is built and handed to each new HomeAccountInfoAdapter. A click flips it and writes it
 * back under the same key, so the choice outlives the screen. convert runs setHead before
 * setAccountInfo, and both hide views or fall back to defaults when data is missing.
 */
package com.alvito.main.adapter.home

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.PersonInfoFloorModel

import java.util.Calendar

class PersonInfoProvider(val fra: HomeFragment) : BaseItemProvider<HomeModel>() {

    /**
     * Shared by every holder this provider binds; it starts from the stored "user_ShowAccount"
     * value and is the only flag the icon click flips.
     */
    var hideNum = MmkvHelper.getInstance().getBoolean("user_ShowAccount")

    override val itemViewType: Int
        get() = HomeMultiAdapter.PERSONAL_INFO_INT

    override val layoutId: Int
        get() = R.layout.main_home_person_info_provider

    override fun convert(helper: BaseViewHolder, item: HomeModel) {
        // Items of other types bind nothing, so the holder keeps whatever the layout or an earlier
        // bind left in it.
        if (item !is PersonInfoFloorModel) {
            return
        }
        setHead(helper)
        setAccountInfo(helper, item)
    }

    private fun setAccountInfo(helper: BaseViewHolder, item: PersonInfoFloorModel) {
        val rv = helper.getView<RecyclerView>(R.id.rv)
        val accountInfoList = item.accountInfoList
        // A null or empty list hides both the grid and the eye icon, and no click listener is
        // attached in that case.
        if (accountInfoList.isNullOrEmpty()) {
            helper.setVisible(R.id.icon_visibility, false)
            rv.visibility = View.GONE
        } else {
            helper.setVisible(R.id.icon_visibility, true)
            rv.visibility = View.VISIBLE
            // A fresh adapter and grid manager are set on every bind, seeded with the current
            // hideNum.
            val infoAdapter = HomeAccountInfoAdapter(item.accountInfoList, hideNum, fra)
            rv.layoutManager = GridLayoutManager(fra.requireContext(), 2)
            rv.adapter = infoAdapter
            setHideEyeView(helper)
            helper.getView<ImageView>(R.id.icon_visibility).setOnClickListener {
                // The adapter gets the new value before hideNum changes, then the icon and stored
                // value follow; with hideNum false, show(true) runs, hideNum becomes true and true
                // is saved.
                infoAdapter.show(!hideNum)
                hideNum = !hideNum
                setHideEyeView(helper)
                MmkvHelper.getInstance().setBoolean("user_ShowAccount", hideNum)
            }
        }
    }

    /**
     * The icon depends on hideNum alone: true selects main_home_head_visiable and false selects
     * main_home_head_invisiable.
     */
    private fun setHideEyeView(helper: BaseViewHolder) {
        if (hideNum) {
            helper.setImageResource(R.id.icon_visibility, R.mipmap.main_home_head_visiable)
        } else {
            helper.setImageResource(R.id.icon_visibility, R.mipmap.main_home_head_invisiable)
        }
    }

    /**
     * 设置头像及带问候语的用户名
     */
    fun setHead(helper: BaseViewHolder) {
        val info = UserManager.getManager().getPersonalInfo()
        // For a default avatar the image gets a blue color resource and the headWords text is
        // shown over it; otherwise Glide loads headImg, which is null when no info is loaded.
        if (info != null && info.isDefaultHeadImg()) {
            helper.getView<ImageView>(R.id.head_image).setImageResource(R.color.base_text_blue)
            helper.setVisible(R.id.img_name, true)
            helper.setText(R.id.img_name, info.headWords)
        } else {
            val headImage = helper.getView<ImageView>(R.id.head_image)
            GlideUtils.loadPic(fra.requireContext(), info?.headImg, headImage)
            helper.setVisible(R.id.img_name, false)
        }
        // Falls back to account when userName is null or empty, and to an empty string when info
        // is null, so the label then holds only the greeting.
        val name = info?.userName
        if (!name.isNullOrEmpty()) {
            helper.setText(R.id.user_name, name + getTimeStr())
        } else {
            helper.setText(R.id.user_name, (info?.account ?: "") + getTimeStr())
        }
    }

    /**
     * Picks a greeting from the device's local hour: 0 to 11 gives morning, 12 to 17 afternoon, 18
     * and up evening, so 17:59 gives afternoon and 18:00 evening; each greeting starts with a
     * full-width comma to join the name.
     */
    private fun getTimeStr(): String {
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = System.currentTimeMillis()
        return when (mCalendar.get(Calendar.HOUR_OF_DAY)) {
            in 0..11 -> "，" + fra.resources.getString(R.string.text_good_morning)
            in 12..17 -> "，" + fra.resources.getString(R.string.text_good_afternoon)
            in 18..24 -> "，" + fra.resources.getString(R.string.text_good_evening)
            else -> "，" + fra.resources.getString(R.string.text_good_morning)
        }
    }

}
