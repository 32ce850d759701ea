/*
 * Holds a title value and a list of integer-and-text detail pairs.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class PersonalDetailsModel(
    val titleValue: Int? = null,
    val details: List<Pair<Int, String>>? = null
) {
    /**
     * Body properties like these stay constant and are left out of equals, hashCode and copy.
     */
    val titleTextColor: Int = R.color.colorPrimaryGreyDark

    val valueTextColor: Int = R.color.colorPrimaryGreyDark30opacity
}
