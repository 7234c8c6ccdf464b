/*
 * Holds one named integer constant for each boolean resource, and each constant is an identifier
 * that code hands to a resource lookup rather than the true or false value itself. The class has
 * no state and no behaviour beyond a private constructor, so callers only ever read its static
 * fields. Every field is a compile-time constant, so code that references one embeds the number
 * directly when compiled. Changing a value here without recompiling those callers leaves them
 * looking up the old number.
 */
package jp.co.renmeto.quiz_kit;

/**
 * Being final with only a private constructor, the class serves purely as a namespace: it cannot
 * be subclassed or instantiated, and nothing reaches it except through its static fields.
 */
public final class R$bool {
    /**
     * Every field in the class holds a different number. If two names shared one number, a lookup
     * through either name would fetch the same resource.
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int apk_house_ad_network_has_youtube_ad = 0x7f050002;
    public static final int config_materialPreferenceIconSpaceReserved = 0x7f050003;
    public static final int enable_system_alarm_service_default = 0x7f050004;
    public static final int enable_system_foreground_service_default = 0x7f050005;
    public static final int enable_system_job_service_default = 0x7f050006;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050007;
    /**
     * Field names must be used exactly as written, spelling included, because callers bind to the
     * name. Renaming a field breaks every reference to it until those references are updated.
     */
    public static final int qk_access_analysis_tracker_is_track_tegaki_recogonition = 0x7f050008;
    /**
     * Only the identifier is stored here. The actual true or false value lives in the resource
     * this number names, so whether a feature is on cannot be read from this class. For example,
     * R$bool.qk_ad_enabled yields 0x7f050009, and the boolean comes only from looking that number
     * up.
     */
    public static final int qk_ad_enabled = 0x7f050009;
    public static final int qk_ad_movie_reward_enabled = 0x7f05000a;
    public static final int qk_app_html_enabled = 0x7f05000c;
    public static final int qk_category_style_enabled = 0x7f05000d;
    public static final int qk_challenge_button_question_has_answer_length_bars = 0x7f05000e;
    public static final int qk_challenge_result_action_button_has_only_image = 0x7f05000f;
    public static final int qk_challenge_show_answer_enabled = 0x7f050010;
    public static final int qk_developer_privacy_policy_enabled = 0x7f050011;
    public static final int qk_developer_privacy_policy_open_in_app = 0x7f050012;
    public static final int qk_feature_about_this_app_enabled = 0x7f050013;
    public static final int qk_feature_affliated_web_page_web_page_enabled = 0x7f050014;
    public static final int qk_feature_anki_card_enabled = 0x7f050015;
    public static final int qk_feature_auto_style_enabled = 0x7f050016;
    public static final int qk_feature_auto_style_is_subject = 0x7f050017;
    public static final int qk_feature_bookmarks_enabled = 0x7f050018;
    public static final int qk_feature_bookmarks_has_subject = 0x7f050019;
    public static final int qk_feature_card_drill_hint_enabled = 0x7f05001a;
    public static final int qk_feature_challenge_list_ui_v2_enabled = 0x7f05001b;
    public static final int qk_feature_data_en_enabled = 0x7f05001c;
    public static final int qk_feature_drill_index_is_long = 0x7f05001d;
    public static final int qk_feature_faq_enabled = 0x7f05001e;
    public static final int qk_feature_finish_banner_enabled = 0x7f05001f;
    /**
     * As with the other flags, this constant only points at a resource. Any switching on or off
     * happens in the resource value and in the code that reads it, not in this number.
     */
    public static final int qk_feature_firebase_remote_config_enabled = 0x7f050020;
    public static final int qk_feature_game_mode_enabled = 0x7f050021;
    public static final int qk_feature_google_play_policy_kids_mode_enabled = 0x7f050022;
    public static final int qk_feature_is_quiz_category_award_certificate_button_on_navigation_bar = 0x7f050023;
    public static final int qk_feature_list_banner_ad_enabled = 0x7f050024;
    public static final int qk_feature_more_apps_enabled = 0x7f050025;
    public static final int qk_feature_more_apps_has_subject = 0x7f050026;
    public static final int qk_feature_question_content_tegaki_view_enabled = 0x7f050027;
    public static final int qk_feature_question_inquiry_enabled = 0x7f050028;
    public static final int qk_feature_question_player_enabled = 0x7f050029;
    public static final int qk_feature_question_share_enabled = 0x7f05002a;
    public static final int qk_feature_save_challenged_questions_enabled = 0x7f05002b;
    public static final int qk_feature_shikaku_question_choice_memo_5_taku_buttons_enabled = 0x7f05002c;
    public static final int qk_feature_shikaku_question_choice_toggle_strike_through_enabled = 0x7f05002d;
    public static final int qk_feature_study_app_study_content_enabled = 0x7f05002e;
    public static final int qk_feature_study_cast_connection_enabled = 0x7f05002f;
    public static final int qk_feature_study_cast_connection_is_production = 0x7f050030;
    public static final int qk_feature_tegaki_enabled = 0x7f050031;
    public static final int qk_feature_tegaki_recogonition_result_view_enabled = 0x7f050032;
    public static final int qk_feature_test_quiz_enabled = 0x7f050033;
    public static final int qk_feature_test_quiz_has_subject = 0x7f050034;
    public static final int qk_feature_test_quiz_is_random = 0x7f050035;
    public static final int qk_feature_text_speech_enabled = 0x7f050036;
    public static final int qk_feature_text_speech_question_microphone_enabled = 0x7f050037;
    public static final int qk_feature_todays_recommended_quiz_enabled = 0x7f050038;
    public static final int qk_feature_web_view_zoom_enabled = 0x7f050039;
    public static final int qk_footer_view_force_enabled = 0x7f05003a;
    public static final int qk_gallery_enabled = 0x7f05003b;
    public static final int qk_is_inquiry_enabled = 0x7f05003c;
    public static final int qk_kids_ui_enabled = 0x7f05003d;
    public static final int qk_quick_start_quiz_enabled = 0x7f05003e;
    public static final int qk_quiz_category_is_quiz_challenge_question_ordered = 0x7f05003f;
    /**
     * Reading this constant gives 0x7f050040 whatever the flag's setting is, so code must look the
     * value up rather than treat the identifier as the setting.
     */
    public static final int qk_safe_mode = 0x7f050040;
    public static final int qk_settings_inquiry = 0x7f050041;
    public static final int qk_share_enabled = 0x7f050042;
    public static final int qk_shooter_slide_up_animation_enabled = 0x7f050043;
    /**
     * This is the last field, and its number is the highest in the class.
     */
    public static final int workmanager_test_configuration = 0x7f050044;

    /**
     * Making the constructor private blocks instantiation, which leaves static field reads as the
     * only way to use the class.
     */
    private R$bool() {
    }
}
