package app.help;

public final class ResourceIds {
    /* aapt resource value: 0x7f040000 */
    public static final int abc_action_bar_embed_tabs = 2130968576;

    /* aapt resource value: 0x7f040001 */
    public static final int abc_allow_stacked_button_bar = 2130968577;

    /* aapt resource value: 0x7f040002 */
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;

    /* aapt resource value: 0x7f040004 */
    public static final int default_circle_indicator_centered = 2130968580;

    /* aapt resource value: 0x7f040005 */
    public static final int default_circle_indicator_snap = 2130968581;

    /* aapt resource value: 0x7f040007 */
    public static final int mtrl_btn_textappearance_all_caps = 2130968583;
}
