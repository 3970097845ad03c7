package unnamed;

/**
 * Install referrer details as returned by InstallReferrerClient.getInstallReferrer.
 */
public final class ReferrerInfo {
}
