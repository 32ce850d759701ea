/*
 * True only when type is "counter" and caption is "was", ignoring case; a null field gives false.
 */
package novi.norbevel.library.sportsbook.internal.models

fun BetInfoItem.isEnhancedCounter(): Boolean =
    this.type?.lowercase() == "counter" && this.caption?.lowercase() == "was"
