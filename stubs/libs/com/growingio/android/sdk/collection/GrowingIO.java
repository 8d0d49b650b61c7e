// Stand-in for the GrowingIO tracker singleton. There is no analytics service here: events and the
// user id are kept in memory, in the order given, and can be read back.
package com.growingio.android.sdk.collection;

import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    private final List<Pair<String, JSONObject>> events = new ArrayList<>();
    private volatile String userId;

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public synchronized void track(String eventName, JSONObject attributes) {
        events.add(new Pair<>(eventName, attributes));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** The events tracked so far (name, attributes), oldest first. */
    public synchronized List<Pair<String, JSONObject>> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
