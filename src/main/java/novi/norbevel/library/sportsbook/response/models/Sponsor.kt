/*
 * Holds one sponsor entry; @JvmField exposes each nullable property as a plain Java field.
 */
package novi.norbevel.library.sportsbook.response.models

class Sponsor(
    @JvmField val order: Int?,
    @JvmField val sysName: String?,
    @JvmField val sponsorIcon: String?,
    @JvmField val title: String?,
    @JvmField val link: Link?
)
