package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.module.Module

/**
 * Registers wearable dependencies into a Koin module when invoked with that module.
 */
class WearablesModule(
    private val application: VelbetecApplication,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Registered as single, so one HuaweiWearManager is shared for the module's lifetime.
        module.single<HuaweiWearManager>(definition = HuaweiWearManagerDefinition(application))
    }
}
