package com.alvito.baifu.mod.citypicker.bean

import androidx.annotation.IntDef

/**
 * Class: 定位进行状态
 */
object LocateState {
    /**
     * 定位中
     */
    const val LOCATING = 123

    /**
     * 定位失败
     */
    const val FAILURE = 321

    /**
     * 定位成功
     */
    const val SUCCESS = 132

    /**
     * 定位状态
     */
    @IntDef(LOCATING, FAILURE, SUCCESS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State
}
