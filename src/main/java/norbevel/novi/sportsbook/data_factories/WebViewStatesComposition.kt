/*
 * Applies web view state changes by pairing conditions with transforms and running the transform
 * for each pair whose condition holds.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

internal class WebViewStatesComposition(private val webViewStatesCondition: List<Pair<(OpenBetsDefinitionConformer) -> Boolean, (OpenBetsDefinitionConformer
) -> OpenBetsDefinitionConformer
>>):
    (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer{
    override fun invoke(it: OpenBetsDefinitionConformer): OpenBetsDefinitionConformer {
        var result: OpenBetsDefinitionConformer? = null
        webViewStatesCondition.forEach { pair ->
            val (condition, outputFunc) = pair
            // Every pair is tested against the original input, not a prior result, so the last
            // matching pair decides the output.
            if(condition(it)){
                result = outputFunc(it)
            }
        }

        // When no condition matches, the input is returned as is.
        return result ?: it
    }

}
