package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer's preparing thread of DownloadHelper, which no registry serves; nothing is
 * prepared here, so a(callback) delivers nothing.
 */
public class DownloadHelper$1 {
    public void a(DownloadHelper.Callback callback) {
    }
}
