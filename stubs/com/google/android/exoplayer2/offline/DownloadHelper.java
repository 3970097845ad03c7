package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer's DownloadHelper (only its callback type is used), which no registry serves.
 */
public class DownloadHelper {
    public interface Callback {
    }
}
