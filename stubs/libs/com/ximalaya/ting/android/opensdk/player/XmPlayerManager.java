// Stand-in for the Ximalaya open SDK's player manager. There is no Ximalaya audio service here, so
// no sound is fetched or played: the manager keeps the play list, the current index, the play mode,
// the position and the player state, moves through the list as the calls ask, and tells the status
// listeners (switch, start, pause, stop, progress on seek) on the calling thread. init() "connects"
// on the next main-looper turn, as the real service binding would, and then calls the connect
// listeners. While a sound is playing, the notification given to init() is posted.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmPlayerManager {
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 3;
    private static final int STATE_STOPPED = 4;
    private static final int STATE_PAUSED = 5;

    private static XmPlayerManager instance;

    public interface IConnectListener {
        void onConnected();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Track> playList = new ArrayList<>();
    private final List<IXmPlayerStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<IConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    /** Positions of sounds left mid-way, by data id, used while breakpoint resume is on. */
    private final Map<Long, Integer> breakpoints = new HashMap<>();

    private int currentIndex = -1;
    private int status = STATE_IDLE;
    private int position;
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private boolean connected;
    private boolean continuePlay;
    private boolean breakpointResume = true;
    private int notificationId;
    private Notification notification;

    private XmPlayerManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager(context);
        }
        return instance;
    }

    /** Stops playback, drops the list and the listeners; the next getInstance starts afresh. */
    public static synchronized void release() {
        if (instance != null) {
            instance.cancelNotification();
            instance.statusListeners.clear();
            instance.connectListeners.clear();
            instance = null;
        }
    }

    public void init(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
        mainHandler.post(() -> {
            connected = true;
            for (IConnectListener listener : connectListeners) {
                listener.onConnected();
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void addOnConnectedListerner(IConnectListener listener) {
        if (listener != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void needContinuePlay(boolean continuePlay) {
        this.continuePlay = continuePlay;
    }

    public void setBreakpointResume(boolean breakpointResume) {
        this.breakpointResume = breakpointResume;
    }

    public XmPlayListControl.PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(XmPlayListControl.PlayMode playMode) {
        if (playMode != null) {
            this.playMode = playMode;
        }
    }

    /**
     * Replaces the list and plays {@code startIndex}. With needContinuePlay(true), a list whose
     * {@code startIndex} is the sound already current keeps its position and state instead.
     */
    public void playList(List<Track> list, int startIndex) {
        Track current = getCurrSoundIgnoreKind(true);
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        if (startIndex < 0 || startIndex >= playList.size()) {
            startIndex = playList.isEmpty() ? -1 : 0;
        }
        if (continuePlay && current != null && startIndex >= 0
                && playList.get(startIndex).getDataId() == current.getDataId()) {
            currentIndex = startIndex;
            return;
        }
        currentIndex = -1;
        if (startIndex >= 0) {
            play(startIndex);
        }
    }

    public void insertTracksToPlayListHead(List<Track> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        playList.addAll(0, tracks);
        if (currentIndex >= 0) {
            currentIndex += tracks.size();
        }
    }

    public void addTracksToPlayList(List<Track> tracks) {
        if (tracks != null) {
            playList.addAll(tracks);
        }
    }

    public int getPlayListSize() {
        return playList.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Track getTrack(int index) {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    /** The current sound (the flag, "ignore kind", is accepted for any kind of item). */
    public Track getCurrSoundIgnoreKind(boolean ignoreKind) {
        return getTrack(currentIndex);
    }

    public boolean isPlaying() {
        return status == STATE_STARTED;
    }

    public int getPlayerStatus() {
        return status;
    }

    public int getDuration() {
        Track track = getTrack(currentIndex);
        return track == null ? 0 : track.getDuration();
    }

    /** Resumes (or starts) the current sound. */
    public void play() {
        if (playList.isEmpty()) {
            return;
        }
        if (currentIndex < 0) {
            play(0);
            return;
        }
        if (status != STATE_STARTED) {
            start();
        }
    }

    /**
     * Switches to the sound at {@code index} and plays it: from where it was left when breakpoint
     * resume is on, otherwise from the start.
     */
    public void play(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        PlayableModel last = getTrack(currentIndex);
        boolean switched = index != currentIndex;
        if (last != null && breakpointResume) {
            breakpoints.put(last.getDataId(), position);
        }
        currentIndex = index;
        Integer resumeAt = breakpointResume ? breakpoints.get(playList.get(index).getDataId()) : null;
        position = resumeAt == null ? 0 : resumeAt;
        if (switched) {
            for (IXmPlayerStatusListener listener : statusListeners) {
                listener.onSoundSwitch(last, playList.get(index));
            }
        }
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onSoundPrepared();
        }
        start();
    }

    public void pause() {
        if (status == STATE_STARTED) {
            status = STATE_PAUSED;
            cancelNotification();
            for (IXmPlayerStatusListener listener : statusListeners) {
                listener.onPlayPause();
            }
        }
    }

    public void stop() {
        if (status == STATE_STARTED || status == STATE_PAUSED) {
            status = STATE_STOPPED;
            position = 0;
            cancelNotification();
            for (IXmPlayerStatusListener listener : statusListeners) {
                listener.onPlayStop();
            }
        }
    }

    public boolean hasPreSound() {
        return neighbour(-1) >= 0;
    }

    public boolean hasNextSound() {
        return neighbour(1) >= 0;
    }

    public void playPre() {
        int index = neighbour(-1);
        if (index >= 0) {
            play(index);
        }
    }

    public void playNext() {
        int index = neighbour(1);
        if (index >= 0) {
            play(index);
        }
    }

    /** Moves the position of the current sound to {@code percent} (0..1) of its duration. */
    public void seekToByPercent(float percent) {
        int duration = getDuration();
        position = (int) (Math.max(0f, Math.min(1f, percent)) * duration);
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onPlayProgress(position, duration);
        }
    }

    private int neighbour(int step) {
        int size = playList.size();
        if (size == 0) {
            return -1;
        }
        int from = Math.max(currentIndex, 0);
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                return from;
            case PLAY_MODEL_LIST_LOOP:
                return ((from + step) % size + size) % size;
            case PLAY_MODEL_RANDOM:
                if (size == 1) {
                    return from;
                }
                int pick = random.nextInt(size - 1);
                return pick >= from ? pick + 1 : pick;
            case PLAY_MODEL_LIST:
            default:
                int index = from + step;
                return index >= 0 && index < size ? index : -1;
        }
    }

    private void start() {
        status = STATE_STARTED;
        if (notification != null) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId, notification);
        }
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onPlayStart();
        }
    }

    private void cancelNotification() {
        if (notification != null) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }
    }
}
