/*
 * Holds the image count that ChoosePicHandler passes to the picker.
 */
package com.alvito.webshow.handbean;

public class ChoosePicBean {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
