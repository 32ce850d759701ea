/*
 * Constructing Modules builds four Koin modules at once, each from a declaration function given
 * the application; none is created at start, and with override false a duplicate definition is
 * rejected instead of replacing the earlier one.
 */
package norbevel.novi.sportsbook

import org.koin.dsl.module

class Modules(application: VelbetecApplication) {
    val modules = module(createdAtStart = false, override = false, moduleDeclaration = modulesDefinition(application))
    val casinoModule =
        module(createdAtStart = false, override = false, moduleDeclaration = casinoModuleDefinition(application))
    val wearables = module(createdAtStart = false, override = false, moduleDeclaration = wearablesDefinition(application))
    val composable = module(createdAtStart = false, override = false, moduleDeclaration = composableDefinition(application))
}
