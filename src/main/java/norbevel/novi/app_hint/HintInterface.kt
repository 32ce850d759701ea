/*
 * Sealed base for hints; subtypes override pid, priority and sysname.
 */
package norbevel.novi.app_hint

sealed class HintInterface {
    open val pid: Int = 0
    open val priority: Int = 0
    open val sysname: String? = null
    /**
     * Mutable callbacks, settable after construction on any subtype.
     */
    var action: (() -> Unit)? = null
    var actionClose: (() -> Unit)? = null
}
