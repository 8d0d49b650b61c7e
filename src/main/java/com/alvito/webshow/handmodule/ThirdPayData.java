/*
 * Holds a single private message string and offers no accessor to read or set it.
 */
package com.alvito.webshow.handmodule;

public class ThirdPayData {

    private String message;
}
