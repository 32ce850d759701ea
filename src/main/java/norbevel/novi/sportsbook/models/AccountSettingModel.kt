/*
 * Pairs a key with named boolean flags in a UNIT-typed local model.
 */
package norbevel.novi.sportsbook.models

data class AccountSettingModel(
    val key: String,
    val value: Map<String, Boolean>
) : LocalModel(Type.UNIT) {
    override fun compareContent(other: Any?) = false
}
