/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working replacement with only the members this app calls.
 */
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    /** Downloads url into the file fileName of dirPath once the built request is started. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
