package com.google.firebase.messaging;

public final class R
{
    public static final class string
    {
        /**
         * String resource ID. Other code refers to it by this constant, so the value must match the
         * resource table.
         */
        public static final int fcm_fallback_notification_channel_label = 2131492925;
    }
}
