/*
 * Declares how to copy an open-bet definition with a chosen pinned state.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

internal interface OpenBetsPinConformer {
    fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer
}
