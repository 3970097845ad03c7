/*
 * Callback interface with three no-argument notifications: ad clicked, dismissed and displayed.
 */
package unnamed;

public interface AdLifecycleListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdDisplayed();
}
