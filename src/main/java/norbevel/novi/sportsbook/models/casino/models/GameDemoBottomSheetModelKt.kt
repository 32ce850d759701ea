/*
 * Builds analytics events for a casino game launched from a layout category: a GA4
 * navigation_click event on the Casino screen and an OptiX core_game_launch event. Both extensions
 * merge the game's fields with the category and the game's position, given as a string. The OptiX
 * one also reads shared connection headers, language storage and the user session, so its values
 * reflect their state at call time.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.storage.NoviLanguageStorage

fun CasinoGames.extractDataForGA(layoutCategory: LayoutCategory, gamePosition: String): CasinoGameGA4EventModel {

    // Keys are the GA4 parameter names sent as extra parameters; navigation_type is fixed to
    // game_click on every call.
    val itemsMap = mapOf(
        "navigation_click_text" to caption,
        "navigation_type" to "game_click",
        "provider_name" to providerCaption,
        "sysname" to sysname,
        "category_sysname" to layoutCategory.sysname,
        "layout" to layoutCategory.template,
        "position" to gamePosition,
    )
    return CasinoGameGA4EventModel(
        eventName = GA4EventName.navigation_click,
        screenName = GA4ScreenName.Casino,
        extraParameters = itemsMap,
    )
}

fun CasinoGames.extractDataForOptiXLogs(
    layoutCategory: LayoutCategory,
    gamePosition: String
): OptiXLogEventModel {

    // Missing currencySysname, channel or applicationName headers fall back to EUR, AndroidMobile
    // and Novi; language and country become null when their shared storage or session is null.
    val itemsMap = mapOf(
        "game_code" to sysname,
        "game_name" to caption,
        "game_category" to layoutCategory.caption,
        "ccy_code" to (ConnectionStorage.headers.getOrDefault("currencySysname", "EUR")),
        "language" to NoviLanguageStorage.shared?.language,
        "country" to (NoviAccountStorage.shared?.userSession?.countrySysName),
        "launch_location" to layoutCategory.template,
        "launch_location_index" to gamePosition,
        "channel" to (ConnectionStorage.headers.getOrDefault("channel", "AndroidMobile")),
        "skinId" to (ConnectionStorage.headers.getOrDefault("applicationName", "Novi")),
    )
    return OptiXLogEventModel(
        eventName = "core_game_launch",
        params = itemsMap,
    )
}
