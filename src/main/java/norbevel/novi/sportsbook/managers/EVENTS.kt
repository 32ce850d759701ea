/*
 * Defines a fixed set of named constants, each carrying the text identifier that callers read
 * through its value property. Related entries sit together: verification, registration,
 * post-registration, KYC and deposit steps each pair an "entered" or "started" identifier with a
 * "complete" one, followed by coupon, picture-in-picture, banner, search, bottom-bar and chatbot
 * identifiers.
 */
package norbevel.novi.sportsbook.managers

/**
 * A constant's name and its value are independent. SEARCH carries "search_icon", so
 * valueOf("search_icon") finds no constant, and anything matching on the identifier must compare
 * against value. Renaming a constant leaves the identifier it carries unchanged.
 */
enum class EVENTS(val value: String) {
    VERIFICATION_STARTED("verification_screen_entered"),
    VERIFICATION_COMPLETE_VERIFY_ONLY("verification_complete_verify"),
    VERIFICATION_COMPLETE("verification_complete"),
    REGISTRATION_STARTED("registration_start"),
    REGISTRATION_COMPLETE("registration_complete"),
    POST_REGISTRATION_STARTED("post_registration_entered"),
    POST_REGISTRATION_COMPLETE("post_registration_complete"),
    KYC_SCREEN_ENTERED("kyc_screen_entered"),
    KYC_COMPLETE("kyc_complete"),
    DEPOSIT_SCREEN_ENTERED("deposit_screen_entered"),
    /**
     * FIRST_DEPOSIT_COMPLETE and DEPOSIT_COMPLETE are separate constants with distinct
     * identifiers, so selecting one never implies the other.
     */
    FIRST_DEPOSIT_COMPLETE("first_deposit_complete"),
    DEPOSIT_COMPLETE("deposit_complete"),
    DAILY_COUPON_FILTERING("daily_coupon_filtering_enabled"),
    PIP_STARTED("pip_started"),
    PIP_OVERLAY_PERMISSION_ASKED("pip_overlay_permission_asked"),
    PIP_CLOSED("pip_closed"),
    PIP_DOUBLE_TAP("pip_double_tap"),
    FAVOURITES_LIVE("favourites_live_in_play”"),
    DEPOSIT_SCREEN_UNIQUE_USER("deposit_screen_after_register”"),
    ACCESS_COUPON("access_coupon"),
    COUPON_FILTER_ODDS("coupon_odds"),
    COUPON_FILTER_DATE("coupon_dates"),
    NOVI_RADIO_MINI_BANNER("promo_banner_novi_radio_banner"),
    OFFERS_MINI_BANNER("promo_banner_offers_banner"),
    CASINO_MINI_BANNER("novi_radio_banner"),
    CASINO_BUTTON("casino_button"),
    CASINO_BUTTON_LEFT("livecasino_button_left"),
    LIVE_CASINO_MINI_BANNER("promo_banner_liveCasino"),
    NOVILADIES_MINI_BANNER("promo_banner_noviladies"),
    VIRTUALS_MINI_BANNER("promo_banner_virtuals"),
    GIANT_HEART_MINI_BANNER("promo_banner_giant"),
    NOVI_RADIO_BURGER_MENU("betradio_left"),
    INBOX("inbox"),
    VIRTUALS_PRE_LIVE("virtuals_prelive"),
    SEARCH("search_icon"),
    SEARCH_ITEM("search_item_selected"),
    VOICE_SEARCH("voice_search"),
    BET_BUILDER("bet_builder_enabled"),
    NOVILEAGUE("novileague"),
    PRELIVE_STATISTICS("prelive_stats"),
    CASINO_BOTTOM("casino_page_bottom_bar"),
    CASINO_LIVE_BOTTOM("casino_live_page_bottom_bar"),
    NOVILADIES_BOTTOM("noviladies_page_bottom_bar"),
    /**
     * Every chatbot identifier starts with an uppercase "Chatbot_", unlike the lowercase
     * identifiers above, so any case-sensitive comparison must keep that capital letter.
     */
    CHATBOT("Chatbot_info"),
    CHATBOT_HELVIA_EMPTY_DATA("Chatbot_helvia_empty_data"),
    CHATBOT_HELVIA_DATA_CANNOT_DESERIALIZE_RESPONSE("Chatbot_helvia_data_cannot_deserialize_response"),
    CHATBOT_HELVIA_EMPTY_DATA_WRONG_PARCE_BY_ANDROID_SIDE("Chatbot_helvia_empty_data_wrong_parce_by_android_side"),
    CHATBOT_HELVIA_DEPARTMENT_MISSING("Chatbot_helvia_department_missing"),
    CHATBOT_WRONG_MATCHING_DEPARTMENT("Chatbot_wrong_matching_department"),
    CHATBOT_NO_VIP_USER_ACCESS_ZENDESK_LIVE_CHAT_DIRECTLY("Chatbot_no_vip_user_access_zendesk_live_chat_directly"),
    CHATBOT_DEPARTMENTS_FROM_FIREBASE_ARE_MISSING("Chatbot_departments_from_firebase_are_missing"),

}
