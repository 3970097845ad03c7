package androidx.coordinatorlayout;

public final class R
{
    public static final class string
    {
        /**
         * Must keep the same value as the same-named string constant in the other packages.
         */
        public static final int status_bar_notification_info_overflow = 2131492986;
    }

    public static final class style
    {
        /**
         * Style IDs mirrored in the browser, firebase and mediation R.style classes. The values must
         * stay identical across all of them.
         */
        public static final int TextAppearance_Compat_Notification = 2131558414;
        public static final int TextAppearance_Compat_Notification_Info = 2131558415;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558417;
        public static final int TextAppearance_Compat_Notification_Time = 2131558420;
        public static final int TextAppearance_Compat_Notification_Title = 2131558422;
        public static final int Widget_Compat_NotificationActionContainer = 2131558425;
        public static final int Widget_Compat_NotificationActionText = 2131558426;
        public static final int Widget_Support_CoordinatorLayout = 2131558427;
    }
}
