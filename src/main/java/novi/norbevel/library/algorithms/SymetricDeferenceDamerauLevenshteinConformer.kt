/*
 * Supplies the element list that the distance extension functions compare.
 */
package novi.norbevel.library.algorithms

interface SymetricDeferenceDamerauLevenshteinConformer<A> {
    fun getList() : List<A>
}
