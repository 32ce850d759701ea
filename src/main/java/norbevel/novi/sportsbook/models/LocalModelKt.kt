package norbevel.novi.sportsbook.models

/**
 * This constant is representing the price of one column
 */
const val PRICE_OF_ONE_COLUMN = 0.1

/**
 * Order matters: elements are compared pairwise by index with compareContent, and two empty lists
 * match.
 */
fun <T : LocalModel> List<T>.sameContentWith(collection: List<T>): Boolean {
    if (size != collection.size) return false

    for (i in 0..size - 1) {
        if (!this[i].compareContent(collection[i])) return false
    }
    return true
}
