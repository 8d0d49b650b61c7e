/*
 * Turns WeChat Pay order fields from the page into a WXPayInfoImpli, starts the payment through
 * EasyPay with the current activity, and reports the outcome to the page. One response object gets
 * the code and message of whichever of success, failed or cancel the payment callback calls.
 */
package com.alvito.webshow.handlers;

import androidx.lifecycle.Observer;

import com.alvito.thirdpay.easypay.EasyPay;
import com.alvito.thirdpay.easypay.callback.IPayCallback;
import com.alvito.thirdpay.wxpay.wxpay.WXPay;
import com.alvito.thirdpay.wxpay.wxpay.WXPayInfoImpli;
import com.alvito.webshow.handbean.WeChatPayBean;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.EmptyData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class WeChatPayHandler extends ImpIRegisterHandler {
    /**
     * 微信支付
     */
    public Observer<String> observer;


    @Override
    public void handler(String data, CallBackFunction function) {
        WeChatPayBean bean = pacerJson(data, WeChatPayBean.class);
        // Unparsable data ends the call with no reply.
        if (bean == null) return;
        WXPay instance = WXPay.Companion.getInstance();

        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        // The numeric timestamp is passed as text, so 12345 becomes "12345".
        wxPayInfoImpli.setTimestamp(String.valueOf(bean.timestamp));
        wxPayInfoImpli.setSign(bean.sign);
        wxPayInfoImpli.setPrepayId(bean.prepayid);
        wxPayInfoImpli.setPartnerid(bean.partnerid);
        wxPayInfoImpli.setAppid(bean.appid);
        wxPayInfoImpli.setNonceStr(bean.noncestr);
        // The package value is the fixed string Sign=WXPay; the bean's packages field is not read.
        wxPayInfoImpli.setPackageValue("Sign=WXPay");

        /*支付结果回调*/
        BaseJSBackData<EmptyData> backData = new BaseJSBackData<>(new EmptyData());
        EasyPay.INSTANCE.pay(instance, getAct(), wxPayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                backData.setSuccessCode();
                backData.setMessage("success");
                function.onCallBack(backData);
            }

            @Override
            public void failed(int payCode, String errMsg) {
                // The payment layer's error text becomes the message sent to the page.
                backData.setFaildCode();
                backData.setMessage(errMsg);
                function.onCallBack(backData);
            }

            @Override
            public void cancel() {
                backData.setCancelCode();
                backData.setMessage("cancel");
                function.onCallBack(backData);
            }
        });
    }

}
