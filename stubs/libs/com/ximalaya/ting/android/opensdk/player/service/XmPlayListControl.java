// Stand-in for the Ximalaya open SDK's play-list control: the play modes the player follows when it
// moves to the previous/next sound.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {
    public enum PlayMode {
        /** In list order, stopping at either end. */
        PLAY_MODEL_LIST,
        /** In list order, wrapping around at either end. */
        PLAY_MODEL_LIST_LOOP,
        /** The current sound again. */
        PLAY_MODEL_SINGLE_LOOP,
        /** A random other sound of the list. */
        PLAY_MODEL_RANDOM
    }
}
