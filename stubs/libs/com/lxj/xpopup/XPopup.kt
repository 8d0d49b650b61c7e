// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): XPopup.Builder collects the popup
// options and attaches them to the popup that asCustom/asLoading/asImageViewer returns; show()
// then puts that popup on screen in its own full-screen dialog window.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader

class XPopup private constructor() {

    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean?): Builder = apply {
            if (value != null) info.dismissOnTouchOutside = value
        }

        fun dismissOnBackPressed(value: Boolean?): Builder = apply {
            if (value != null) info.dismissOnBackPressed = value
        }

        fun hasShadowBg(value: Boolean?): Builder = apply {
            if (value != null) info.hasShadowBg = value
        }

        fun autoDismiss(value: Boolean?): Builder = apply {
            if (value != null) info.autoDismiss = value
        }

        fun isDestroyOnDismiss(value: Boolean): Builder = apply { info.isDestroyOnDismiss = value }

        fun popupAnimation(animation: PopupAnimation?): Builder = apply { info.popupAnimation = animation }

        fun atView(view: View?): Builder = apply { info.atView = view }

        fun isCenterHorizontal(value: Boolean): Builder = apply { info.isCenterHorizontal = value }

        fun isLightNavigationBar(value: Boolean): Builder = apply { info.isLightNavigationBar = value }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }

        fun asLoading(): LoadingPopupView {
            val popup = LoadingPopupView(requireContext())
            popup.popupInfo = info
            return popup
        }

        fun asImageViewer(
            srcView: ImageView?,
            url: Any?,
            imageLoader: SmartGlideImageLoader
        ): ImageViewerPopupView {
            val popup = ImageViewerPopupView(srcView?.context ?: requireContext(), url, imageLoader)
            popup.popupInfo = info
            return popup
        }

        private fun requireContext(): Context =
            context ?: throw IllegalStateException("XPopup.Builder needs a Context")
    }
}
