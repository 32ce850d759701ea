/*
 * Contract for a permission: request code, settings intent action, and dialog message string
 * resource.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

interface Permission {
    val requestCode: Int
    val settingsPage: String
    val permissionDialogContent: Int
}
