/*
 * Nine product menu destinations, from web view actions to chat and support.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductMenuDestinations {
    WebViewAction,
    WebViewActionWithLogin,
    NoviLeague,
    GiftGala,
    Login,
    LiveChat,
    Support,
    NoviBoard,
    GiftWheel
}
