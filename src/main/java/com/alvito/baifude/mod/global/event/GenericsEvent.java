/*
 * Holds a payload of any type together with a string code; both fields stay null until their
 * setters are called.
 */
package com.alvito.baifude.mod.global.event;

public class GenericsEvent<T> {
    private String code;
    private T originEvent;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getOriginEvent() {
        return originEvent;
    }

    public void setOriginEvent(T originalEvent) {
        this.originEvent = originalEvent;
    }
}
