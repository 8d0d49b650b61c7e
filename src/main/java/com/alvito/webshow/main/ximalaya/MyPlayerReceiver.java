/*
 * Maps the two button actions onto the player singleton; a broadcast with any other action does
 * nothing.
 */
package com.alvito.webshow.main.ximalaya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * Receives the player notification's buttons (WebModuleInit sets their pending intents): close
 * stops the player, the play/pause button toggles it.
 */
public class MyPlayerReceiver extends BroadcastReceiver {

    /**
     * These strings must equal the actions given to the notification's pending intents, or presses
     * never match here.
     */
    public static final String ACTION_CLOSE = "com.app.test.android.Action_Close";
    public static final String ACTION_PAUSE_START = "com.app.test.android.Action_PAUSE_START";

    @Override
    public void onReceive(Context context, Intent intent) {
        XmPlayerManager player = XmPlayerManager.getInstance(context);
        if (ACTION_CLOSE.equals(intent.getAction())) {
            player.stop();
        } else if (ACTION_PAUSE_START.equals(intent.getAction())) {
            // Any state other than playing, including paused, leads to play().
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        }
    }
}
