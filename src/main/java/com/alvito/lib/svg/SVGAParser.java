package com.alvito.lib.svg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads SVGA files off the main thread and reports the decoded {@link SVGAVideoEntity} (or the
 * failure) on the main thread. Decoded files are kept in memory by URL.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser SHARE = new SVGAParser();

    private final Map<String, SVGAVideoEntity> cache = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static SVGAParser shareParser() {
        return SHARE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        final String key = url.toString();
        SVGAVideoEntity cached = cache.get(key);
        if (cached != null) {
            main.post(() -> callback.onComplete(cached));
            return;
        }
        Thread t = new Thread(() -> {
            SVGAVideoEntity entity = null;
            try {
                URLConnection c = url.openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                try (InputStream in = c.getInputStream()) {
                    entity = SVGAVideoEntity.parse(SVGAVideoEntity.readAll(in));
                }
                cache.put(key, entity);
            } catch (Exception e) {
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        }, "svga-parser");
        t.setDaemon(true);
        t.start();
    }
}
