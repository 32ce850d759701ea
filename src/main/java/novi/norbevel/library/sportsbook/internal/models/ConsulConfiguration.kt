/*
 * One named entry holding a value per platform; Configuration.getConfigUrl reads its android
 * field.
 */
package novi.norbevel.library.sportsbook.internal.models

data class ConsulConfiguration(
    val sysName: String?,
    val ios: String?,
    val android: String?
)
