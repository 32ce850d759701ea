/*
 * Mutable caption record holding an int type code plus two competitors, each with an optional name
 * and image id.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class AdditionalCaptions(
    var type: Int,
    var competitor1: String?,
    var competitor1ImageId: Int?,
    var competitor2: String?,
    var competitor2ImageId: Int?
)
