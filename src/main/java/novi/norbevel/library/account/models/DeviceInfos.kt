/*
 * Carries a device's operating system name and vendor strings.
 */
package novi.norbevel.library.account.models

data class DeviceInfos(
    val OS : String,
    val vendor : String
)
