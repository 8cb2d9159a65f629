package com.stark.downloader;

/**
 * Why a download failed.
 */
public class FailCause {
    /**
     * The exception the download failed with, set once by the constructor.
     */
    public final Exception error;

    public FailCause(Exception error) {
        this.error = error;
    }
}
