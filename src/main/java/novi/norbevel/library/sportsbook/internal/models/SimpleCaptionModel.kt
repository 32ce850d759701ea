/*
 * Open base model holding one read-only caption string, initialised empty, for subclasses to
 * inherit.
 */
package novi.norbevel.library.sportsbook.internal.models

open class SimpleCaptionModel {

    val caption: String = ""

}
