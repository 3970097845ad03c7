/*
 * Runnable holding an AvidLoader; when run it reads AvidLoader.c for that loader and calls
 * AvidLoader.e if the value is null or NetworkUtils reports no network, otherwise AvidLoader.d.
 */
package unnamed;

import com.integralads.avid.library.mopub.AvidLoader;
import com.integralads.avid.library.mopub.utils.NetworkUtils;

public class AvidNetworkCheckTask implements Runnable {
    public final AvidLoader loader;

    public AvidNetworkCheckTask(AvidLoader avidLoader) {
        this.loader = avidLoader;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The null check comes first and short-circuits before isNetworkAvailable is called.
        if (AvidLoader.c(this.loader) == null || !NetworkUtils.isNetworkAvailable(AvidLoader.c(this.loader))) {
            AvidLoader.e(this.loader);
        } else {
            AvidLoader.d(this.loader);
        }
    }
}
