/*
 * Carries one hint's tooltip cards together with its priority, pid and interrupt flag.
 */
package norbevel.novi.app_hint.tooltip

data class HintToolTip(
    @JvmField val sysname: String?,
    @JvmField val hintToolTipData: List<HintToolTipData>,
    @JvmField val priority: Int,
    @JvmField val pid: Int,
    @JvmField val shouldInterruptJob: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var action: (() -> Unit)? = null
}
