package androidx.coordinatorlayout;

public final class R$string
{
    /**
     * Must keep the same value as the same-named string constant in the other packages.
     */
    public static final int status_bar_notification_info_overflow = 2131492986;
}
