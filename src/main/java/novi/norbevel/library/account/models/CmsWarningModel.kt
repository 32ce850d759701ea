/*
 * Defines a warning record with nullable fields, plus extension functions that switch off and
 * query the home and casino flags of CmsWarning.
 */
package novi.norbevel.library.account.models

data class CmsWarningModel(
        @JvmField val dateTimeStart: String?,
        @JvmField val dateTimeEnd: String?,
        @JvmField val content: String?,
        @JvmField val isEnabled: Boolean?,
)

fun CmsWarning.disable() {
    this.waringEnabledForHome = false
    this.waringEnabledForCasino = false
}

fun CmsWarning.disableForHome() {
    this.waringEnabledForHome = false
}

fun CmsWarning.disableForCasino() {
    this.waringEnabledForCasino = false
}

/**
 * Returns true only when both flags are off, so one flag still on means not disabled.
 */
fun CmsWarning.isDisabled(): Boolean {
    return !this.waringEnabledForHome && !this.waringEnabledForCasino
}

fun CmsWarning.isDisabledForCasino(): Boolean {
    return !this.waringEnabledForCasino
}
