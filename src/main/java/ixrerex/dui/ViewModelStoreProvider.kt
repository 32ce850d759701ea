/*
 * Returns the activity's view model store on each call, as a plain function.
 */
package ixrerex.dui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
