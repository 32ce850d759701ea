/*
 * Names the places a notification can route to; lookups by name must match these mixed-case
 * constants exactly.
 */
package norbevel.novi.sportsbook.managers

enum class NotificationRoutingDestinations {
    live,
    prelive,
    dailycoupon,
    prelivecoupon,
    virtuals,
    event,// Gameplay
    charitygala,
    novileague,
    euronovileague,
    betradio,
    web,
    casino,
    liveCasino,
    noviladies,
    noviboard,
    giftwheel,
    poker,
    deepLink,
    novibrackets,
    sportloyalty,
    casinoLoyalty
}
