// Stand-in for the UnionPay payment control. No payment can be made here: the wallet app counts as
// not installed, and startPay takes no money and reports back, as the payment screen would, to the
// calling activity's onActivityResult with pay_result "cancel" (unpaid). A test may set the wallet
// as installed and the result startPay reports (e.g. "success") with the ForTest setters.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String EXTRA_RESULT_DATA = "result_data";
    public static final String RESULT_CANCEL = "cancel";

    private static volatile boolean walletInstalled;
    private static volatile String testPayResult;
    private static volatile String testResultData;

    private UPPayAssistEx() {
    }

    /** For tests only: whether checkWalletInstalled answers true. */
    public static void setWalletInstalledForTest(boolean installed) {
        walletInstalled = installed;
    }

    /** For tests only: the pay_result/result_data the next payments report; null resets to unpaid. */
    public static void setPayResultForTest(String payResult, String resultData) {
        testPayResult = payResult;
        testResultData = resultData;
    }

    public static boolean checkWalletInstalled(Context context, String mode, String tn) {
        return walletInstalled;
    }

    /** Reports the payment outcome to {@code activity}'s onActivityResult on the next main-looper turn. */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        String payResult = testPayResult;
        Intent data = new Intent()
                .putExtra(EXTRA_PAY_RESULT, payResult == null ? RESULT_CANCEL : payResult)
                .putExtra(EXTRA_RESULT_DATA, payResult == null ? null : testResultData);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            try {
                Method onResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot report the payment result", e);
            }
        });
        return 0;
    }
}
