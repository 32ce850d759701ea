/*
 * Describes the notification permission: its request code, the app-details settings action, and
 * the dialog message resource.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import norbevel.novi.sportsbook.R

class NotificationPermission : Permission {
    override val requestCode = 293
    override val settingsPage = "android.settings.APPLICATION_DETAILS_SETTINGS"
    override val permissionDialogContent = R.string.permission_required_notification
}
