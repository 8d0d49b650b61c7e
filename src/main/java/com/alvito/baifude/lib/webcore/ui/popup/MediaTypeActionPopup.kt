/*
 * A bottom sheet that lists the MediaTypeAction items from the Builder in a RecyclerView and
 * reports the chosen one through MediaTypeSelectCallback. Callers fill a Builder and call show(),
 * and the popup then reads both its list and its callback from that Builder. Picking an item calls
 * onMediaTypeSelected, marks the dismissal as caused by the item, and then dismisses. Each popup
 * reports dismiss(itemDismiss) to the callback at most once.
 */
package com.alvito.baifude.lib.webcore.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.lib.webcore.R
import com.alvito.baifude.lib.webcore.adapter.MediaTypeActionAdapter
import com.alvito.baifude.lib.webcore.enum_.MediaTypeAction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class MediaTypeActionPopup(
    private val builder: Builder
) : BottomPopupView(builder.ctx) {

    private var rv: RecyclerView? = null
    private val mAdapter = MediaTypeActionAdapter(builder.typeResource)
    private var isCallbackCalled = false
    private var mItemClickDismiss = false

    override fun getImplLayoutId(): Int {
        return R.layout.webcore_media_type_action_popup
    }

    override fun dismiss() {
        super.dismiss()
        // Repeated dismiss() calls notify the callback only once, because the flag is never reset.
        if (isCallbackCalled) return
        builder.callback?.dismiss(mItemClickDismiss)
        isCallbackCalled = true
    }

    override fun onCreate() {
        super.onCreate()
        rv = findViewById(R.id.rv)
        initView()
    }

    private fun initView() {
        // With a null or empty list the RecyclerView gets no adapter or layout manager, so no item
        // callback can fire.
        if (builder.typeResource.isNullOrEmpty()) return
        rv?.layoutManager = LinearLayoutManager(context)
        rv?.adapter = mAdapter
        mAdapter.setCallback {
            builder.callback?.onMediaTypeSelected(it)
            // Set before dismiss() so the callback's dismiss receives true after an item is picked
            // and false on any other dismissal.
            mItemClickDismiss = true
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        internal var callback: MediaTypeSelectCallback? = null
        internal var typeResource: MutableList<MediaTypeAction>? = null

        fun setCallback(call: MediaTypeSelectCallback): Builder {
            callback = call
            return this
        }

        fun setTypeResource(list: MutableList<MediaTypeAction>): Builder {
            typeResource = list
            return this
        }

        fun show() {
            XPopup.Builder(ctx).asCustom(MediaTypeActionPopup(this)).show()
        }

    }

    interface MediaTypeSelectCallback {

        fun onMediaTypeSelected(type: MediaTypeAction?)

        fun dismiss(itemDismiss: Boolean)

    }

}
