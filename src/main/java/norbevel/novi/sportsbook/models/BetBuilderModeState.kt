/*
 * Names the bet builder's on, off and pending modes.
 */
package norbevel.novi.sportsbook.models

enum class BetBuilderModeState {
    BET_BUILDER_ON,
    BET_BUILDER_OFF,
    PENDING_MODE
}
