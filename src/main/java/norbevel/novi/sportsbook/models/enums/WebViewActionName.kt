/*
 * Three web view actions, each with its lowercase name as an action string.
 */
package norbevel.novi.sportsbook.models.enums

enum class WebViewActionName(val action: String) {
    NOVIBOARD("noviboard"),
    GIFTWHEEL("giftwheel"),
    NOVILEAGUE("novileague")
}
