/*
 * Process-wide singleton that shows at most one loading popup at a time, tracked by the mLoading
 * flag. Each show method returns early while mLoading is true. Otherwise it builds its XPopup
 * popup from the given Context if none is cached, caches it, shows it and sets mLoading. The
 * matching hide method dismisses the popup, clears the cache and resets mLoading. The success and
 * failure popups hide themselves after 2000 ms, and all methods are synchronized on this object.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import android.os.Handler
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object LoadingDelegate {
    /**
     * Cached popup for each kind; the matching hide sets it back to null, so the next show builds
     * a fresh popup with that call's Context.
     */
    private var mDfModelLoadingPopup: BasePopupView? = null
    private var mSuccessModelLoading: BasePopupView? = null
    /**
     * Integer codes for loading kinds; the show and hide methods here never read them.
     */
    var TypeModelLoading = 0
    var TypePartLoading = 1
    /** The name the callers of turnWeb use for TypePartLoading. */
    val typePartLoading @JvmName("typePartLoading") get() = TypePartLoading
    var TypeFullLoading = 2
    var TypeNoLoading = 3
    /**
     * One guard shared by every popup kind: while it is true, every show call is ignored, and any
     * hide call sets it back to false.
     */
    private var mLoading = false
    private var mProgressModelLoadingPopup: BasePopupView? = null
    private var mFullWithIpLoadingPopup: BasePopupView? = null
    private var mPartNoIpLoadingPopup: BasePopupView? = null
    private var mFailureLoadingPopup: BasePopupView? = null
    var loadingType = "loadingType"

    @Synchronized
    fun showProgressModelLoading(ctx: Context) {
        // Returning before any build step means a second show call of any kind neither stacks
        // popups nor replaces the cached one.
        if (mLoading) {
            return
        }
        if (null == mProgressModelLoadingPopup) {
            mProgressModelLoadingPopup = XPopup.Builder(ctx).isLightNavigationBar(true)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false).asLoading()
        }
        mProgressModelLoadingPopup?.show()
        mLoading = true
    }

    @Synchronized
    fun showFullWithIpLoading(ctx: Context) {
        // Exceptions from building or showing are printed and swallowed; if show() throws,
        // mLoading stays false, so a later call can try again.
        try {
            if (mLoading) {
                return
            }
            if (null == mFullWithIpLoadingPopup) {
                mFullWithIpLoadingPopup = XPopup.Builder(ctx).isLightNavigationBar(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false).asCustom(IploadingPopup(ctx))
            }
            mFullWithIpLoadingPopup?.show()
            mLoading = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showPartNoIpLoading(ctx: Context, isTransparentBg: Boolean = false) {
        try {
            if (mLoading) {
                return
            }
            // isTransparentBg reaches NoIpLoadingPopup only when a new popup is built here.
            if (null == mPartNoIpLoadingPopup) {
                mPartNoIpLoadingPopup = XPopup.Builder(ctx).isLightNavigationBar(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false).asCustom(
                        NoIpLoadingPopup(
                            ctx,
                            isTransparentBg
                        )
                    )
            }
            mPartNoIpLoadingPopup?.show()
            mLoading = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showDfModelLoading(ctx: Context, tips: String) {
        try {
            if (mLoading) {
                return
            }
            if (null == mDfModelLoadingPopup) {
                val modelLoadingPopup = ModelLoadingPopup(ctx)
                // tips is set before the popup is created, so ModelLoadingPopup.onCreate can copy
                // it into its loadTips view.
                modelLoadingPopup.mTips = tips
                mDfModelLoadingPopup = XPopup.Builder(ctx).isLightNavigationBar(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false).asCustom(modelLoadingPopup)
            }
            mDfModelLoadingPopup?.show()
            mLoading = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showSuccessModelLoading(ctx: Context, tips: String) {
        try {
            if (mLoading) {
                return
            }
            if (null == mSuccessModelLoading) {
                val successModelLoading = SuccessModelLoadingPopup(ctx)
                successModelLoading.mTips = tips
                mSuccessModelLoading = XPopup.Builder(ctx).isLightNavigationBar(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false).asCustom(successModelLoading)
            }
            mSuccessModelLoading?.show()
            mLoading = true
            // Handler() binds to the Looper of the calling thread, so this must be called on a
            // thread that has one, normally the main thread; after 2000 ms the popup hides itself
            // and mLoading is reset.
            Handler().postDelayed({ hideSuccessModelLoading() }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showFailureModelLoading(ctx: Context, tips: String) {
        try {
            if (mLoading) {
                return
            }
            if (null == mFailureLoadingPopup) {
                val failureModelLoad = FailureModelLoadingPopup(ctx)
                failureModelLoad.mTips = tips
                mFailureLoadingPopup = XPopup.Builder(ctx).isLightNavigationBar(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false).asCustom(failureModelLoad)
            }
            mFailureLoadingPopup?.show()
            mLoading = true
            // Same 2000 ms self-dismiss as the success popup; a show call of another kind during
            // that time is ignored because mLoading is still true.
            Handler().postDelayed({ hideFailureLoading() }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each hide clears mLoading no matter which popup is on screen, so every show must be paired
     * with its own hide.
     */
    @Synchronized
    fun hidePartNoIpLoading() {
        mPartNoIpLoadingPopup?.dismiss()
        mPartNoIpLoadingPopup = null
        mLoading = false
    }

    @Synchronized
    fun hideSuccessModelLoading() {
        mSuccessModelLoading?.dismiss()
        mSuccessModelLoading = null
        mLoading = false
    }

    @Synchronized
    fun hideFailureLoading() {
        mFailureLoadingPopup?.dismiss()
        mFailureLoadingPopup = null
        mLoading = false
    }

    @Synchronized
    fun hideFullWithIpLoading() {
        mFullWithIpLoadingPopup?.dismiss()
        mFullWithIpLoadingPopup = null
        mLoading = false
    }

    /**
     * Dismisses only the default model popup and the progress popup; the full, part, success and
     * failure popups need their own hide methods, yet this call still resets mLoading.
     */
    @Synchronized
    fun hide() {
        mDfModelLoadingPopup?.dismiss()
        mDfModelLoadingPopup = null
        mProgressModelLoadingPopup?.dismiss()
        mProgressModelLoadingPopup = null
        mLoading = false
    }
}
