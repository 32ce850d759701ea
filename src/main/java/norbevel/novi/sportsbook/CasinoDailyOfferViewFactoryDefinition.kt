/*
 * Koin definition that builds a CasinoDailyOfferViewFactory around a CasinoDailyOfferPipeLines.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoDailyOfferViewFactory

import org.koin.core.definition.Definition

/**
 * The pipelines come from the resolving scope, so resolution fails unless a
 * CasinoDailyOfferPipeLines definition is reachable.
 */
val CasinoDailyOfferViewFactoryDefinition: Definition<CasinoDailyOfferViewFactory> = {
    CasinoDailyOfferViewFactory(get<CasinoDailyOfferPipeLines>())
}
