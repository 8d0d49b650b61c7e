package com.didi.drouter.proxy;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/**
 * Router proxy of the web view handler SetPageTitleHandler: builds the handler for the route table.
 */
public class com_alvito_baifude_mod_webview_handler_SetPageTitleHandler implements IRouterProxy {

    @Override
    public Object newInstance(Context context) {
        return new com.alvito.baifude.mod.webview.handler.SetPageTitleHandler();
    }

    @Override
    public Object callMethod(Object instance, String methodName, Object[] args) throws RemoteMethodMatchException {
        // A handler has no remotely callable methods.
        throw new RemoteMethodMatchException();
    }
}
