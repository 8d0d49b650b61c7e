package com.alvito.main.model.mall

/**
 * 存储模块中的内容
 */
class MallModuleModel {

    //轮播图
    var slider: List<MallSliderModel.Image>? = null

    //金刚区
    var grid: MutableList<MallKingKongModel.KingKong>? = null

    //公告
    var notice: MallNoticeModel? = null

    //热门活动
    var hotActivity: MutableList<MallHotBehaveModel.HotBehave>? = null

    //图片-陶瓷
    var procelain: MutableList<MallTilesModel.Tiles>? = null

    //楼层
    var floor: List<MallFloorModel.FloorModel>? = null

    //分类商品
    var goods: ArrayList<MallCategoryModel>? = null

    //购物车
    var shopCar: MallCartModel? = null

    //搜索
    var search: MallSearchModel? = null

    //优惠券
    var coupon: MallCouponModel? = null
}
