package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The host's service table. The app declares no DRouter services, so it adds nothing; DRouter loads it
 * together with RouterLoader.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ServiceLoader extends MetaLoader {

    @Override
    public void load(Map map) {
    }
}
