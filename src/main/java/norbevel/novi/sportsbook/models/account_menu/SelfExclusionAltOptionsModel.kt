/*
 * Alternative self-exclusion option: nullable string resource ids for the title, description and
 * button, plus the button's action type.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA

data class SelfExclusionAltOptionsModel(
    @StringRes val title: Int?,
    @StringRes val description: Int?,
    @StringRes val buttonText: Int?,
    val buttonType : AccountManagementBsCTA?
)
