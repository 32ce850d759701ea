/*
 * Wraps a nullable list of Sponsor entries, exposed as a Java field.
 */
package novi.norbevel.library.sportsbook.response.models

class SponsorsResponse(
    @JvmField val sponsors: List<Sponsor>?
)
