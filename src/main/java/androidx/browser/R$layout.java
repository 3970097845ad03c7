package androidx.browser;

/**
 * Layout resource IDs. Each value must match the same-named constant in every other package's R
 * class that lists it.
 */
public final class R$layout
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
