/*
 * Event names passed to Firebase Analytics by trackGA4Event, which logs the text of the constant
 * it receives. Every constant's text is identical to its own name, so the names seen in analytics
 * reports are these strings exactly.
 */
package norbevel.novi.sportsbook.managers

/**
 * Reports use text, not the constant name, so a constant can be renamed in code without changing
 * reported data as long as its string stays the same.
 */
enum class GA4EventName(val text: String) {
    registration_funnel("registration_funnel"),
    registration_verification_success("registration_verification_success"),
    registration_success("registration_success"),
    registration_start("registration_start"),
    search_result_query("search_result_query"),
    communication_settings_initial("communication_settings_initial"),
    communication_settings_change("communication_settings_change"),
    non_depositor_banner("non_depositor_banner"),
    live_chat_click("live_chat_click"),
    inbox_click("inbox_click"),
    login_click("login_click"),
    login_success("login_success"),
    login_fail("login_fail"),
    banner_click("banner_click"),
    navigation_click("navigation_click"),
    deposit_click("deposit_click"),
    deposit_success_first("deposit_success_first"),
    deposit_success("deposit_success"),
    deposit_fail("deposit_fail"),
    withdrawal_request_success("withdrawal_request_success"),
    withdrawal_request_cancelled("withdrawal_request_cancelled"),
    refund("refund"),
    remove_from_cart("remove_from_cart"),
    live_fullscreen_click("live_fullscreen_click"),
    kyc_verification_start("kyc_verification_start"),
    kyc_verification_success("kyc_verification_success"),
    casino_search_open("casino_search_open"),
    radio_click("radio_click"),
    profile_click("profile_click"),
    button_click("button_click")
}
