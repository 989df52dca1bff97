/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working replacement with only the members this app calls.
 */
package com.downloader;

public final class Progress {
    public final long currentBytes;
    /** -1 when the server sent no length. */
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
