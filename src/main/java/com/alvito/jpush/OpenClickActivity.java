/*
 * Handles a tap on a push notification: onCreate shows a blank TextView, reads the payload, routes
 * it, then closes itself. The payload JSON comes from the intent's data URI, or else from the
 * "JMessageExtra" extra. If a user is logged in, its n_extras string goes to messageTurn.
 * Otherwise it is put on the app's launch intent under "params". The open is then reported to
 * JPush with msg_id and rom_type.
 */
package com.alvito.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.IntentUtils;
import com.alvito.base.usermanager.UserManager;
import com.alvito.common.activity.BaseActivity;
import com.alvito.common.utils.TurnUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends BaseActivity {

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String TAG = "OpenClickActivity";

    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
        // Finishes straight after handling, so the screen closes once routing has started.
        finish();
    }


    /**
     * 解析推送点击数据：已登录则按推送参数跳转，否则启动应用并携带参数
     */
    private void handleOpenClick() {
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        // Without a payload there is nothing to route or report.
        if (TextUtils.isEmpty(data))
            return;
        try {
            JSONObject jo = new JSONObject(data);

            String msgId = jo.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is absent; the value is narrowed to the byte that
            // reportNotificationOpened takes.
            byte rom_type = (byte) jo.optInt(KEY_WHICH_PUSH_SDK);
            String n_extras = jo.optString(KEY_EXTRAS);
            if (UserManager.getManager().getPersonalInfo() != null) {
                TurnUtilsKt.messageTurn(this, n_extras);
            } else {
                Intent intent1 = IntentUtils.getLaunchAppIntent(getPackageName());
                intent1.putExtra("params", n_extras);
                startActivity(intent1);
            }
            // Runs after either routing branch; a JSONException from parsing skips both routing
            // and this report.
            JPushInterface.reportNotificationOpened(this, msgId, rom_type);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }
}
