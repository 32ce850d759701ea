/*
 * Adapts a given list for the distance functions by returning it unchanged from getList.
 */
package novi.norbevel.library.algorithms

class DamerauLevenshteinObject<A> (private val dataList: List<A>):
    SymetricDeferenceDamerauLevenshteinConformer<A> {

    override fun getList(): List<A> {
        return dataList
    }
}
