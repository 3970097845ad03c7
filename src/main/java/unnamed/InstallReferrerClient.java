/*
 * Abstract client for install-referrer data, with connection start and end, a readiness check and
 * a referrer query that may throw RemoteException; builder returns a builder bound to the given
 * context, and that builder's build yields a ReferrerClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public abstract class InstallReferrerClient {
    @UiThread
    public abstract void endConnection();

    @UiThread
    public abstract ReferrerInfo getInstallReferrer() throws RemoteException;

    @UiThread
    public abstract boolean isReady();

    @UiThread
    public abstract void startConnection(@NonNull ReferrerStateListener listener);

    @UiThread
    public static InstallReferrerClientBuilder builder(@NonNull Context context) {
        return new InstallReferrerClientBuilder(context, null);
    }
}
