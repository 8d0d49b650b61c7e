package com.alvito.thirdpay.wxpay.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.alvito.thirdpay.easypay.base.IPayStrategy;
import com.alvito.thirdpay.easypay.callback.IPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付实现类：向微信发起支付，结果由微信回到 wxapi.WXPayEntryActivity，再经 {@link #onResp} 回调给发起方
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private static volatile WXPay sInstance;

    private IWXAPI mWXApi;
    private IPayCallback mPayCallback;

    private WXPay() {
    }

    public static WXPay getInstance() {
        if (sInstance == null) {
            synchronized (WXPay.class) {
                if (sInstance == null) {
                    sInstance = new WXPay();
                }
            }
        }
        return sInstance;
    }

    /**
     * The API registered by the last pay call, or null before any pay call.
     */
    public IWXAPI getWXApi() {
        return mWXApi;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        // Missing input is reported through the callback, like the other pay strategies.
        if (activity == null || payInfo == null || TextUtils.isEmpty(payInfo.getAppid())) {
            if (payCallback != null) {
                payCallback.failed(-1, "Activity or payInfo is null");
            }
            return;
        }
        mPayCallback = payCallback;
        mWXApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppid());
        mWXApi.registerApp(payInfo.getAppid());

        if (!mWXApi.isWXAppInstalled()) {
            onResp(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信");
            return;
        }

        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        if (!mWXApi.sendReq(req)) {
            onResp(BaseResp.ErrCode.ERR_SENT_FAILED, "调起微信支付失败");
        }
    }

    /**
     * 支付结果：errCode 0 成功，-2 用户取消，其余为失败。结果只回调一次。
     */
    public void onResp(int errCode, String errStr) {
        IPayCallback callback = mPayCallback;
        mPayCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(-1, errStr);
        }
    }
}
