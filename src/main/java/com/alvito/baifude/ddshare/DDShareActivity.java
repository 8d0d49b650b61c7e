/*
 * Subclasses DingCallBack without adding anything, so all behavior is inherited.
 */
package com.alvito.baifude.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {

}
