// Stand-in for PRDownloader's pause listener (this stand-in never pauses).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
