/*
 * Contract for a bet definition that can be copied with a new web-view toggle.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

interface OpenBetsDefinitionConformer {

    fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer

    val liveGameConformer: LiveGameConformer?

    var expandStateIcon: Int?

}
