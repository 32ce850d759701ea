/*
 * Shared caption contract that both closed-bet row models implement.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

interface ClosedBetDefinitionConformer {
    val betTypeCaption: String
    val competitorsCaption: String
}
