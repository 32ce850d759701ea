/*
 * Email field model that only supplies the shared text-field properties, with empty or zero
 * defaults for each.
 */
package norbevel.novi.resetpasswordmodule.activities.models

import novi.norbevel.library.account.models.RegexValidation

data class EmailInputModel(
    override val hint: String = "",
    override val title: String = "",
    override val additionInfosId: Int = 0,
    override val regexValidations: List<RegexValidation>? = emptyList(),
) : ResetPassTextField()
