package com.google.ads.mediation.facebook;

public final class R
{
    public static final class string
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

    public static final class style
    {
        /**
         * This class adds the Media variants and Theme_IAPTheme. The shared entries must keep the same
         * values as the other R.style classes, and the Media IDs as in firebase.
         */
        public static final int TextAppearance_Compat_Notification = 2131558414;
        public static final int TextAppearance_Compat_Notification_Info = 2131558415;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558416;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558417;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558418;
        public static final int TextAppearance_Compat_Notification_Media = 2131558419;
        public static final int TextAppearance_Compat_Notification_Time = 2131558420;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558421;
        public static final int TextAppearance_Compat_Notification_Title = 2131558422;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558423;
        public static final int Theme_IAPTheme = 2131558424;
        public static final int Widget_Compat_NotificationActionContainer = 2131558425;
        public static final int Widget_Compat_NotificationActionText = 2131558426;
    }
}
