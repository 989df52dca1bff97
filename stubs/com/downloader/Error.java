/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry here serves: a small
 * working replacement with only the members this app calls.
 */
package com.downloader;

/** Why a download failed: the server's answer or the connection's fault. */
public final class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
