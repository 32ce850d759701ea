/*
 * Adapts one value for the distance functions: the split function runs once at construction, and
 * getList returns that stored result on every call.
 */
package novi.norbevel.library.algorithms

class DamerauLevenshteinObjectSplit<A> (private val value: A,
                                        private val splitCondition: ((value: A)->List<A>)):
    SymetricDeferenceDamerauLevenshteinConformer<A> {

    private var listInstance: List<A> = emptyList()

    init {
        listInstance = splitCondition(value)
    }

    override fun getList(): List<A> {
        return listInstance
    }
}
