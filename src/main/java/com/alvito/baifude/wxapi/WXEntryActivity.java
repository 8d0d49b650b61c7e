/*
 * Activity with an onResp handler that treats response type 19 as a WXLaunchMiniProgram.Resp and
 * reads its extMsg, ignoring every other type. Its overrides report new intents and menu
 * selections to ActivityInjector before the Activity defaults run.
 */
package com.alvito.baifude.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WXEntryActivity extends Activity {

	public void onResp(BaseResp resp) {
		switch (resp.getType()) {
			case 19:
				// The cast relies on type 19 always arriving as a WXLaunchMiniProgram.Resp; every
				// other type skips it.
				WXLaunchMiniProgram.Resp data = (WXLaunchMiniProgram.Resp) resp;
				String msg = data.extMsg;
				break;

			default:
				break;
		}
	}

	@Override
	public void onNewIntent(final Intent intent) {
		ActivityInjector.onActivityNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		ActivityInjector.menuItemOnOptionsItemSelected(this, item);
		return super.onOptionsItemSelected(item);
	}
}
