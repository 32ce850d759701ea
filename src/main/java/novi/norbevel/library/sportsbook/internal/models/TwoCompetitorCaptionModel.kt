/*
 * Open base class with competitor names defaulting to empty and image ids to -1.
 */
package novi.norbevel.library.sportsbook.internal.models

open class TwoCompetitorCaptionModel  {
    val competitor1: String? = ""
    val competitor1ImageId: Int? = -1
    val competitor2: String? = ""
    /**
     * Takes competitor1ImageId's initial value, so it also starts at -1.
     */
    val competitor2ImageId: Int? = competitor1ImageId
}
