/*
 * Exposes a java.lang.reflect.Type through a single getType method.
 */
package com.alvito.http.callback;

import java.lang.reflect.Type;

public interface IType<T> {
    Type getType();
}
