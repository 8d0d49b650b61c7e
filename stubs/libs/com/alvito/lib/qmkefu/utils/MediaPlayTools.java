// Stand-in for the voice player of the customer-service chat SDK's module (its native chat screen
// cannot be had here): one android.media.MediaPlayer at a time, plays a voice file and reports its end.
package com.alvito.lib.qmkefu.utils;

import android.media.MediaPlayer;

import java.io.IOException;

public final class MediaPlayTools {
    private static final MediaPlayTools INSTANCE = new MediaPlayTools();

    private MediaPlayer mediaPlayer;
    private OnVoicePlayCompletionListener completionListener;

    private MediaPlayTools() {
    }

    public static MediaPlayTools getInstance() {
        return INSTANCE;
    }

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.completionListener = listener;
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Stops and releases the clip playing now, if any. The completion listener is not called. */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays the file at {@code filePath} from its start, stopping any clip playing before. When the
     * clip ends (or cannot be played) the player is released and the completion listener called.
     */
    public synchronized void playVoice(String filePath, boolean looping) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(player);
            }
        });
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            finish(player);
        }
    }

    private void finish(MediaPlayer player) {
        OnVoicePlayCompletionListener listener;
        synchronized (this) {
            if (mediaPlayer != player) {
                return;
            }
            player.release();
            mediaPlayer = null;
            listener = completionListener;
        }
        if (listener != null) {
            listener.OnVoicePlayCompletion();
        }
    }
}
