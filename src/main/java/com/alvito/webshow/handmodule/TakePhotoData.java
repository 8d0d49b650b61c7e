package com.alvito.webshow.handmodule;

/**
 * The local path of the photo taken for the page.
 */
public class TakePhotoData {

    String path;

    public TakePhotoData(String path) {
        this.path = path;
    }
}
