package app.help;

public final class ResourceIntegers {

    /* aapt resource value: 0x7f090000 */
    public static final int abc_config_activityDefaultDur = 2131296256;

    /* aapt resource value: 0x7f090001 */
    public static final int abc_config_activityShortDur = 2131296257;

    /* aapt resource value: 0x7f090002 */
    public static final int app_bar_elevation_anim_duration = 2131296258;

    /* aapt resource value: 0x7f090004 */
    public static final int bottom_sheet_slide_duration = 2131296260;

    /* aapt resource value: 0x7f090005 */
    public static final int cancel_button_image_alpha = 2131296261;

    /* aapt resource value: 0x7f090006 */
    public static final int config_tooltipAnimTime = 2131296262;

    /* aapt resource value: 0x7f090009 */
    public static final int default_circle_indicator_orientation = 2131296265;

    /* aapt resource value: 0x7f09000a */
    public static final int design_snackbar_text_max_lines = 2131296266;

    /* aapt resource value: 0x7f09000b */
    public static final int design_tab_indicator_anim_duration_ms = 2131296267;

    /* aapt resource value: 0x7f09000d */
    public static final int hide_password_duration = 2131296269;

    /* aapt resource value: 0x7f09000f */
    public static final int mtrl_badge_max_character_count = 2131296271;

    /* aapt resource value: 0x7f090010 */
    public static final int mtrl_btn_anim_delay_ms = 2131296272;

    /* aapt resource value: 0x7f090011 */
    public static final int mtrl_btn_anim_duration_ms = 2131296273;

    /* aapt resource value: 0x7f090012 */
    public static final int mtrl_calendar_header_orientation = 2131296274;

    /* aapt resource value: 0x7f090013 */
    public static final int mtrl_calendar_selection_text_lines = 2131296275;

    /* aapt resource value: 0x7f090014 */
    public static final int mtrl_calendar_year_selector_span = 2131296276;

    /* aapt resource value: 0x7f090015 */
    public static final int mtrl_card_anim_delay_ms = 2131296277;

    /* aapt resource value: 0x7f090016 */
    public static final int mtrl_card_anim_duration_ms = 2131296278;

    /* aapt resource value: 0x7f090017 */
    public static final int mtrl_chip_anim_duration = 2131296279;

    /* aapt resource value: 0x7f090018 */
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296280;

    /* aapt resource value: 0x7f090019 */
    public static final int show_password_duration = 2131296281;

    /* aapt resource value: 0x7f09001a */
    public static final int status_bar_notification_info_maxnum = 2131296282;
}
