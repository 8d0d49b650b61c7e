package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The host's interceptor table. The app declares no DRouter interceptors, so it adds nothing; DRouter loads it
 * together with RouterLoader.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InterceptorLoader extends MetaLoader {

    @Override
    public void load(Map map) {
    }
}
