// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one state page (loading, empty,
// error ...) that a LoadService can show over its target. Subclasses name the layout
// (onCreateView) and may fill it once (onViewCreate) and on every showing (onAttach); a tap on
// the page reports to the OnReloadListener given at register time.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    protected void onAttach(Context context, View view) {
    }

    /** Inflates this state's page for one LoadService; used by LoadSir's core. */
    public final View createPage(Context context, ViewGroup parent, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        if (listener != null) {
            view.setOnClickListener(listener::onReload);
        }
        onViewCreate(context, view);
        return view;
    }

    /** Called each time the page is shown; used by LoadSir's core. */
    public final void attachPage(Context context, View view) {
        onAttach(context, view);
    }
}
