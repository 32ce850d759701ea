/*
 * Koin definition whose lambda builds a CasinoGamesDataFactory with no constructor dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory

import org.koin.core.definition.Definition

val CasinoGamesDataFactoryDefinition: Definition<CasinoGamesDataFactory> = { CasinoGamesDataFactory() }
