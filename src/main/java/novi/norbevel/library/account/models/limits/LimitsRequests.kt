/*
 * Immutable record whose every field is nullable; @JvmField exposes each one to Java as a public
 * field.
 */
package novi.norbevel.library.account.models.limits

data class LimitsRequests(
    @JvmField val id: Int?,
    @JvmField val subtype: Int?,
    @JvmField val limitRaw: String?,
    @JvmField val limit: Int?,
    @JvmField val created: String?,
    @JvmField val actionDate: String?,
    @JvmField val takeAction: Boolean?
)
