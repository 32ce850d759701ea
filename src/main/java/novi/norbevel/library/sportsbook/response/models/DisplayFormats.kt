/*
 * Describes one display format keyed by sysName, with an optional ComputationRule, format string,
 * localizedKey and sportSysName; every field may be null.
 */
package novi.norbevel.library.sportsbook.response.models

data class DisplayFormats(
        @JvmField val sysName: String?,
        @JvmField val computationRule: ComputationRule?,
        @JvmField val displayFormat: String?,
        @JvmField val localizedKey: String?,
        @JvmField val sportSysName: String?
)
