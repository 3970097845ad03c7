package androidx.browser;

public final class R$string
{
    /**
     * Same ID as the same-named string constant in the other packages shown here.
     */
    public static final int status_bar_notification_info_overflow = 2131492986;
}
