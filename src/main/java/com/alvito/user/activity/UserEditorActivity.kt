/*
 * Shows a "personal info" screen (个人信息) that lists profile field labels in a RecyclerView backed
 * by UserBaseAdapter. afterCreated builds one UserAdapterModel per label from nameList and hands
 * the list to the adapter. Each row is marked with an arrow, input type 1 and its index in
 * nameList. turn() opens the screen with a plain intent carrying no extras.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.base.viewmodel.EmptyVM
import com.alvito.user.R
import com.alvito.user.adapter.UserBaseAdapter
import com.alvito.user.model.UserAdapterModel

class UserEditorActivity : BaseUserActivity<ViewDataBinding, EmptyVM>() {


    companion object {
        fun turn(context: Context) {
            context.startActivity(Intent(context, UserEditorActivity::class.java))
        }
    }

    private val nameList = arrayOf("姓名", "性别", "生日", "账户名", "入职时间", "邮箱", "手机", "证件类型", "证件号")
    /**
     * Filled only in afterCreated and handed to the adapter as its data.
     */
    val itemList:MutableList<UserAdapterModel> by lazy {
        mutableListOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_user_editor_activity
    }

     override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles("个人信息")

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        val adapter = UserBaseAdapter<ViewDataBinding, UserAdapterModel>(R.layout.user_editor_adapter)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The loop runs from index 1, so the rows carry positions 1 to 8 and the label at index 0
        // gets no row.
        for (i in 1 until nameList.size) {
            val model:UserAdapterModel = UserAdapterModel()
            model.setHasArrow(true)
            model.setChooseInput(1)
            model.setPosition(i)
            model.setLeftContent(nameList[i])
            itemList.add(model)
        }

        adapter.setNewInstance(itemList)

        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as UserAdapterModel
            TextUtils.equals(model.getLeftContent(),"生日")
        }

    }

    override fun onClick(v: View?) {
    }


}
