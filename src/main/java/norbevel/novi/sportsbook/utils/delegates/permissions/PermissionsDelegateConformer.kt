/*
 * Drives the permission flow through the click handler. If access is granted, it runs the granted
 * action. Otherwise it signals the asked event and shows a dialog whose positive button opens the
 * permission's settings page for this package. Implementers supply the permission, strings, grant
 * check and platform access. When dialogBuilder is null, the dialog is skipped entirely.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.content.Intent
import android.net.Uri
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

interface PermissionsDelegateConformer {
    val permission: Permission
    val getStringDelegate: GetStringDelegate
    fun isPermissionGranted(): Boolean
    fun onPermissionGranted()
    val packageName: String?
    val dialogBuilder: DialogBuilder?
    fun startActivityForResult(intent: Intent, requestCode: Int)

    val clickHandler: () -> Unit
        get() = {
            if (isPermissionGranted())
                onPermissionGranted()
            else {
                onPermissionAsked()
                showDialogForAccessSettings()
            }
        }

    fun onPermissionAsked() {}

    fun showDialogForAccessSettings() {
        dialogBuilder?.apply {
            // Every permission uses the notification title string; a null string leaves the title
            // off.
            getStringDelegate.getString(R.string.permission_required_notification_title)?.let { addTitle(it) }
            getStringDelegate.getString(permission.permissionDialogContent)?.let { addMessage(it) }
        }?.addPositiveAction {
                openSettings()
            }?.addNegativeAction { dialog ->
                dialog.dismiss()
            }?.create()?.show()
    }

    private fun openSettings() {
        if (permission.settingsPage == null)
            return

        startActivityForResult(
            Intent(permission.settingsPage)
                .setData(Uri.parse(String.format("package:%s", packageName))),
            permission.requestCode
        )
    }
}
