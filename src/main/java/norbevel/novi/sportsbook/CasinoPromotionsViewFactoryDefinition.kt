/*
 * Koin definition that builds a CasinoPromotionsViewFactory around a CasinoPromotionsPipeLines.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoPromotionsViewFactory

import org.koin.core.definition.Definition

/**
 * The pipelines are fetched from the current scope, so a CasinoPromotionsPipeLines definition must
 * be registered.
 */
val CasinoPromotionsViewFactoryDefinition: Definition<CasinoPromotionsViewFactory> = {
    CasinoPromotionsViewFactory(get<CasinoPromotionsPipeLines>())
}
