/*
 * Koin definition whose lambda builds a CasinoDailyOfferPipeLines with no constructor
 * dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines

import org.koin.core.definition.Definition

val CasinoDailyOfferPipeLinesDefinition: Definition<CasinoDailyOfferPipeLines> = { CasinoDailyOfferPipeLines() }
