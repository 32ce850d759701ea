/*
 * Returns the activity's default view model creation extras, read afresh on each call.
 */
package ixrerex.dui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke() = activity.defaultViewModelCreationExtras
}
