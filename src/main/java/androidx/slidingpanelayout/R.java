package androidx.slidingpanelayout;

public final class R
{
    public static final class string
    {
        /**
         * Same value as the same-named string constant in the other packages.
         */
        public static final int status_bar_notification_info_overflow = 2131492986;
    }

    public static final class style
    {
        /**
         * These style IDs must stay equal to the same-named constants in the other R.style classes.
         */
        public static final int TextAppearance_Compat_Notification = 2131558414;
        public static final int TextAppearance_Compat_Notification_Info = 2131558415;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558417;
        public static final int TextAppearance_Compat_Notification_Time = 2131558420;
        public static final int TextAppearance_Compat_Notification_Title = 2131558422;
        public static final int Widget_Compat_NotificationActionContainer = 2131558425;
        public static final int Widget_Compat_NotificationActionText = 2131558426;
    }
}
