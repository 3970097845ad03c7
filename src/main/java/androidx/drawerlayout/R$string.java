package androidx.drawerlayout;

public final class R$string
{
    /**
     * Same value as the same-named string constant in the other packages.
     */
    public static final int status_bar_notification_info_overflow = 2131492986;
}
