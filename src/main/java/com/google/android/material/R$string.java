/*
 * Holds a fixed table of public named int constants and nothing else, with no methods and no state
 * that changes after class initialization. Some values are given at their declarations, and the
 * rest are set once by the static initializer at the end. Either way, readers see one unchanging
 * set of numbers.
 */
package com.google.android.material;

/**
 * The dollar sign is an ordinary identifier character here, so this is a top-level class whose
 * simple name is R$string, and callers must write it that way. Being final with only static
 * members, it cannot be extended and has no use for instances.
 */
public final class R$string {
    /**
     * A field set to a literal at its declaration is a constant variable under Java's rules. Code
     * that references it gets the number copied in and does not load this class to read it, so
     * changing such a value means recompiling every user.
     */
    public static final int appbar_scrolling_view_behavior = 2131820580;
    public static final int bottom_sheet_behavior = 2131820594;
    /**
     * This blank final is not a constant expression, so each read goes to this class at run time
     * and triggers its static initialization first. The static block must assign it exactly once;
     * dropping that assignment, or also giving it an initializer here, stops the class from
     * compiling.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text = 2131820601;
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131820741;
    public static final int fab_transformation_sheet_behavior = 2131820742;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820765;
    public static final int icon_content_description = 2131820766;
    public static final int item_view_role_description = 2131820768;
    public static final int material_slider_range_end = 2131821646;
    public static final int material_slider_range_start = 2131821647;
    public static final int mtrl_badge_numberless_content_description = 2131821650;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821652;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821653;
    public static final int mtrl_picker_a11y_next_month = 2131821654;
    public static final int mtrl_picker_a11y_prev_month = 2131821655;
    /**
     * Like the other picker entries without an initializer, this one still fits the numeric run of
     * its neighbours: its value 2131821656 sits between mtrl_picker_a11y_prev_month at 2131821655
     * and mtrl_picker_cancel at 2131821657.
     */
    public static final int mtrl_picker_announce_current_selection;
    public static final int mtrl_picker_cancel = 2131821657;
    public static final int mtrl_picker_confirm = 2131821658;
    public static final int mtrl_picker_date_header_selected = 2131821659;
    public static final int mtrl_picker_date_header_title = 2131821660;
    public static final int mtrl_picker_date_header_unselected = 2131821661;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format = 2131821663;
    public static final int mtrl_picker_invalid_format_example = 2131821664;
    public static final int mtrl_picker_invalid_format_use = 2131821665;
    public static final int mtrl_picker_invalid_range = 2131821666;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range = 2131821668;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821669;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821670;
    public static final int mtrl_picker_range_header_selected = 2131821671;
    public static final int mtrl_picker_range_header_title = 2131821672;
    public static final int mtrl_picker_range_header_unselected = 2131821673;
    public static final int mtrl_picker_save = 2131821674;
    public static final int mtrl_picker_text_input_date_hint = 2131821675;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821676;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821677;
    public static final int mtrl_picker_text_input_day_abbr = 2131821678;
    public static final int mtrl_picker_text_input_month_abbr = 2131821679;
    public static final int mtrl_picker_text_input_year_abbr = 2131821680;
    public static final int mtrl_picker_toggle_to_calendar_input_mode;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int password_toggle_content_description;
    /**
     * The four path_ entries take consecutive values, from 2131821697 here to 2131821700 for
     * path_password_strike_through.
     */
    public static final int path_password_eye = 2131821697;
    public static final int path_password_eye_mask_strike_through = 2131821698;
    public static final int path_password_eye_mask_visible = 2131821699;
    public static final int path_password_strike_through = 2131821700;
    public static final int search_menu_title = 2131821720;
    public static final int status_bar_notification_info_overflow = 2131821730;
    /**
     * The abc_ group runs through consecutive values, one step per declaration in name order, from
     * 2131820544 here to 2131820570 for abc_toolbar_collapse_description, which makes 27 entries.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;

    static {
        // These assignments do not follow declaration order; for example, the pattern entry
        // 2131820599 is set before the overflowed entry 2131820598. That is harmless, because each
        // line assigns an independent literal and reads no other field.
        character_counter_content_description = 2131820597;
        character_counter_pattern = 2131820599;
        character_counter_overflowed_content_description = 2131820598;
        clear_text_end_icon_content_description = 2131820603;
        error_icon_content_description = 2131820733;
        exposed_dropdown_menu_content_description = 2131820740;
        mtrl_chip_close_icon_content_description = 2131821651;
        mtrl_picker_announce_current_selection = 2131821656;
        mtrl_picker_day_of_week_column_header = 2131821662;
        mtrl_picker_navigate_to_year_description = 2131821667;
        mtrl_picker_toggle_to_calendar_input_mode = 2131821681;
        mtrl_picker_toggle_to_day_selection = 2131821682;
        mtrl_picker_toggle_to_text_input_mode = 2131821683;
        mtrl_picker_toggle_to_year_selection = 2131821684;
        // After this last assignment, class initialization is complete and every blank final holds
        // its value. No code in the block reads a field, so none can observe a default zero before
        // its assignment.
        password_toggle_content_description = 2131821696;
    }
}
