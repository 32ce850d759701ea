/*
 * Immutable drop-down state whose fields are all nullable and default to null, so an instance with
 * no arguments is valid.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycNationalityDropDownBinderModel(
    val selectedValue: Int? = null,
    val availableNationalities: List<Pair<String,String>>? = null,
    val isEnabled: Boolean? = null,
    val itemLabel: String? = null,
)
