/*
 * An Int text value with optional extra text; @JvmField exposes both as plain Java fields.
 */
package norbevel.novi.sportsbook.ui.viewmodels

data class BetSlipError400(
    @JvmField val text: Int,
    @JvmField val extraText: String? = null
)
