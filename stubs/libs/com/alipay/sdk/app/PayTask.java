// Stand-in for the Alipay SDK's PayTask (no registry serves the Alipay SDK). No payment can be made
// here: payV2 takes no money and answers as the cashier would when the user leaves it, resultStatus
// "6001" (unpaid). A test may set the status (e.g. "9000", paid) the next payments report with
// setResultStatusForTest; null resets to unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_STATUS = "resultStatus";
    public static final String MEMO = "memo";
    public static final String RESULT = "result";
    public static final String STATUS_CANCEL = "6001";

    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payments report; null resets to unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Pays the signed order string; blocks until the cashier closes (here: at once). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put(RESULT_STATUS, STATUS_CANCEL);
            result.put(MEMO, "用户中途取消");
            result.put(RESULT, "");
        } else {
            result.put(RESULT_STATUS, status);
            result.put(MEMO, "");
            result.put(RESULT, orderInfo);
        }
        return result;
    }
}
