/*
 * Abstract item source for FlowLayout, where subclasses supply the count, the items and the views.
 * notifyChange asks the attached layout to lay out again and does nothing until setFlowLayout has
 * been called.
 */
package com.alvito.main.adapter

import android.content.Context
import android.view.View

import com.alvito.main.view.FlowLayout

abstract class FlowLayoutAdapter {

    private var flowLayout: FlowLayout?=null

    abstract fun getItemCount(): Int

    abstract fun getItem(position: Int): Any?

    abstract fun createView(context: Context?, flowLayout: FlowLayout?, position: Int): View

    fun setFlowLayout(flowLayout: FlowLayout?) {
        this.flowLayout = flowLayout
    }

    fun notifyChange() {
        if (null != flowLayout) {
            flowLayout!!.requestLayout()
        }
    }
}
