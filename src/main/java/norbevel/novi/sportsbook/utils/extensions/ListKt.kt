/*
 * Small list helpers: null-tolerant concatenation, in-place prepending and a snapshot emptiness
 * check.
 */
package norbevel.novi.sportsbook.utils.extensions

fun <T> List<T>?.merge(elements : List<T>?) : List<T> =  mutableListOf<T>().apply {
    addAll(this@merge?: emptyList())
    addAll(elements?: emptyList())
}

/**
 * Concatenates and drops null elements: this list fills slots from 0, the other from this list's
 * size, so [a, b] and [c] give [a, b, c].
 */
fun <T> List<T>?.merge2(elements: List<T>?): List<T> {
    val firstSize = (this?.size ?: 0)
    val secondSize = (elements?.size ?: 0)

    val res = MutableList<T?>(firstSize + secondSize) { null }
    val maxSize = maxOf(firstSize, secondSize)
    val elem1 = this?.size?: 0
    val elem2 = elements?.size?: 0
    for (i in 0 until maxSize){
        if(elem1 > i){
            this?.get(i)?.let { res[i] = it  }
        }

        if(elem2 > i){
            elements?.get(i)?.let { res[i + elem1] = it  }
        }
    }
    return res.filterNotNull()
}


/**
 * Emptiness is read once here; later changes to the list are not seen.
 */
fun getIsListEmptyCallback(list: List<Any?>): (Unit) -> Boolean {
    val empty = list.isEmpty()
    return { _: Unit -> empty }
}

fun <T> MutableList<T>.prepend(element: T): MutableList<T> {
    add(0, element)
    return this
}
