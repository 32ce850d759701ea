/*
 * Holds a reset button's label resource and Compose state; the loading, enabled and error fields
 * are MutableState, so composables reading them recompose on change, while titleRes and isVerified
 * are fixed.
 */
package norbevel.novi.resetpasswordmodule.activities.models

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ResetButtonModel(
    @JvmField @StringRes val titleRes: Int,
    @JvmField val isVerified: Boolean = false,
    @JvmField val isLoading: MutableState<Boolean> = mutableStateOf(false),
    @JvmField var errorMessageResID: MutableState<Int?> = mutableStateOf(null),
    @JvmField var errorMessage: MutableState<String?> = mutableStateOf(null),
    @JvmField val isEnable: MutableState<Boolean> = mutableStateOf(false)
)
