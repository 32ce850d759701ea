/*
 * Wraps a nullable list of feature flags for lookup by name.
 */
package novi.norbevel.library.consul_configuration.responses

data class ConsulFeatureFlagConfigResponse(val features: List<FeatureFlag>?) {
    /**
     * Returns false when the list is null, no name matches, or the matching flag's enabled is
     * null; the first match wins.
     */
    fun getFeatureFlag(featureName: String?) = features?.find { it.featureName == featureName }?.enabled == true

}
