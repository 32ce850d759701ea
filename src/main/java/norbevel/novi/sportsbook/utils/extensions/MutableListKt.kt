/*
 * Replaces the first matching element of a nullable mutable list in place.
 */
package norbevel.novi.sportsbook.utils.extensions

fun <T>MutableList<T>?.replaceFirst(objToChange: T?, findAction: (T) -> Boolean){
    val indexOfMbt = this?.indexOfFirst(findAction)?: -1
    // A null replacement or no match leaves the list unchanged.
    val newLiveBetWrapper = objToChange ?: return
    if (indexOfMbt < 0) return
    this?.set(indexOfMbt, newLiveBetWrapper)
}

fun <T>MutableList<T>?.replaceFirst(findAction: (T) -> Boolean, action: (T?) -> T?){
    val oldLiveBetWrapper = this?.firstOrNull(findAction) ?: return
    // A null from action leaves the list unchanged.
    val newLiveBetWrapper = action(oldLiveBetWrapper) ?: return
    val indexOfMbt = this?.indexOfFirst(findAction)?: -1
    this?.set(indexOfMbt, newLiveBetWrapper)
}
