/*
 * Generic holder pairing a callback tag with typed parameters. The accessors only read and write
 * the two fields, with no checks.
 */
package com.alvito.webshow.handbean;

public class BaseJSParamBean<T> {
    private String callbackTag;
    private T params;

    public String getCallbackTag() {
        return callbackTag;
    }

    public void setCallbackTag(String callbackTag) {
        this.callbackTag = callbackTag;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
