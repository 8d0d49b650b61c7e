/*
 * Parses share details from the page, shows a share panel, and shares the chosen web link through
 * UmengShare. It answers the page with a code on success, failure or cancel. One response object
 * is created per call and passed to doShare, which sets its code before sending it. Choosing LINE
 * instead copies the link to the clipboard and sends no reply.
 */
package com.alvito.webshow.handlers;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.alvito.common.utils.ToastUtil;
import com.alvito.lib.shares.PanelDelegate;
import com.alvito.lib.shares.SharesObjectBuilder;
import com.alvito.lib.shares.UmengShare;
import com.alvito.lib.shares.call.ShareCallback;
import com.alvito.webshow.R;
import com.alvito.webshow.handbean.ShareBean;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.interfaces.CallBackFunction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Locale;

public class ShareHandler extends ImpIRegisterHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        /*解析分享实体类*/
        ShareBean bean = pacerJson(data, ShareBean.class);
        /*构建回调实体*/
        BaseJSBackData<String> response = new BaseJSBackData<>("");
        // Unparsable data gets an immediate reply with a failure code, and no panel is shown.
        if (bean == null) {
            response.setFaildCode();
            function.onCallBack(response);
            return;
        }

        if (!TextUtils.isEmpty(bean.getThumbnailPic()))
            bean.setThumbnailPic(Uri.decode(bean.getThumbnailPic()));
        if (!TextUtils.isEmpty(bean.getLinkUrl()))
            bean.setLinkUrl(Uri.decode(bean.getLinkUrl()));

        PanelDelegate panelDelegate = new PanelDelegate(getAct(), getAct().getSupportFragmentManager());
        panelDelegate.setClickCallback(share_media -> {
            // LINE's name is lowercased with Locale.ROOT before comparing, so the match depends on
            // the panel giving the lowercase form.
            if (TextUtils.equals(share_media.getName(), SHARE_MEDIA.LINE.getName().toLowerCase(Locale.ROOT))) {
                /*line 复制到粘贴板*/
                if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                    ClipboardUtils.copyText(bean.getLinkUrl());
                    ToastUtil.show(getAct(), getAct().getResources().getString(R.string.text_already_copy_link));
                }
            } else {
                doShare(share_media, function, bean, response);
            }
        });
        panelDelegate.showPopup();

    }

    private void doShare(SHARE_MEDIA share_media, CallBackFunction function, ShareBean bean, BaseJSBackData<String> response) {
        // Builds the UMWeb card from the title, link, thumbnail and description.
        UMWeb web = SharesObjectBuilder.INSTANCE.buildWebObj(getAct(), bean.getTitle(), bean.getLinkUrl(), bean.getThumbnailPic(), bean.getDec());
        UmengShare.INSTANCE.shareAction(getAct(), web, share_media, new ShareCallback() {
            @Override
            public void success() {
                // Success and failure also show a toast; cancel replies without one.
                ToastUtil.show(getAct(), getAct().getResources().getString(R.string.text_share_success));
                response.setSuccessCode();
                function.onCallBack(response);
            }

            @Override
            public void failed() {
                ToastUtil.show(getAct(), getAct().getResources().getString(R.string.text_share_failed));
                response.setFaildCode();
                function.onCallBack(response);
            }

            @Override
            public void cancel() {
                response.setCancelCode();
                function.onCallBack(response);
            }
        });
    }

}
