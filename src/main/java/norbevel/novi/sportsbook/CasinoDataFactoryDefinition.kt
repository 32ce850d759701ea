/*
 * Koin definition whose lambda builds a CasinoDataFactory with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory

import org.koin.core.definition.Definition

val CasinoDataFactoryDefinition: Definition<CasinoDataFactory> = { CasinoDataFactory() }
