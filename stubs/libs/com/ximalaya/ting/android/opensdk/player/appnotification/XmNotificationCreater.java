// Stand-in for the Ximalaya open SDK's notification builder: keeps the control PendingIntents and
// builds the player notification (titled with XmPlayerConfig's default texts) that XmPlayerManager
// posts while playing.
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ximalaya.ting.android.opensdk.player.service.XmPlayerConfig;

public class XmNotificationCreater {
    static final String CHANNEL_ID = "xm_player";
    private static XmNotificationCreater instance;

    private PendingIntent nextPendingIntent;
    private PendingIntent prePendingIntent;
    private PendingIntent closePendingIntent;
    private PendingIntent startOrPausePendingIntent;

    private XmNotificationCreater() {
    }

    public static synchronized XmNotificationCreater getInstanse(Context context) {
        if (instance == null) {
            instance = new XmNotificationCreater();
        }
        return instance;
    }

    public void setNextPendingIntent(PendingIntent intent) {
        nextPendingIntent = intent;
    }

    public void setPrePendingIntent(PendingIntent intent) {
        prePendingIntent = intent;
    }

    public void setClosePendingIntent(PendingIntent intent) {
        closePendingIntent = intent;
    }

    public void setStartOrPausePendingIntent(PendingIntent intent) {
        startOrPausePendingIntent = intent;
    }

    /** Builds the player notification; tapping it opens {@code activityClass}. */
    public Notification initNotification(Context context, Class<?> activityClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        XmPlayerConfig config = XmPlayerConfig.getInstance(context);
        Intent open = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(config.getNotificationNickName())
                .setContentText(config.getNotificationInfo())
                .setContentIntent(content)
                .setOngoing(true);
        if (prePendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_previous, "previous", prePendingIntent);
        }
        if (startOrPausePendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_pause, "play/pause", startOrPausePendingIntent);
        }
        if (nextPendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_next, "next", nextPendingIntent);
        }
        if (closePendingIntent != null) {
            builder.setDeleteIntent(closePendingIntent);
        }
        return builder.build();
    }
}
