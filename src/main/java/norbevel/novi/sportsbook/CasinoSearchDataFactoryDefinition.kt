/*
 * Koin definition whose lambda builds a CasinoSearchDataFactory with no constructor dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoSearchDataFactory

import org.koin.core.definition.Definition

val CasinoSearchDataFactoryDefinition: Definition<CasinoSearchDataFactory> = { CasinoSearchDataFactory() }
