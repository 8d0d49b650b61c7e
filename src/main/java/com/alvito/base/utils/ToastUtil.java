/*
 * Shows one centered short toast at a time, for non-empty text only.
 */
package com.alvito.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast;
    public static void show(Context context, String str) {
        try {
            if (context == null || TextUtils.isEmpty(str)) return;
           // Cancelling the previous toast lets rapid calls replace it instead of queuing; the
           // application context keeps an Activity from being held by the static field.
           if(mToast != null)mToast.cancel();
            mToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
            mToast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
