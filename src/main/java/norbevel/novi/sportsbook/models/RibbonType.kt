/*
 * Lists ribbon kinds; UNDEFINED is the first constant, ordinal zero.
 */
package norbevel.novi.sportsbook.models

enum class RibbonType {
    UNDEFINED,
    ZERO_ODDS,
    PROMOTIONS,
    LIVE_NOW
}
