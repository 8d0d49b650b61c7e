// Stand-in for Umeng Share's DingCallBack: the activity the DingTalk app returns to after a share.
// There is no DingTalk SDK here to read its answer, so the activity just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
