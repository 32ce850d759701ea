/*
 * Returns true only when the given Int equals 2.
 */
package norbevel.novi.sportsbook.data_factories

internal object SecondQuarterCheckAlt : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {

        return it == 2
    }
}
