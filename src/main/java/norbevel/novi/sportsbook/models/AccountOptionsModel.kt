/*
 * Pairs a key with spinner options in a UNIT-typed local model.
 */
package norbevel.novi.sportsbook.models

data class AccountOptionsModel(
    val key: String,
    val value: AccountSpinnerOptions
) : LocalModel(Type.UNIT) {
    override fun compareContent(other: Any?) = false
}
