/*
 * Describes one popup animation step: its animation, the branches to later decision points, and
 * background music with its start offset.
 */
package com.alvito.main.model

import java.util.ArrayList

class PopupTemplateMaterialModel {
    var animationUrl: String? = null

    /**下一个是否自动播放，这是判读点*/
    var nextAutoPlay: Boolean? = null

    /**各个分支对应的下一个判读点位置*/
    var nextPlayPosition: ArrayList<Int>? = null


    /**背景音乐*/
    var backgroundMusic: String? = null

    /**背景音乐开始播放的位置*/
    var backgroundMusicPosition: Long = 0L
}
