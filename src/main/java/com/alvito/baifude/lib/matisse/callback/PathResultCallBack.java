package com.alvito.baifude.lib.matisse.callback;

import java.util.List;

/**
 * Receives the picked items as file paths; null when the pick was cancelled.
 */
public interface PathResultCallBack {
    void onStrResult(List<String> data);
}
