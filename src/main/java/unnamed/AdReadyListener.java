/*
 * Callback pair passed to AdBannerManager.loadBanner to report either a failed load or a ready ad.
 */
package unnamed;

public interface AdReadyListener {
    void adLoadFailed();

    void onAdReady();
}
