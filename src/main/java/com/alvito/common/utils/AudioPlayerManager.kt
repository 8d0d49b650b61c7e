/*
 * Plays audio files keyed by a caller-chosen id and keeps at most one MediaPlayer per id in a
 * single map. Starting an id that already has a player stops and releases the old one first. A
 * player removes itself from the map when playback completes. onPageClose stops and releases every
 * player still in the map.
 */
package com.alvito.common.utils

import android.media.MediaPlayer

object AudioPlayerManager {
    // 只用一个 MAP 来管理播放器，键可以是各个控件实例的唯一标识或 tag
    private val mediaPlayers = HashMap<String, MediaPlayer>()

    fun startPlaying(
        audioId: String,
        audioPath: String?,
        isLooping: Boolean = false,
    ) {
        // A null or empty path does nothing and leaves any existing player for this id untouched.
        if (audioPath != null && audioPath.isNotEmpty()) {
            // 如果已有播放中的音频，先停止
            if (mediaPlayers.containsKey(audioId)) {
                stopPlaying(audioId)
            }

            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(audioPath)
                mediaPlayer.prepare()
                mediaPlayer.isLooping = isLooping // 设置是否循环播放
                mediaPlayer.setOnPreparedListener { it.start() }
                // On completion this id's entry is released and removed, so a later stop for it
                // finds nothing.
                mediaPlayer.setOnCompletionListener { releaseMediaPlayer(audioId) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayers[audioId] = mediaPlayer
        }
    }

    // 停止播放指定项的音频
    private fun stopPlaying(audioId: String) {
        val mediaPlayer = mediaPlayers[audioId]
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            releaseMediaPlayer(audioId)
        }
    }

    // 释放指定项的 MediaPlayer 资源
    private fun releaseMediaPlayer(audioId: String) {
        val mediaPlayer = mediaPlayers.remove(audioId)
        mediaPlayer?.release()
    }

    // 停止所有正在播放的音频并释放资源
    private fun stopAllPlaying() {
        for (mediaPlayer in mediaPlayers.values) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        mediaPlayers.clear()
    }

    fun onPageClose() {
        stopAllPlaying()
    }
}
