package unnamed;

/**
 * Told how setting up the install referrer connection ended.
 */
public interface ReferrerStateListener {
    /**
     * The shown client passes SERVICE_UNAVAILABLE (1), once for each startConnection.
     */
    void onInstallReferrerSetupFinished(int responseCode);
}
