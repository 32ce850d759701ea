/*
 * Describes a casino category and sends a GA4 navigation_click event for it, but only once a click
 * type is set. reportEvent hands off to ga4NavigationClick, which builds the parameter map through
 * the function returned by createExtraParameters and then adds extra keys for the all-button case.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName

data class CasinoCategoryDataModel(
    val sysname: String?,
    val caption: String?,
    val allClickType: AllClickType? = null,
    val template: String?
) {

    fun reportEvent(screenName: GA4ScreenName, gA4Analytics : GA4Analytics) {
        // With no click type, nothing is tracked.
        allClickType ?: return
        ga4NavigationClick(screenName, gA4Analytics)
    }

    /**
     * Returns a new copy with the click type replaced and leaves the receiver unchanged.
     */
    fun setAllClickType(allClickType: AllClickType?) = copy(allClickType = allClickType)

    private fun ga4NavigationClick(
        screen: GA4ScreenName,
        analytics : GA4Analytics
    ){
        analytics.trackGA4Event(
            eventName = GA4EventName.navigation_click,
            screenName = screen,
            extraParameters = allClickType?.navigationType?.let {
                createExtraParameters(screen.text)(it)
            }
        )
    }

    /**
     * The returned function takes the navigation type; the origin screen text is lowercased, so
     * HOME becomes home.
     */
    private fun createExtraParameters(screenName: String): (String) -> Map<String, String?> {
        return {
            mutableMapOf(
                "navigation_type" to it,
                "navigation_click_to" to sysname,
                "navigation_click_text" to caption,
                "navigation_click_from" to screenName.lowercase()
            ).apply {
                createExtraMapFields(this, allClickType)
            }
        }
    }

    private fun createExtraMapFields(
        map: MutableMap<String, String?>,
        allClickType: AllClickType?
    ) {
        // Only ALL_BUTTON_CLICK adds the category sysname and a fixed layout value; other types
        // keep the four base keys.
        if (allClickType != AllClickType.ALL_BUTTON_CLICK) return
        map["category_sysname"] = sysname
        map["layout"] = "v2_theme"
    }
}
