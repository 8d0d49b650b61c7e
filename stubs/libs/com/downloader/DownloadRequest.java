// Stand-in for PRDownloader's DownloadRequest: one download of url into dirPath/fileName. The body
// goes to "fileName.part" first and is renamed when complete, so a failed download leaves no
// partial file under the final name. Callbacks run on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads on a daemon pool thread through the shared OkHttp client and posts start, progress,
 * completion and error callbacks to the main thread.
 */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * The pause and cancel listeners are stored but never called, since this stub has no pause,
     * resume or cancel.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // This id comes from a process-wide counter, so it is new on every call, whereas
        // PRDownloader derives it from url, dirPath and fileName.
        int id = IDS.incrementAndGet();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(dirPath == null ? "" : dirPath);
        File target = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        Request request;
        try {
            request = new Request.Builder().url(url == null ? "" : url).build();
        } catch (IllegalArgumentException e) {
            fail(listener, new Error(false, true, 0, e.getMessage(), e));
            return;
        }
        try (Response response = PRDownloader.client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(listener, new Error(true, false, response.code(), response.message(), null));
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = body.contentLength();
            long current = 0;
            long lastReport = 0;
            // The part file is always written from byte zero, unlike PRDownloader, which resumes a
            // partial download.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        report(current, total);
                    }
                }
            }
            report(current, total);
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException e) {
            part.delete();
            fail(listener, new Error(false, true, 0, e.getMessage(), e));
        }
    }

    private void report(long current, long total) {
        OnProgressListener progressListener = onProgressListener;
        if (progressListener != null) {
            Progress progress = new Progress(current, total);
            main.post(() -> progressListener.onProgress(progress));
        }
    }

    private void fail(OnDownloadListener listener, Error error) {
        main.post(() -> listener.onError(error));
    }
}
