package com.google.firebase;

public final class R$style
{
    /**
     * Same set and values as the mediation R$style, minus Theme_IAPTheme. Any change must be made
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
