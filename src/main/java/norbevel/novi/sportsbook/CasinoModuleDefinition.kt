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
import org.koin.core.qualifier.named

class CasinoModuleDefinition(private val application: VelbetecApplication) : (Module) -> Unit {
    // Registers the casino view models and factories; pipelines are shared singletons.
    override fun invoke(module: Module) {

        // params.get() resolves by type from the values passed at injection time. Callers must
        // supply a matching parameter, or resolution throws when the view model is requested.
        module.viewModel { params ->
            CasinoGameViewModel(
                application,
                get(named(name = "LivecasinoRepository")),
                get(named(name = "DynamicMenuRepository")),
                get(named(name = "RemoteConfig")),
                params.get(),
                get()
            )
        }

        // Named qualifiers must match their registration strings exactly; a mismatch fails only at
        // runtime, when this view model is first requested.
        module.viewModel { params ->
            CasinoAppViewModel(
                application,
                get(named(name = "CasinoRepository")),
                get<MainEventBus>(),
                get(named(name = "DynamicMenuRepository")),
                get(named(name = "MyCasinoService")),
                get(named(name = "JackpotLiveSocketManager")),
                get(named(name = "RemoteConfig")),
                params.get(),
                get()
            )
        }

        // A factory builds a fresh instance on every lookup, so each caller gets its own data
        // factory, bound to the parameter it passes.
        module.factory<CasinoDataFactory> { params ->
            CasinoDataFactory(
                params.get(),
                get(named(name = "CasinoRepository")),
            )
        }

        // The provider data source is looked up with getOrNull, so this view model still builds
        // when nothing is registered under that qualifier.
        module.viewModel {
            CasinoViewModel(
                application,
                get(),
                get(),
                getOrNull(named(name = CasinoSearchVm.providerDataSourceQualifier))
            )
        }

        module.factory<CasinoGamesDataFactory> { params ->
            CasinoGamesDataFactory(
                params.get(),
                get(named(name = "CasinoRepository")),
            )
        }

        // it.get() is the same as params.get(): the one injected parameter is required.
        module.viewModel {
            CasinoFlatGamesViewModel(
                application,
                get(named(name = "CasinoRepository")),
                get(named(name = "MyCasinoRepository")),
                get(named(name = "AppApiRepository")),
                it.get()
            )
        }

        module.viewModel { params ->
            LiveCasinoViewModel(
                application,
                get(),
                get(named(name = "LivecasinoRepository")),
                get(named(name = "JackpotSocketManager")),
                get(),
                params.get()
            )
        }

        module.viewModel {
            NoviladiesViewModel(
                application,
                get(named(name = "CasinoRepository")),
                get(named(name = "MyCasinoRepository")),
                get(named(name = "AppApiRepository")),
                it.get()
            )
        }

        // Takes no injected parameters, so every instance is built only from registered
        // dependencies.
        module.factory {
            CasinoSearchDataFactory(
                get(named(name = "CasinoRepository")),
            )
        }


        module.viewModel { params ->
            CasinoSearchViewModel(
                application,
                params.get(),
                get(),
                getOrNull(named(name = CasinoSearchVm.providerDataSourceQualifier)),
                get(),
            )
        }

        module.factory<ProvidersBottomSheetDataFactory> { params ->
            ProvidersBottomSheetDataFactory(
                params.get(),
                get(named(name = "CasinoRepository")),
            )
        }


        // getOrNull makes the qualified data source optional: with no definition under that
        // qualifier the view model receives null instead of failing resolution.
        module.viewModel { params ->
            ProvidersBottomSheetViewModel(
                application,
                get(),
                getOrNull(named(name = ProvidersBottomSheetVM.dataSourceQualifier)),
                params.get()
            )
        }

        // getOrNull takes the first parameter as optional, so callers may pass null there; the
        // last parameter is still required and must follow it in the same position.
        module.viewModel { params ->
            CasinoSkillzViewModel(
                application,
                get(named(name = "CasinoRepository")),
                params.getOrNull(),
                params.get()
            )
        }

        module.viewModel { params ->
            BingoMainViewModel(
                application,
                get(named(name = "BingoRepository")),
                params.get()
            )
        }

        // Created lazily, on first lookup, and kept for the module's lifetime. With override
        // false, a second definition of the same type is rejected rather than silently replacing
        // this one, so the calendar view factory and view model always see one shared pipeline.
        module.single(createdAtStart = false, override = false) {
            CasinoCalendarPipeLines(
                get(named(name = "CasinoRepository")),
                get(named(name = "MyCasinoRepository")),
                get(named(name = "BingoRepository"))
            )
        }

        // The unqualified get() resolves to the single CasinoCalendarPipeLines registered above,
        // so every view factory shares that pipeline's state.
        module.factory {
            CasinoCalendarViewFactory(
                get(),
                get(named(name = "CasinoRepository")),
            )
        }

        // Four unqualified dependencies are resolved by type. Each type must have exactly one
        // unqualified definition, or resolution becomes ambiguous or fails.
        module.viewModel { params ->
            CasinoCalendarViewModel(
                application,
                get(),
                get(),
                get(),
                get(),
                params.get(),
            )
        }

        module.single(createdAtStart = false, override = false) {
            CasinoRoadMapPipeLines(
                get(named(name = "CasinoRepository")),
                get(named(name = "BingoRepository"))
            )
        }

        // Both arguments are resolved by type alone, which ties this factory to whatever single
        // definition exists for each.
        module.factory {
            CasinoRoadMapViewFactory(
                get(),
                get()
            )
        }

        module.viewModel { params ->
            CasinoRoadMapViewModel(
                application,
                get(),
                get(),
                params.get()
            )
        }

        // Same lazy, non-overridable singleton rule as the other pipelines; the short-term view
        // factory and view model share it.
        module.single(createdAtStart = false, override = false) {
            ShortTermPipeLines(
                get(named(name = "CasinoRepository")),
                get(named(name = "BingoRepository"))

            )
        }

        module.factory {
            CasinoShortTermPromViewFactory(
                get(),
                get(),
                get()
            )
        }

        module.viewModel { params ->
            ShortTermViewModel(
                application,
                get(),
                get(),
                get(),
                get(),
                params.get()
            )
        }

        // The promotions pipeline is also lazy and cannot be overridden; CasinoPromotionsViewModel
        // resolves it by type.
        module.single(createdAtStart = false, override = false) {
            CasinoPromotionsPipeLines(
                get(named(name = "CasinoRepository")),
                get(named(name = "MyCasinoRepository")),
                get(named(name = "BingoRepository"))
            )
        }

        module.factory {
            CasinoPromotionsViewFactory(
                get(),
                get(named(name = "BingoRepository")),
            )
        }

        // The injected parameter sits third in the argument list, but params.get() still resolves
        // it by type.
        module.viewModel { params ->
            CasinoPromotionsViewModel(
                application,
                get(),
                get(),
                params.get(),
                get(),
            )
        }

        // Depends only on the casino repository, so creating it never requires the bingo or
        // my-casino repositories to be registered.
        module.single(createdAtStart = false, override = false) {
            CasinoDailyOfferPipeLines(get(named(name = "CasinoRepository")))
        }

        module.factory {
            CasinoDailyOfferViewFactory(
                get(),
            )
        }

        // Mixes the shared pipeline, resolved by type, with a direct repository lookup by name;
        // both must be registered before this view model is requested.
        module.viewModel { params ->
            CasinoDailyOfferViewModel(
                application,
                get(),
                get(),
                get(named(name = "CasinoRepository")),
                params.get(),
            )
        }
    }
}
