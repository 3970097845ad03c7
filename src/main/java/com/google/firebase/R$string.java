package com.google.firebase;

public final class R$string
{
    /**
     * Both IDs equal the same-named constants in the mediation R$string.
     */
    public static final int common_google_play_services_unknown_issue = 2131492875;
    public static final int status_bar_notification_info_overflow = 2131492986;
}
