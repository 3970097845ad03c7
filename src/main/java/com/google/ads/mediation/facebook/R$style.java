package com.google.ads.mediation.facebook;

public final class R$style
{
    /**
     * This class adds the Media variants and Theme_IAPTheme. The shared entries must keep the same
     * values as the other R$style classes, and the Media IDs as in firebase.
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
