/*
 * Passes the activity's arguments into IxrerexViewModel, which has no no-argument constructor,
 * while the saved-state base class supplies a SavedStateHandle tied to owner, with no default
 * arguments.
 */
package ixrerex.dui

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrerex.sdk.enums.IxrerexDataCenter

/** Creates the default UI's view model for the token, data centre and theme the activity got. */
class IxrerexViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val token: String,
    private val dataCenter: IxrerexDataCenter,
    private val customThemeId: Int,
    private val application: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Ignores key and modelClass: the result is always a new IxrerexViewModel, cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return IxrerexViewModel(handle, token, dataCenter, customThemeId, application) as T
    }
}
