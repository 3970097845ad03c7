/*
 * Runnable that tries a paced interstitial on FyAdControler's activity, then resumes cross
 * promotion on that same activity.
 */
package unnamed;

import com.adControler.FyAdControler;

public final class InterstitialRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        InterstitialManager.showInterstitial(FyAdControler.mActivity, true);
        CrossPromotionManager.getInstance().resume(FyAdControler.mActivity);
    }
}
