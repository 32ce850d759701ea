/*
 * Pairs an optional toast with an optional alert; either may be null.
 */
package norbevel.novi.app_hint

data class ToastAlert(
    @JvmField val localToast: LocalToast?,
    @JvmField val localAlert: LocalAlert?,
)
