package com.google.ads.mediation.facebook;

public final class R$string
{
    /**
     * These values sit in one consecutive run of string IDs, s1 to s7. Each must match the
     * constant of the same name elsewhere.
     */
    public static final int common_google_play_services_unknown_issue = 2131492875;
    public static final int s1 = 2131492977;
    public static final int s2 = 2131492978;
    public static final int s3 = 2131492979;
    public static final int s4 = 2131492980;
    public static final int s5 = 2131492981;
    public static final int s6 = 2131492982;
    public static final int s7 = 2131492983;
    public static final int status_bar_notification_info_overflow = 2131492986;
}
