package norbevel.novi.sportsbook.data_factories

/**
 * Null counts as a match, so the predicate runs only on non-null values.
 */
inline fun <T> T?.isNullOr(predicate : (T) -> Boolean) = if(this != null) predicate(this) else true
