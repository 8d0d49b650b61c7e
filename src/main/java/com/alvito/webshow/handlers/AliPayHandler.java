/*
 * Parses a JSON Alipay order from the web page, starts the payment through EasyPay with the
 * current activity, and reports the outcome back to the page. One response object is created per
 * call. Whichever of success, failed or cancel the payment callback calls fills it with a code and
 * a message, then sends it through the caller's callback function.
 */
package com.alvito.webshow.handlers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alvito.thirdpay.alipay.AliPay;
import com.alvito.thirdpay.alipay.AlipayInfoImpli;
import com.alvito.thirdpay.easypay.EasyPay;
import com.alvito.thirdpay.easypay.callback.IPayCallback;
import com.alvito.webshow.handbean.AliPayBean;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.EmptyData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class AliPayHandler extends ImpIRegisterHandler {
    public Observer<String> observer;


    @Override
    public void handler(String data, CallBackFunction function) {
        AliPayBean bean = pacerJson(data, AliPayBean.class);
        // Missing or unparsable JSON, or an empty order string, ends the call here without any
        // reply to the page.
        if (bean == null || TextUtils.isEmpty(bean.orderInfo))
            return;
        AliPay aliPay = new AliPay();
        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
        alipayInfoImpli.setOrderInfo(bean.orderInfo);
        /*支付结果回调*/
        BaseJSBackData<EmptyData> backData = new BaseJSBackData<>(new EmptyData());
        EasyPay.INSTANCE.pay(aliPay, getAct(), alipayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                backData.setSuccessCode();
                backData.setMessage("success");
                function.onCallBack(backData);
            }

            @Override
            public void failed(int payCode, String errMsg) {
                // The error text from the payment layer becomes the message sent to the page.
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
