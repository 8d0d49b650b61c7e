/*
 * Static factories that create a GenericsEvent and set its payload; only the two-argument overload
 * also sets the code, so the one-argument form leaves it null.
 */
package com.alvito.baifude.mod.global.event;

public class GenericsEventBuilder {
    public static <T> GenericsEvent<T> build(T originEvent) {
        GenericsEvent<T> event = new GenericsEvent<>();
        event.setOriginEvent(originEvent);
        return event;
    }

    public static <T> GenericsEvent<T> build(String code, T originEvent) {
        GenericsEvent<T> event = new GenericsEvent<>();
        event.setCode(code);
        event.setOriginEvent(originEvent);
        return event;
    }
}
