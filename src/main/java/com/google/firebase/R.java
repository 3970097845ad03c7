package com.google.firebase;

public final class R
{
    public static final class string
    {
        /**
         * Both IDs equal the same-named constants in the mediation R.string.
         */
        public static final int common_google_play_services_unknown_issue = 2131492875;
        public static final int status_bar_notification_info_overflow = 2131492986;
    }

    public static final class style
    {
        /**
         * Same set and values as the mediation R.style, minus Theme_IAPTheme. Any change must be made
         * in both classes.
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
        public static final int Widget_Compat_NotificationActionContainer = 2131558425;
        public static final int Widget_Compat_NotificationActionText = 2131558426;
    }
}
