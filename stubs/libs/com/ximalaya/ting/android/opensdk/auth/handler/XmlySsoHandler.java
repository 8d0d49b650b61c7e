// Stand-in for the Ximalaya open SDK's sign-in handler. Exchanging the app's own user id/token for
// a Ximalaya token needs the Ximalaya service, which is not reachable here: the listener is told so
// with onXmlyException, posted to the main thread as a network answer would be.
package com.ximalaya.ting.android.opensdk.auth.handler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener;
import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;

public class XmlySsoHandler {
    public static final int ERROR_NO_SERVICE = 1001;

    public void authorizeByThird(String thirdUid, String thirdToken, IXmlyAuthListener listener)
            throws XimalayaException {
        if (TextUtils.isEmpty(thirdUid) || TextUtils.isEmpty(thirdToken)) {
            throw new XimalayaException(1000, "third uid and token are required");
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onXmlyException(
                new XmlyException(ERROR_NO_SERVICE, "Ximalaya sign-in service is not available")));
    }
}
