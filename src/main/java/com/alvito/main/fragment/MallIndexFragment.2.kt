package com.alvito.main.fragment

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentCouponOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFeatureSliderOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentBrandSuggestDelegate
import com.alvito.cms.components.delegate.CmsComponentCapsuleDelegate
import com.alvito.cms.components.delegate.CmsComponentChipAreaThreeDelegate
import com.alvito.cms.components.delegate.CmsComponentCouponDelegate
import com.alvito.cms.components.delegate.CmsComponentFeatureSliderBfdDelegate
import com.alvito.cms.components.delegate.CmsComponentFlashSaleDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSlider2Delegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentNavgridPictureDelegate
import com.alvito.cms.components.delegate.CmsComponentNoticeDelegate
import com.alvito.cms.components.delegate.CmsComponentSeaScapeFloorDelegate
import com.alvito.cms.components.delegate.CmsComponentSingleKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentSizeNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentSpecialListDelegate
import com.alvito.cms.components.delegate.CmsComponentTilesDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.FeatureSliderItem
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.main.adapter.cms.MallBannerDelegate
import com.alvito.main.adapter.cms.MallCapsuleDelegate
import com.alvito.main.adapter.cms.MallChipAreaThreeDelegate
import com.alvito.main.adapter.cms.MallCouponDelegate
import com.alvito.main.adapter.cms.MallEmptyDelegate
import com.alvito.main.adapter.cms.MallFeatureBannerDelegate
import com.alvito.main.adapter.cms.MallFlashSaleDelegate
import com.alvito.main.adapter.cms.MallGoodsSlider2Delegate
import com.alvito.main.adapter.cms.MallNoticeDelegate
import com.alvito.main.adapter.cms.MallSeaScapeFloorDelegate
import com.alvito.main.adapter.cms.MallSingleKingKongDelegate
import com.alvito.main.adapter.cms.MallSizeNavGridDelegate
import com.alvito.main.adapter.cms.MallSlideImageDelegate
import com.alvito.main.adapter.cms.MallTilesDelegate
import com.alvito.main.adapter.cms.MallWithTabKingKongDelegate
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.utils.CmsComponentCallBackUtils
import com.alvito.main.viewmodel.MallIndexPageVM
import com.drakeet.multitype.MultiTypeAdapter

class MallIndexFragment :
    TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {
    
    /**
     * One adapter per fragment instance; the delegates registered on it keep references to this
     * fragment and its RecyclerView.
     */
    private val mMultiAdapter = MultiTypeAdapter()
    /**
     * Starts false, so the lambdas handed to the delegates report false until this field is
     * updated.
     */
    private var isCurrentTabMain = false  // 是否是主页
    /**
     * Null until a feature slider or banner page switch reports a color.
     */
    private var mCurrentTopHeaderColor: String? = null
    private var sliderExposureCallback: CmsComponentSliderInToOutCallBack? = null
    /**
     * Assigned only in the new-component branch of registerAdapter, so reading it when
     * CompanyConfig.isRegisterNewCmsComponent() is false throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate

    /**
     * Registers one renderer set for CmsComponentBean, chosen by a company config flag. It calls
     * requireContext() and reads mBind.rv, so it must run while the fragment is attached and after
     * the view binding exists, or it throws.
     */
    private fun registerAdapter() {
        // The new CMS component delegates and the older Mall delegates are alternatives; only one
        // set is registered for each call.
        if(CompanyConfig.isRegisterNewCmsComponent()) {
            // Built before the register call because the same instance is passed as the last
            // delegate in that registration and must already be initialized there.
            cmsComponentGoodsBarDelegate = CmsComponentGoodsBarDelegate(this,
                AppSourceEnum.BFD.name, LanguageUtil.isEN(), false, CmsComponentCallBackUtils().getCmsComponentGoodsBarCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        // Every delegate's refresh callback forwards to refreshCmsComponentPage,
                        // so a component refresh follows one path no matter which component raised
                        // it.
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }

                    }, exposureDispatcher))
            // Every delegate here is bound to the same CmsComponentBean class, so the class
            // returned by the linker below decides which one renders an item, and that class must
            // stay in this list.
            mMultiAdapter.register(CmsComponentBean::class).to(
                CmsComponentFeatureSliderBfdDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentFeatureSliderCallBack(
                        requireContext(), object : CmsComponentFeatureSliderOutToOutCallBack {
                            override fun onFeatureSliderPageSwitch(
                                position: Int, featureSliderItem: FeatureSliderItem,
                            ) {
                                // The latest slide's background color is kept in a field, then
                                // applied to the top header. A null bgColor is stored and passed
                                // on as it is.
                                mCurrentTopHeaderColor = featureSliderItem.bgColor
                                setTopHeaderByColor(mCurrentTopHeaderColor)
                            }

                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }

                        }, exposureDispatcher, { isCurrentTabMain })
                ),
                CmsComponentSliderDelegate(this, CmsComponentCallBackUtils().getCmsComponentSliderCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }

                    }, exposureDispatcher, { isCurrentTabMain }).also {

                    // The slider delegate itself is kept as the CmsComponentSliderInToOutCallBack;
                    // also returns the delegate unchanged, so it is still the item registered with
                    // the adapter.
                    sliderExposureCallback = it
                }),
                CmsComponentTilesDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentTilesCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }

                        })
                ),
                CmsComponentCouponDelegate(
                    CmsComponentCallBackUtils().getCmsComponentCouponCallBack(
                        requireContext(), object : CmsComponentCouponOutToOutCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                            override fun onRefreshPageData() {

                            }

                        })
                ),
                MallWithTabKingKongDelegate(this, mBind.rv),
                CmsComponentSingleKingKongDelegate(LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentAggNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })),
                CmsComponentFlashSaleDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentFlashSaleCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)),
                CmsComponentSpecialListDelegate(CmsComponentCallBackUtils().getCmsComponentSpecialListCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }
                    })
                ),
                MallEmptyDelegate(),
                CmsComponentCapsuleDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentCapsuleCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }
                    )),
                CmsComponentGoodsSlider2Delegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSlider2CallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)
                ),
                CmsComponentChipAreaThreeDelegate(CmsComponentCallBackUtils().getCmsComponentChipAreaThreeCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }
                    }, exposureDispatcher)
                ),
                CmsComponentSizeNavGridDelegate(
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentSizeNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),

                CmsComponentSeaScapeFloorDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentSeaScapeFloorCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)
                ),
                CmsComponentNoticeDelegate(
                    CmsComponentCallBackUtils().getCmsComponentNoticeCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                // 商品滑块
                CmsComponentGoodsSliderDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSliderCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher, { isCurrentTabMain })
                ),
                CmsComponentKingKongDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentKingKongCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentNavgridPictureDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentNavgridPictureCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentBrandSuggestDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentBrandSuggestCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentNavGridDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),


                cmsComponentGoodsBarDelegate
            ).withKotlinClassLinker { _, _ -> CmsComponentFeatureSliderBfdDelegate::class }
        } else {
            // Fallback registration when the new-component flag is off.
            // cmsComponentGoodsBarDelegate is never assigned on this path.
            mMultiAdapter.register(CmsComponentBean::class).to(
                MallFeatureBannerDelegate(this, object : MallFeatureBannerDelegate.Callback {
                    override fun onBannerPageSwitch(bannerItem: FeatureSliderItem, position: Int) {
                        // Same header-color handling as the feature slider in the new-component
                        // branch: store the color, then apply it.
                        mCurrentTopHeaderColor = bannerItem.bgColor
                        setTopHeaderByColor(mCurrentTopHeaderColor)
                    }
                }),
                MallBannerDelegate(this),
                MallNoticeDelegate(),
                MallTilesDelegate(this),
                MallCouponDelegate(),
                MallWithTabKingKongDelegate(this, mBind.rv),
                MallSingleKingKongDelegate(),
                MallFlashSaleDelegate(this),
                MallSlideImageDelegate(),
                MallEmptyDelegate(),
                MallCapsuleDelegate(this),
                MallGoodsSlider2Delegate(this),
                MallChipAreaThreeDelegate(),
                MallSizeNavGridDelegate(),
                MallSeaScapeFloorDelegate(this),
                // 商品滑块
                CmsComponentGoodsSliderDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSliderCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher, { isCurrentTabMain })
                ),

                ).withKotlinClassLinker { _, _ -> MallFeatureBannerDelegate::class }
        }
    }

}
