/*
 * Nationality dropdown state. Every field defaults to null, so any subset can be given.
 */
package norbevel.novi.sportsbook.models.kyc

data class KycNationalityDropDownBinderModel(
    val selectedValue: Int? = null,
    val availableNationalities: List<Pair<String, String>>? = null,
    val isEnabled: Boolean? = null,
    val itemLabel: String? = null
)
