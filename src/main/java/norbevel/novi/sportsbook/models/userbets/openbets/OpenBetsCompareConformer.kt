/*
 * Contract for copying a bet definition with its compare flag set to the given value.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

interface OpenBetsCompareConformer {
    fun cloneForCompare(isCompareActive: Boolean) : OpenBetsDefinitionConformer
}
