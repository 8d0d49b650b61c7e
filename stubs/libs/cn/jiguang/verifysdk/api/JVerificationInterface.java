// Stand-in for JVerification (carrier one-tap sign-in). Carrier authentication cannot be had here,
// so it answers as a phone without it would: init succeeds, checkVerifyEnable is false, and
// preLogin / loginAuth call back (on the main thread) with a failure code. A test may call
// setCarrierAnswerForTest to make the phone one that supports it: then checkVerifyEnable is true
// and loginAuth answers 6000 with the given login token.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_PRE_LOGIN_SUCCESS = 7000;
    public static final int CODE_PRE_LOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initSuccess;
    private static volatile boolean debugMode;
    private static volatile JVerifyUIConfig uiConfig;
    private static volatile String testOperator;
    private static volatile String testLoginToken;

    private JVerificationInterface() {
    }

    /** For tests only: answer as a phone whose carrier {@code operator} grants {@code loginToken}; null resets. */
    public static void setCarrierAnswerForTest(String operator, String loginToken) {
        testOperator = operator;
        testLoginToken = loginToken;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return testLoginToken != null;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        boolean enabled = checkVerifyEnable(context);
        MAIN.post(() -> listener.onResult(
                enabled ? CODE_PRE_LOGIN_SUCCESS : CODE_PRE_LOGIN_FAILED,
                enabled ? "preLogin success" : "carrier authentication is not available",
                new JSONObject()));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener == null) {
            return;
        }
        String token = testLoginToken;
        String operator = testOperator;
        MAIN.post(() -> {
            if (token != null) {
                listener.onResult(CODE_LOGIN_SUCCESS, token, operator, new JSONObject());
            } else {
                listener.onResult(CODE_LOGIN_FAILED, "carrier authentication is not available", null,
                        new JSONObject());
            }
        });
    }
}
