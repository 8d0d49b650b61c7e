package com.alvito.baifude.lib.matisse.callback;

import android.net.Uri;

import java.util.List;

/**
 * Receives the picked items as Uris; null when the pick was cancelled.
 */
public interface UriResultCallBack {
    void onUriResult(List<? extends Uri> data);
}
