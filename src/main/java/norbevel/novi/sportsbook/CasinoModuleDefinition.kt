/*
 * Registers the casino feature's dependencies in a Koin module, with each call in invoke adding
 * one definition: screen view models built from the application, plus data factories, view
 * factories and pipelines. The class is itself a function that takes a Module, so an instance fits
 * where Koin expects a ModuleDeclaration, its module-receiver lambda; the top-level
 * casinoModuleDefinition returns it typed that way. Nothing is built while invoke runs, because
 * Koin creates each instance only when something resolves it.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory
import norbevel.novi.sportsbook.data_factories.casino.CasinoSearchDataFactory
import norbevel.novi.sportsbook.data_factories.casino.ProvidersBottomSheetDataFactory
import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines
import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.BingoMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoCalendarViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoDailyOfferViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoFlatGamesViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoPromotionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoRoadMapViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSkillzViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.LiveCasinoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.NoviladiesViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ProvidersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ShortTermViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoCalendarViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoDailyOfferViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoPromotionsViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoRoadMapViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoShortTermPromViewFactory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.core.qualifier.named

/**
 * Holds the application only to pass it into each view model definition; the data and view factory
 * definitions are passed as plain values without it.
 */
class CasinoModuleDefinition(private val application: VelbetecApplication) : (Module) -> Unit {
    // Registers the casino view models and factories; pipelines are shared singletons.
    override fun invoke(module: Module) {

        // A viewModel registration is resolved through Android's ViewModel mechanism, so one
        // instance is kept per owner rather than one per lookup.
        module.viewModel(definition = CasinoGameViewModelDefinition(application))

        module.viewModel(definition = CasinoAppViewModelDefinition(application))

        // factory builds a new instance on every lookup, and the explicit type argument binds it
        // under CasinoDataFactory, so consumers must request exactly that type.
        module.factory<CasinoDataFactory>(definition = CasinoDataFactoryDefinition)

        module.viewModel(definition = CasinoViewModelDefinition(application))

        module.factory<CasinoGamesDataFactory>(definition = CasinoGamesDataFactoryDefinition)

        module.viewModel(definition = CasinoFlatGamesViewModelDefinition(application))

        module.viewModel(definition = LiveCasinoViewModelDefinition(application))

        module.viewModel(definition = NoviladiesViewModelDefinition(application))

        // With no type argument, the binding type is inferred from what the definition returns,
        // unlike the data factories registered above.
        module.factory(definition = CasinoSearchDataFactoryDefinition)


        module.viewModel(definition = CasinoSearchViewModelDefinition(application))

        module.factory<ProvidersBottomSheetDataFactory>(definition = ProvidersBottomSheetDataFactoryDefinition)


        module.viewModel(definition = ProvidersBottomSheetViewModelDefinition(application))

        module.viewModel(definition = CasinoSkillzViewModelDefinition(application))

        module.viewModel(definition = BingoMainViewModelDefinition(application))

        // createdAtStart = false keeps this singleton lazy, built on first lookup and then shared
        // by every consumer; override = false makes a second definition of the same type fail
        // rather than silently replace this one.
        module.single(createdAtStart = false, override = false, definition = CasinoCalendarPipeLinesDefinition)

        // View factories are factories, so each consumer that resolves one gets a fresh instance
        // while the pipeline singleton above stays shared.
        module.factory(definition = CasinoCalendarViewFactoryDefinition)

        // Each promotion-style screen repeats the same trio of pipeline single, view factory and
        // view model; the order only groups them, since Koin resolves dependencies at lookup time.
        module.viewModel(definition = CasinoCalendarViewModelDefinition(application))

        module.single(createdAtStart = false, override = false, definition = CasinoRoadMapPipeLinesDefinition)

        module.factory(definition = CasinoRoadMapViewFactoryDefinition)

        module.viewModel(definition = CasinoRoadMapViewModelDefinition(application))

        module.single(createdAtStart = false, override = false, definition = ShortTermPipeLinesDefinition)

        module.factory(definition = CasinoShortTermPromViewFactoryDefinition)

        module.viewModel(definition = ShortTermViewModelDefinition(application))

        module.single(createdAtStart = false, override = false, definition = CasinoPromotionsPipeLinesDefinition)

        module.factory(definition = CasinoPromotionsViewFactoryDefinition)

        module.viewModel(definition = CasinoPromotionsViewModelDefinition(application))

        module.single(createdAtStart = false, override = false, definition = CasinoDailyOfferPipeLinesDefinition)

        module.factory(definition = CasinoDailyOfferViewFactoryDefinition)

        // Same trio for the daily offer, closing the list; a new screen adds its definitions to
        // this method in the same way.
        module.viewModel(definition = CasinoDailyOfferViewModelDefinition(application))
    }
}

/**
 * The module body that registers the casino view models, factories and pipelines, for Modules.
 */
fun casinoModuleDefinition(application: VelbetecApplication): ModuleDeclaration = CasinoModuleDefinition(application)
