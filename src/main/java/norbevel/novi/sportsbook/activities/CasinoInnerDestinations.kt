/*
 * Names the destinations inside the casino section as plain constants, with no data or behaviour
 * attached.
 */
package norbevel.novi.sportsbook.activities

enum class CasinoInnerDestinations{
    casino,
    liveCasino,
    noviladies,
    calendar,
    promotions,
    roadmap,
    noroot,
    shortTermPromotion
}
