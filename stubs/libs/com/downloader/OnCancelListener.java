// Stand-in for PRDownloader's cancel listener (this stand-in is never cancelled).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
