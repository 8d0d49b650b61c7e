package com.alvito.main.model.cmsmall

import java.util.ArrayList

/**
 * 后台cms接口返回数据类
 */
data class CmsResultBean(
    //基础参数
    val id: Long? = null, //页面配置id
    val status: Int? = null, // 页面配置状态
    val publishStatus: Int? = null, // 页面配置发布状态
    val pageCode: String? = null, // 页面编码
    val startTime: String? = null, // 页面配置开始生效时间
    val endTime: String? = null, // 页面配置结束时间
    val templateName: String? = null, //页面配置关联模板名称
    val pageType: Int? = null, //页面类别
    val pageChannel: Int? = null, //页面配置渠道
    val pageChannelName: String? = null, //页面配置渠道名称
    val pageName: String? = null, //页面配置名称
    val pageTypeName: String? = null, // 页面类别名称
    //页面设置
    val pageConfigId: Long? = null, // 页面配置id
    val bgColor: String? = null, // 背景颜色
    val bgPic: String? = null, // 背景图片地址
    val goodsSource: String? = null, // 商品来源
    val customNotice: String? = null, //需求文案
    val channelList: ArrayList<Any>? = null,//渠道列表
    //页面组件实体
    val components: ArrayList<CmsComponentBean>? = null,
    //当前服务器时间
    val currentServerTime: Long = 0
)
