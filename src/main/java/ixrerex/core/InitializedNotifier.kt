/*
 * Callback object that tells the controller's listener that initialization is done, passing the
 * credentials held by the data manager's credentials model along with the given credential list.
 */
package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.core.models.CredentialsModel
import com.ixrerex.sdk.credentials.IxrerexCredential

internal class InitializedNotifier(private val controller: Controller, private val credentialList: List<IxrerexCredential>) : () -> Unit {

    override fun invoke() {
        controller.controllerInterface?.onInitialized(controller.dataManager.get(CredentialsModel::class.java).getCredentials(), credentialList)
    }

}
