package com.alvito.webshow.handmodule;

/**
 * The pictures picked for the page, as the picker reported them.
 */
public class ChoosePicData {

    String pics;

    public ChoosePicData(String pics) {
        this.pics = pics;
    }
}
