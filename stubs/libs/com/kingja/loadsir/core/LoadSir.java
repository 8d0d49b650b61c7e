// Stand-in for LoadSir's LoadSir (com.kingja.loadsir.core): holds the registered state callbacks
// and wraps a target view in a LoadLayout on register(), returning the LoadService that switches
// between the target and the state pages. beginBuilder()...commit() sets the app-wide instance.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir sDefault;

    private final List<Callback> mCallbacks;

    private LoadSir(List<Callback> callbacks) {
        mCallbacks = new ArrayList<>(callbacks);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<?> register(View target) {
        return register(target, null);
    }

    public LoadService<?> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<Object>(target, mCallbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(mCallbacks);
        }

        public void commit() {
            sDefault = build();
        }
    }
}
