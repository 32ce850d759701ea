/*
 * Bonus choice item that splits the offered schemes into selectable entries and a separate
 * no-bonus entry, and carries the selected value and the checked and unchecked colors.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

data class RegistrationBonusModel(
    val caption: Int,
    val bonusSchemes: List<BonusSchemes>?,
    val selected: String?
) : RegistrationViewItems() {
    @ColorRes
    val unCheckedColor = R.color.force_color_cpf_unchecked

    @ColorRes
    val checkedColor = R.color.colorPetrolDark

    /**
     * Keeps every scheme whose id is not 0, null ids included; null schemes give an empty list.
     */
    val items = bonusSchemes?.filter { it.id == null || it.id != 0 } ?: emptyList()
    val noBonusItem = bonusSchemes?.firstOrNull { it.id == 0 }
}
