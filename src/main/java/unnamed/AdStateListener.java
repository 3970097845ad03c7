/*
 * Ready listener whose only effect is setting FyAdControler.adReady to true when an ad is ready;
 * load failures are ignored.
 */
package unnamed;

import com.adControler.FyAdControler;

public final class AdStateListener implements AdReadyListener {
    @Override
    public void adLoadFailed() {
    }

    @Override
    public void onAdReady() {
        FyAdControler.adReady = true;
    }
}
