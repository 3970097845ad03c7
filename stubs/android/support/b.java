package android.support;

import com.plugins.lib.base.NetWorkHelper;

import unnamed.CrossPromotionManager;

/**
 * Stand-in for the cross-promotion SDK's obfuscated request callback android.support.b, which no
 * registry serves. Requests only fail here; a failure lets the manager send again.
 */
public class b implements NetWorkHelper.Callback {
    private final CrossPromotionManager manager;

    public b(CrossPromotionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(String reason) {
        CrossPromotionManager.clearRequesting(this.manager);
    }
}
