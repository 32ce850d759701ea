/*
 * Koin definition that satisfies requests for MarketDisplayRepoConformer with the cache-backed
 * implementation, built from the application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.storage.market_display.MarketDisplayRepoCacheImpl
import norbevel.novi.sportsbook.storage.market_display.MarketDisplayRepoConformer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is held here and handed to each implementation created.
 */
internal class MarketDisplayRepoConformerDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, MarketDisplayRepoConformer> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MarketDisplayRepoConformer {
        // Callers see only the MarketDisplayRepoConformer type, so another implementation could be
        // returned here without changing them.
        return MarketDisplayRepoCacheImpl(application)
    }

}
