/*
 * Takes a raw BaseJSBackData, so the payload type is not checked where callbacks are invoked.
 */
package com.alvito.webshow.interfaces;

import com.alvito.webshow.handmodule.BaseJSBackData;

/**
 * js回调到h5
 */
public interface CallBackFunction {
    void onCallBack(BaseJSBackData data);
}
