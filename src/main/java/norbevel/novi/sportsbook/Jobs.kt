/*
 * Namespace object holding one enum of three dialog job identifiers.
 */
package norbevel.novi.sportsbook

/**
 * Tags of the pop-ups that the job scheduler shows one at a time.
 */
object Jobs {
    enum class JobsSpecs { KycRegPopUpDialog, KycRegPopUpDialog60, SelfExculsionPopUpDialog }
}
