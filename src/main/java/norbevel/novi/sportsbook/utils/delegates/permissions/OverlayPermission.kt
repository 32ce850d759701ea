package norbevel.novi.sportsbook.utils.delegates.permissions

import norbevel.novi.sportsbook.R

/**
 * Points at the system screen where the user toggles drawing over other apps.
 */
class OverlayPermission : Permission {
    override val requestCode = 52
    override val settingsPage = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
    override val permissionDialogContent = R.string.permission_required_overlays
}
