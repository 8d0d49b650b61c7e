/*
 * Fills mDrawableList during onCreate with drawable ids looked up by name guide0, guide1 and
 * guide2, in that order.
 */
package com.alvito.main.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseDataActivity : AppCompatActivity() {


    protected var mDrawableList: MutableList<Int> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // A missing name gives id 0 from getIdentifier, so the list still gets three entries.
        repeat(3) {
            val drawable =
                resources.getIdentifier("guide$it", "drawable", packageName)
            mDrawableList.add(drawable)
        }
    }
}
