/*
 * Module body that registers the wearable manager. WearablesModule holds the application and, when
 * Koin applies it to a Module, declares HuaweiWearManager as a single built by
 * HuaweiWearManagerDefinition.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

class WearablesModule(
    private val application: VelbetecApplication,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Declared with single, so the scope builds the manager once and shares that instance with
        // every later request.
        module.single<HuaweiWearManager>(definition = HuaweiWearManagerDefinition(application))
    }
}

/**
 * The module body that registers the wearable managers, for Modules.
 */
fun wearablesDefinition(application: VelbetecApplication): ModuleDeclaration = WearablesModule(application)
