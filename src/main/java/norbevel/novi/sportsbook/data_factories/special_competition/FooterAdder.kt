/*
 * Hands the row list to the footer section function from GenericConfigCountryFooterManager, then
 * returns a new pair holding the same list and the unchanged Int.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager

internal object FooterAdder : (Pair<MutableList<Any>, Int>) -> Pair<MutableList<Any>, Int> {

    override fun invoke(data: Pair<MutableList<Any>, Int>): Pair<MutableList<Any>, Int> {
        data.apply {
            val footer = GenericConfigCountryFooterManager.getFooterSection(false)
            footer(first)
        }
        return Pair(data.first, data.second)
    }
}
