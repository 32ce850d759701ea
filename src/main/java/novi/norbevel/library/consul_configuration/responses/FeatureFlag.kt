/*
 * One named flag with a nullable on state; a null state counts as off in lookups.
 */
package novi.norbevel.library.consul_configuration.responses

data class FeatureFlag(
    val featureName: String?,
    val enabled: Boolean?
)
