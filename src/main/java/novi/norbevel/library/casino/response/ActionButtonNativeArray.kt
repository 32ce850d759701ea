/*
 * Wraps a list of ActionButtonNative entries; the list itself is non-null but may be empty.
 */
package novi.norbevel.library.casino.response

data class ActionButtonNativeArray(
    val native: List<ActionButtonNative>
)
