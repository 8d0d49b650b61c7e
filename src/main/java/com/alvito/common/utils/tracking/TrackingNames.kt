/*
 * Defines fixed, named label constants for analytics tracking, grouped into three nested singleton
 * objects: page names, module names and element names. Each constant wraps a text label in a
 * PageName, ModuleName or ElementName, built once when its object is first accessed and shared
 * afterwards. Callers choose a constant by property name, so the property, not its text, is what
 * tells two entries apart. Several entries carry identical text, and three getters are renamed for
 * Java callers to avoid JVM name clashes.
 */
package com.alvito.common.utils.tracking

object TrackingNames {
    /**
     * Page-level labels, reached from Java as TrackingNames.Pages.INSTANCE plus the generated
     * getter, since Kotlin object members are not static by default.
     */
    object Pages {

        val accountLogin = PageName("账号密码登录")
        /**
         * Unlike its neighbours, this label text is a lowercase snake_case token rather than a
         * display phrase, so anything matching on the text has to use this exact form.
         */
        val passwordLogin = PageName("password_login_page")
        val forgetPassword = PageName("忘记密码")
        val privacy = PageName("隐私协议")

        val mineInfo = PageName("个人信息")
        val activateAccount = PageName("激活账户")

        val storeHome = PageName("首页")

        val bfdHome = PageName("示例应用首页")

        val mine = PageName("我的")

        val mallPopup = PageName("商城首页")

        val myWelfare = PageName("我的福利")

        val benefitDetails = PageName("福利详情")

        val commodityColumn = PageName("商品栏")

        val virtualCategoryLayout = PageName("虚拟分类页")

        val search = PageName("搜索")

    }

    /**
     * Module labels for screen sections; several properties here share their text with a page or
     * element of the same property name, but they are distinct wrapper types.
     */
    object Modules {

        val home = ModuleName("首页")
        /**
         * MultiTab and multiTab below would both compile to a JVM getter named getMultiTab and
         * clash, so this getter is renamed; Kotlin callers still write Modules.MultiTab, while
         * Java callers must call getMultiTabModule().
         */
        @get:JvmName("getMultiTabModule") val MultiTab = ModuleName("多Tab")

        val login = ModuleName("登录模块")

        val mineService = ModuleName("联系客服")
        val mineSetting = ModuleName("设置")
        val mineKnowledge = ModuleName("知识竞赛")
        val mineHealth = ModuleName("健康权益")
        val mineInsurance = ModuleName("保险服务")
        val mineReceivedWish = ModuleName("收到的祝福")
        val mineOrder = ModuleName("我的订单")
        val mineIntegral = ModuleName("福分")
        /**
         * mineWelfare and mineBalance are built from the same text, so the label alone cannot show
         * which of the two was used.
         */
        val mineWelfare = ModuleName("福利卡")
        val mineBalance = ModuleName("福利卡")

        val store = ModuleName("商城")

        val mallNotice = ModuleName("公告")

        val mallBanner = ModuleName("轮播")

        val mallKongKim = ModuleName("金刚区")
        /**
         * Same text as mallKongKim, while the matching Elements entries clickKongKim and
         * clickKongKimCms carry different text.
         */
        val mallKongKimCms = ModuleName("金刚区")

        val mallDiscountCoupon = ModuleName("优惠券")

        val mallTabLabel = ModuleName("Tab标签")

        val mallMiddleBanner = ModuleName("中通轮播")

        val mallTile = ModuleName("瓷片区")

        val mallPlaceholderFloor = ModuleName("占位楼层")

        val mallBottomNavigation = ModuleName("底部导航")

        val mallRightSuspendButton = ModuleName("右下角悬浮按钮")

        val mallTopFunction = ModuleName("顶部功能")

        val mallFlashSale = ModuleName("限时抢购")

        val mallFeatureBanner = ModuleName("特色轮播")

        val mallFloatWindow = ModuleName("浮窗")

        val mallPopover = ModuleName("商城弹窗")

        val mallGoodsSlider2 = ModuleName("滑动商品II")

        val mallGoodsSlider = ModuleName("滑动商品")

        val mallCapsule = ModuleName("胶囊")

        val mallTileThree = ModuleName("瓷片区III")

        val seaScapeFloor = ModuleName("海景楼")

        val myWelfareList = ModuleName("福利卡列表")

        val benefitDetails = ModuleName("福利卡详情")

        val mallMultiSpecificationPanel = ModuleName("多规格面板")

        val commodityColumn = ModuleName("商品栏")

        val firstLevelVirtualClassification = ModuleName("一级虚拟分类")

        val secondLevelVirtualClassification = ModuleName("二级虚拟分类")

        val thirdLevelVirtualClassification = ModuleName("三级虚拟分类")

        val virtualCategoryEmpty = ModuleName("兜底")

        val goodsList  = ModuleName("商品列表")

        val motionEffectCarousel  = ModuleName("动效轮播图")

        val multiTab  = ModuleName("首页多TAB组件")

        val multiPage  = ModuleName("多页面分类组件")


    }

    /**
     * Element labels for individual controls and content. Many entries repeat text, for example
     * the add-to-cart label appears in five properties, so pick the property meant for the module
     * that is being tracked.
     */
    object Elements {

        val clickNotice = ElementName("点击公告")
        /**
         * Renamed for the same reason as Modules.MultiTab: ClickTab and clickTab would both
         * produce getClickTab, so Java callers use getClickTabElement().
         */
        @get:JvmName("getClickTabElement") val ClickTab = ElementName("点击Tab")
        /**
         * HomePageMultipleTab and homePageMultipleTab would both become getHomePageMultipleTab;
         * only this one is renamed, so the lowercase property keeps the plain getter name.
         */
        @get:JvmName("getHomePageMultipleTabElement") val HomePageMultipleTab = ElementName("首页多Tab")
        val clickBanner = ElementName("轮播")

        val clickKongKim = ElementName("点击金刚区")
        val clickKongKimCms = ElementName("点击聚合金刚区")

        val discountCoupon = ElementName("优惠券")
        val moreJump = ElementName("更多跳转")
        val clickTabGoods = ElementName("tab商品")

        val clickTabLabel = ElementName("Tab标签")

        val clickMiddleBanner = ElementName("点击中通轮播图")

        val clickTile = ElementName("点击瓷片区")

        val placeholderFloor = ElementName("占位楼层")

        val clickBottomNavHome = ElementName("点击示例应用首页")

        val clickBottomNavMall = ElementName("点击首页")

        val clickBottomNavMine = ElementName("点击我的")

        val clickSuspendButton = ElementName("购物车")

        val search = ElementName("搜索")

        val location = ElementName("定位")

        val messageCenter = ElementName("消息中心")

        val clickFlashSaleAddToCart = ElementName("加入购物车")

        val clickFlashSaleItem = ElementName("商品")

        val clickMoreSnapUp = ElementName("更多抢购")

        val clickSnapUpTime = ElementName("限时抢购时间")

        val clickAdvertisingSpace = ElementName("点击广告位")
        val advertisingSpace = ElementName("广告位")

        val clickAddShoppingCart = ElementName("加入购物车")

        val clickScrollToTop = ElementName("回到顶部")

        val close = ElementName("关闭")

        val floatWindow = ElementName("浮窗")

        val popoverContents = ElementName("图片")

        /**
         * Shares its text with close and clickCloseMultiSpecPanel; the separate properties let
         * call sites name the popover close explicitly.
         */
        val closePopover = ElementName("关闭")

        val goodsSlider2Bg = ElementName("背景图")

        val goodsSlider2ClickGoods = ElementName("商品")

        val capsuleBg = ElementName("背景图")

        val capsuleTag = ElementName("胶囊标签")

        val moduleMallTile = ElementName("点击瓷片区")

        val seaScapeFloorImage = ElementName("图片（图片场景下从海景楼改为图片）")

        val seaScapeFloorGoods = ElementName("商品")

        val clickGoToUse = ElementName("点击去使用")

        val number = ElementName("数量")

        val addCart = ElementName("加入购物车")

        val specification = ElementName("规格")

        val clickSwitchCategory = ElementName("点击切换分类按钮")

        val switchCategory = ElementName("切换分类按钮")

        val clickTab = ElementName("点击TAB")

        val tabLabel = ElementName("Tab标签")

        val banner = ElementName("轮播图")

        val motionEffectCarousel = ElementName("动效轮播图")

        val clickVirtualClassificationPanel = ElementName("虚拟分类面板")

        val clickImage = ElementName("图片")

        val clickGoods = ElementName("商品")

        val clickAddCartMultiSpecPanel = ElementName("加入购物车")

        val clickCloseMultiSpecPanel = ElementName("关闭")

        val homePageMultipleTab = ElementName("首页多TAB")

        //曝光行为
        val tabGoodsExposure = ElementName("tab商品")

        /**
         * Exposure counterparts reuse the click-side text, so advertisingSpace and
         * advertisingSpaceExposure carry identical text, as do clickTabGoods and tabGoodsExposure.
         */
        val advertisingSpaceExposure = ElementName("广告位")

        val storeList = ElementName("门店列表")

        val clickNoticePageName = ElementName("公告")

        val clickVirtualClassification =  ElementName("虚拟分类")

        val clickAll =  ElementName("全部")

        val clickAddCart =  ElementName("加入购物车")

        val recommendedGoods =  ElementName("推荐商品")

        val addCartSuccess =  ElementName("加购成功")

        /**
         * Last entry in Elements; any new label added to one of these objects becomes a new shared
         * instance the first time that object is accessed.
         */
        val seeMore =  ElementName("查看更多")
    }
}
