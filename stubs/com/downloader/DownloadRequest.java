/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working replacement with only the members this app calls.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads over HTTP on a worker thread into a temporary file that becomes dirPath/fileName only
 * when the whole body has arrived, so a failed download leaves no file. The listeners are called on
 * the main looper.
 */
public final class DownloadRequest {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    /** A download here runs to its end, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void start(OnDownloadListener listener) {
        WORKER.execute(() -> download(listener));
    }

    private void download(OnDownloadListener listener) {
        if (startListener != null) mainHandler.post(startListener::onStartOrResume);
        File file = new File(dirPath, fileName);
        File partial = new File(dirPath, fileName + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            connection.setRequestProperty("User-Agent", PRDownloader.config.userAgent);
            try {
                int code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
                long total = connection.getContentLengthLong();
                partial.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null) {
                            Progress progress = new Progress(done, total);
                            mainHandler.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(file)) throw new IOException("cannot write " + file);
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException e) {
            partial.delete();
            Error error = new Error(e.toString());
            mainHandler.post(() -> listener.onError(error));
        }
    }
}
