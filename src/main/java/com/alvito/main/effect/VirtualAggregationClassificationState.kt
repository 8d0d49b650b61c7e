package com.alvito.main.effect

/**
 * 虚拟聚合分类页面状态：页面只通过效果更新，不保存状态
 */
class VirtualAggregationClassificationState
