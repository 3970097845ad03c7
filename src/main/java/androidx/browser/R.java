package androidx.browser;

public final class R
{
    /**
     * Layout resource IDs. Each value must match the same-named constant in every other package's R
     * class that lists it.
     */
    public static final class layout
    {
        public static final int browser_actions_context_menu_page = 2131296265;
        public static final int browser_actions_context_menu_row = 2131296266;
        public static final int notification_action = 2131296309;
        public static final int notification_action_tombstone = 2131296310;
        public static final int notification_template_custom_big = 2131296317;
        public static final int notification_template_icon_group = 2131296318;
        public static final int notification_template_part_chronometer = 2131296322;
        public static final int notification_template_part_time = 2131296323;
    }

    public static final class string
    {
        /**
         * Same ID as the same-named string constant in the other packages shown here.
         */
        public static final int status_bar_notification_info_overflow = 2131492986;
    }

    public static final class style
    {
        /**
         * Style IDs shared with the other packages' R.style classes. A value changed in one place only
         * would no longer match the others.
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
