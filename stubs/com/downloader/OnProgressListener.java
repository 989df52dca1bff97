/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working replacement with only the members this app calls.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
