/*
 * Splits a string on every dash; null gives an empty list.
 */
package norbevel.novi.sportsbook.data_factories

internal object SplitOnDash : (String?) -> List<String> {
    override fun invoke(str: String?): List<String> = str?.split("-") ?: emptyList()
}
