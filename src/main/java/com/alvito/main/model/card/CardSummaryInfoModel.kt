/*
 * Summarizes one card's reactions: like and comment totals, whether the viewer liked it, recent
 * likers as TopThumbModel, and per-label CardCommentModel tallies.
 */
package com.alvito.main.model.card

/**
 * 获取卡片汇总结果数据
 * */
class CardSummaryInfoModel {

    /**
     * 获赞总数
     * */
    var thumbCount=0
    /**
     * Nullable, unlike thumbCount, so readers must handle null here.
     */
    var commentCount: Int? = 0

    var userThankCardId: Long? = 0L

    /**
     * 是否已经点过赞
     * */
    var isThumb=false

    /**
     * 最新点赞用户列表
     * */
    var topThumbList: ArrayList<TopThumbModel>? = null

    /**
     * 卡片点评用户列表
     * */
    var commentCountList: ArrayList<CardCommentModel>? = null
}
