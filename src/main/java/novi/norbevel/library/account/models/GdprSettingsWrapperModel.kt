/*
 * Wraps a UserGDPRRModel reference that stays reassignable after construction, since it is a var.
 */
package novi.norbevel.library.account.models

data class GdprSettingsWrapperModel(
    var model: UserGDPRRModel
)
