/*
 * Contract for two requests, each taking a nullable show flag.
 */
package norbevel.novi.sportsbook.utils.delegates.accountverification

interface AMLConformer {
    fun showAMLRiskFragment(shouldShow: Boolean?)
    fun showAMLThresholdFragment(shouldShow: Boolean?)
}
