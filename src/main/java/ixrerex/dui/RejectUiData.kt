/*
 * Groups a reject view's title, its untyped tips and an optional button.
 */
package ixrerex.dui

internal data class RejectUiData(
        val title: String,
        val tips: List<*>,
        val button: RejectUiButton?
)
