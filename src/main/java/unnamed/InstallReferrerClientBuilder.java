/*
 * Builder holding a context; build throws IllegalArgumentException when the context is null and
 * otherwise returns a new ReferrerClientImpl for it. The BuilderAccessor constructor ignores that
 * argument and delegates.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.UiThread;

public final class InstallReferrerClientBuilder {
    public final Context mContext;

    public InstallReferrerClientBuilder(Context context, BuilderAccessor accessor) {
        this(context);
    }

    @UiThread
    public InstallReferrerClient build() {
        if (this.mContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new ReferrerClientImpl(this.mContext);
    }

    public InstallReferrerClientBuilder(Context context) {
        this.mContext = context;
    }
}
