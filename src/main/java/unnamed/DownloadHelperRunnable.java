/*
 * Runnable that captures a DownloadHelper$1 and a DownloadHelper.Callback and, when run, calls the
 * helper's a method with that callback, so the call happens on whatever thread runs it.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper$1;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class DownloadHelperRunnable implements Runnable {
    private final DownloadHelper$1 helper;
    private final DownloadHelper.Callback callback;

    public DownloadHelperRunnable(DownloadHelper$1 helper, DownloadHelper.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.helper.a(this.callback);
    }
}
