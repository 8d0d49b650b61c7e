// Stand-in for the Ximalaya open SDK's sign-in exception, handed to IXmlyAuthListener.
package com.ximalaya.ting.android.opensdk.auth.exception;

public class XmlyException extends Exception {
    private final int errorCode;

    public XmlyException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
