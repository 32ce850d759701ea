/*
 * Builds the app's dependency graph in one place. ModulesModule is a function from Module to Unit,
 * and modulesDefinition hands it out as a Koin ModuleDeclaration; this works because a plain
 * function of Module and a Module-receiver lambda are interchangeable Kotlin types. When Koin
 * loads the module it calls invoke once, and that call only records definitions. Definitions that
 * need the application get the captured instance, while stateless definition objects are shared.
 * Lookups inside a definition run only when that definition is first used, so an entry may depend
 * on one registered further down.
 */
package norbevel.novi.sportsbook

import android.app.ActivityManager
import android.content.Context

import norbevel.novi.sportsbook.data_factories.AddressVerificationDataFactory
import norbevel.novi.sportsbook.data_factories.BetHistoryBetsDataFactory
import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory2
import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import norbevel.novi.sportsbook.data_factories.CountrySelectionBottomSheetDataFactory
import norbevel.novi.sportsbook.data_factories.DailyCouponDataFactory
import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory
import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.data_factories.PreLiveDataFactory
import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.data_factories.PriceBoostManager
import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterInitialDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsDataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.PreLiveCouponEventsV2DataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.SpecialStatsDataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.TeamStatisticsDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.fragments.ShareBetViewModel
import norbevel.novi.sportsbook.fragments.registration.pipelines.AddressVerificationPipeLines
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.sportsbook.fragments.HintConformerProvider
import norbevel.novi.sportsbook.fragments.registration.view_factory.AddressVerificationViewFactory
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationInitialViewFactory
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepFiveViewFactory
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepOneViewFactory
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepThreeViewFactory
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepTwoViewFactory
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ExactScoreManager
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines
import norbevel.novi.sportsbook.storage.market_display.MarketDisplayRepoConformer
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ChatBotViewModel
import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import norbevel.novi.sportsbook.ui.viewmodels.CountrySelectionBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.FireBaseViewModel
import norbevel.novi.sportsbook.ui.viewmodels.FlashBetsBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.ui.viewmodels.HowItWorksViewModel
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import norbevel.novi.sportsbook.ui.viewmodels.KycViewModelMX
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveHorseRacingViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.RedirectionAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SettingsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountMenuBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.LoginViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.PendingWithdrawalsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.SelfExcludeUserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipStateComputationImplConformer
import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UpdateViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.EventOpenBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventFullScreenViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.AddressVerificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.FindAddressViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFiveViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegistrationInitialViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.PlayerStatisticsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.RelatedPlayersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialStatsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamStatisticsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsFiltersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate

import com.appsflyer.AppsFlyerLib

import novi.norbevel.library.account.controllers.GeolocController
import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.core.qualifier.named

// Registers the application's singletons, factories and view models on the given Koin module.
class ModulesModule(
    private val application: VelbetecApplication
) : (Module) -> Unit {
    /**
     * Every definition below is registered on the module passed in, and none of them is created
     * here. Koin builds a "single" lazily on its first lookup and then reuses it for the
     * container's lifetime. A "factory" yields a new instance on every lookup. A "viewModel" is
     * created once per ViewModelStoreOwner and lives as long as that owner's store does.
     * Registering the same type twice without a qualifier may be rejected or may silently replace
     * the first definition, depending on the module's override setting. A new entry for a type
     * already listed here should therefore get a named qualifier.
     */
    override fun invoke(module: Module) {
        // with makes every single, factory and viewModel call below an extension call on this
        // module. Each object passed as definition implements Function2 of Scope,
        // DefinitionParameters and a result, which matches Koin's Definition type, so Koin calls
        // its invoke with the resolving scope and the caller's parameters. Each entry is keyed by
        // the definition's result type plus any qualifier, not by the name of the definition
        // object.
        with(module) {
            // AppsFlyerLib already exposes its own process-wide instance. Wrapping it in single
            // only caches that reference for injection.
            single(definition = AppsFlyerLibDefinition)
            // Definition classes such as this one take the application in their constructor. The
            // object is built here once, and its invoke runs only when the entry is first
            // requested.
            single(definition = AnalyticsTrackerDefinition(application))
            single(definition = NoviAnalyticsDefinition(application))
            // A lambda definition is keyed by its inferred result, here the concrete GA4Analytics.
            // A lookup for a supertype or an interface does not find it unless it is also bound to
            // that type.
            single {
                GA4Analytics(
                    application
                )
            }
            // The system service is fetched once and then reused. The cast throws
            // ClassCastException only if the platform returns another type for ACTIVITY_SERVICE.
            single {
                // The cast also sets the key type, so get<ActivityManager>() resolves to this
                // entry.
                application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            }
            // This is a single, so one handler is shared by everything that injects it. It is not
            // owned by any screen.
            single(definition = PipServiceWebViewHandlerDefinition)
            // Each delegate below is a factory, so every host that injects one gets its own
            // instance and none of them share state.
            factory(definition = ApplyOverrideConfigDelegateFactory)
            factory(definition = NotificationPermissionDelegateActivityProvider)
            factory(definition = OverlayPermissionDelegateActivityDefinition)
            factory(definition = PipServiceDelegateFragmentDefinition)
            factory(definition = EventCancellationDelegateDefinition)
            // This is the activity variant of the cancellation delegate, reachable only with
            // named("EventCancellationActivity"). A plain get() never selects a qualified entry,
            // even when its type matches.
            factory(named(name = "EventCancellationActivity"), definition = EventCancellationDelegateActivityDefinition)
            // This binding is reachable only through named("EventCancellationFragment"). The
            // qualifier string must match the call site character for character, because Koin
            // compares qualifiers by value.
            factory(named(name = "EventCancellationFragment"), definition = EventCancellationDelegateFragmentDefinition)
            // GeolocControllerDefinition builds a new controller on every invoke, so each
            // injection site gets its own GeolocController.
            factory(definition = GeolocControllerDefinition)
            factory(definition = AddRemoveFromCollapsedDelegateDefinition)
            factory(definition = EventOpenBetsDataFactoryDefinition)
            factory(definition = OpenBetsDataFactoryDefinition)
            factory(definition = ClosedBetsDataFactoryDefinition)
            // Each bet controller below is a factory, so two view models that inject the same
            // controller type each receive their own copy and share nothing through it.
            factory(definition = UserOpenBetsControllerDefinition)
            factory(definition = SubmitCashoutControllerDefinition)
            factory(definition = QueryCahsoutDelayControllerDefinition)
            factory(definition = AcknowledgeCashoutBetControllerDefinition)
            factory(definition = RefreshUserBetsControllerDefinition)
            factory(definition = UpdateUserBetsControllerDefinition)
            factory(definition = SearchBetHistoryControllerDefinition)
            // The bet history data factory is fresh on each lookup, like the open and closed bets
            // factories above it.
            factory(definition = BetHistoryBetsDataFactoryDefinition)
            // View model definition objects are built when this line runs, so the application they
            // hold is fixed at registration. A configuration change hands back the existing view
            // model without calling invoke again.
            viewModel(definition = BetHistoryBetsViewModelDefinition(application))
            viewModel(definition = BetHistoryBetsFiltersBottomSheetViewModelDefinition(application))
            viewModel(definition = OpenBetsViewModelDefinition(application))
            viewModel(definition = EventOpenBetsViewModelDefinition(application))
            viewModel(definition = ClosedBetsViewModelDefinition(application))
            viewModel(definition = SplashViewModelDefinition(application))
            // LiveDataFactoryDefinition is a single object, but as a factory entry its invoke is
            // called again on every lookup.
            factory(definition = LiveDataFactoryDefinition)
            // The watch manager and the data factory are required, so resolution fails without
            // their definitions.
            viewModel {
                // Each get() infers its type from the constructor parameter it fills. The lookup
                // runs when the owner first requests this view model.
                LivePageViewModel(
                    application = application,
                    huaweiWearManager = get(),
                    dataFactory = get()
                )
            }
            // This is a factory, so every lookup of PreLiveDataFactory creates a separate instance
            // and no two consumers share its state.
            factory {
                PreLiveDataFactory()
            }
            viewModel {
                PreLivePageViewModel(
                    application = application,
                    dataFactory = get()
                )
            }
            viewModel {
                PreLiveHorseRacingViewModel(
                    application = application,
                    dataFactory = get()
                )
            }
            // This is a single, so price boost state is shared application-wide across bet slip
            // and event screens.
            single {
                PriceBoostManager()
            }
            factory {
                // The positional get() takes its type from the only constructor parameter of
                // BetSlipDataFactory2 and is resolved anew for each instance. If that type is
                // bound as a single, all instances share one object.
                BetSlipDataFactory2(get())
            }
            viewModel {
                // A binding that cannot be resolved shows up only here, when a screen first asks
                // for this view model, not when the module loads.
                BetSlipViewModel(
                    application = application,
                    dataFactory2 = get()
                )
            }
            viewModel {
                // Needs nothing from the container, so creating it involves no lookup that could
                // fail.
                BetSlipActionsViewModel(
                    application = application
                )
            }
            factory {
                DailyCouponDataFactory()
            }
            factory {
                // Without a type argument, this entry is keyed by the concrete
                // ShareBetSlipStateComputationImplConformer, and only a lookup of that class finds
                // it.
                ShareBetSlipStateComputationImplConformer()
            }
            // The explicit type argument keys this entry by the HintConformer interface.
            // get<HintConformerProvider>() finds nothing, while get<HintConformer>() returns a new
            // HintConformerProvider.
            factory<HintConformer> {
                HintConformerProvider()
            }
            viewModel {
                // Both daily coupon view models make the same two lookups, and each get() is
                // resolved separately for every view model instance.
                DailyCouponPageViewModel(
                    application = application,
                    dataFactory = get(),
                    addRemoveFromCollapsedDelegate = get()
                )
            }
            viewModel {
                // This uses the same lookups as the page view model above, but it is a separate
                // entry keyed by its own class. An owner that holds both view models gets two
                // separately resolved sets of dependencies.
                DailyCouponPreLivePageViewModel(
                    application = application,
                    dataFactory = get(),
                    addRemoveFromCollapsedDelegate = get()
                )
            }
            viewModel {
                // The view models from here down to UpdateViewModel do no container lookups; they
                // only pass the application as the parameter app.
                SettingsViewModel(
                    app = application
                )
            }
            viewModel {
                // shareBetSlipStateComputation is resolved from the container, by the type that
                // parameter declares, each time a HomeViewModel is created.
                HomeViewModel(
                    application = application,
                    shareBetSlipStateComputation = get()
                )
            }
            viewModel {
                LoginViewModel(
                    app = application
                )
            }
            viewModel {
                PendingWithdrawalsViewModel(
                    app = application
                )
            }
            viewModel {
                SelfExcludeUserViewModel(
                    app = application
                )
            }
            viewModel {
                UpdateViewModel(
                    app = application
                )
            }
            viewModel(definition = WebViewModelDefinition(application))
            viewModel(definition = PushViewModelDefinition(application))
            viewModel(definition = FireBaseViewModelDefinition(application))
            // Unlike most data factory definitions here, this one is constructed with the
            // application.
            factory(definition = RegisterDataFactoryDefinition(application))
            viewModel(definition = RegisterViewModelDefinition(application))
            // Each registration step repeats one shape. The data factory and the view factory are
            // factories, fresh on each lookup. The pipelines are a single kept for the container's
            // lifetime, and the view model is kept per owner. Whatever the pipelines hold
            // therefore survives leaving and re-entering a step, while the data and view factories
            // start clean for each consumer.
            factory(definition = RegisterStepOneDataFactoryDefinition)
            single(definition = RegistrationStepOnePipeLinesDefinition)
            factory(definition = RegistrationStepOneViewFactoryDefinition)
            viewModel(definition = RegisterStepOneViewModelDefinition(application))
            // The order of entries within a step varies but does no harm, because lookups happen
            // at creation time, after the whole module is loaded.
            single(definition = RegistrationStepTwoPipeLinesDefinition)
            factory(definition = RegistrationStepTwoViewFactoryDefinition)
            factory(definition = RegisterStepTwoDataFactoryDefinition)
            viewModel(definition = RegisterStepTwoViewModelDefinition(application))
            factory(definition = RegisterStepThreeDataFactoryDefinition)
            single(definition = RegistrationStepThreePipeLinesDefinition)
            factory(definition = RegistrationStepThreeViewFactoryDefinition)
            viewModel(definition = RegisterStepThreeViewModelDefinition(application))
            // Step four registers only a data factory and a view model, with no pipelines or view
            // factory entries.
            factory(definition = RegisterStepFourDataFactoryDefinition)
            viewModel(definition = RegisterStepFourViewModelFactory(application))
            // Step five's pipelines, view factory and data factory are registered here, while its
            // view model comes later, after the initial step's entries. Position in this block
            // does not affect resolution.
            single(definition = RegistrationStepFivePipeLinesProvider)
            factory(definition = RegistrationStepFiveViewFactoryProvider)
            factory(definition = RegisterStepFiveDataFactoryProvider)
            // This entry is registered among step five's entries, but its position carries no
            // meaning for Koin.
            viewModel(definition = VerificationViewModelProvider(application))
            // Address verification follows the same step shape: view and data factories fresh on
            // each lookup, pipelines as a single and a view model per owner.
            factory(definition = AddressVerificationViewFactoryProvider)
            factory(definition = AddressVerificationDataFactoryProvider)
            single(definition = AddressVerificationPipeLinesProvider)
            viewModel(definition = AddressVerificationViewModelProvider(application))
            factory(definition = RegistrationInitialViewFactoryProvider)
            factory(definition = RegisterInitialDataFactoryProvider)
            single(definition = RegistrationPipeLinesProvider)
            // RegistrationPipeLines is a single, so the initial registration screen reuses one
            // pipeline instance across view model recreations.
            viewModel(definition = RegistrationInitialViewModelProvider(application))
            // Step five's view model, paired with the pipelines, view factory and data factory
            // registered above.
            viewModel(definition = RegisterStepFiveViewModelProvider(application))
            viewModel(definition = FindAddressViewModelProvider(application))
            // Two bet radio view models are registered here, with their data factory and
            // controllers below as factories. Only the service delegate further down is shared as
            // a single.
            viewModel(definition = BetRadioViewModelProvider(application))
            viewModel(definition = BetRadioZenDeskChatViewModelDefinition(application))
            viewModel(definition = LimitsViewModelDefinition(application))
            factory(definition = LimitsDataFactoryDefinition)
            factory(definition = BetRadioDataFactoryDefinition)
            // The service and playing-now controllers are factories, so each consumer holds its
            // own controller instance.
            factory(definition = BetRadioServiceControllerDefinition)
            factory(definition = BetRadioPlayingNowControllerDefinition)
            // This is a single built on the application context, so one service delegate survives
            // every screen that uses it.
            single(definition = BetRadioServiceDelegateDefinition(application))
            // Search, edit coupon, horse event and live notification each register a data factory
            // as a factory, next to a view model kept per owner.
            factory(definition = SearchDataFactoryDefinition)
            viewModel(definition = SearchViewModelDefinition(application))
            factory(definition = EditCouponDataFactoryDefinition)
            viewModel(definition = EditCouponViewModelDefinition(application))
            factory(definition = HorseEventDataFactoryDefinition)
            viewModel(definition = HorseEventViewModelDefinition(application))
            factory(definition = LiveNotificationDataFactoryDefinition)
            viewModel(definition = LiveNotificationViewModelDefinition(application))
            // This is a single, so ExactScoreManager state persists across screens until the Koin
            // container is stopped.
            single(definition = ExactScoreManagerDefinition)
            // This event data factory definition captures the application, while the prelive one
            // below is an object and does not.
            factory(definition = LiveEventDataFactoryDefinition(application))
            factory(definition = PreliveEventDataFactoryDefinition)
            // The event and in-play controllers are factories, so each lookup gets a new
            // controller and each screen's controller is separate.
            factory(definition = EventControllerDefinition)
            factory(definition = LiveEventInPlayControllerDefinition)
            // This is a single tied to the application context, so every consumer sees the same
            // repository instance.
            single(definition = MarketDisplayRepoConformerDefinition(application))
            // The three event page view models are each kept per owner. Any single they resolve is
            // the same object for all three, while each factory lookup yields a new instance.
            viewModel(definition = LiveEventPageViewModelDefinition(application))
            viewModel(definition = LiveEventFullScreenViewModelDefinition(application))
            viewModel(definition = PreliveEventPageViewModelDefinition(application))
            // In the Novileague entries, totals, main, main questions and champ each pair a data
            // factory with a view model, and every data factory lookup creates a fresh instance.
            viewModel(definition = NovileagueContainerViewModelDefinition(application))
            factory(definition = NoviLeagueTotalsDataFactoryDefinition)
            viewModel(definition = NovileagueTotalsViewModelDefinition(application))
            factory(definition = NoviLeagueMainDataFactoryDefinition)
            viewModel(definition = NoviLeagueMainViewModelDefinition(application))
            factory(definition = HistoryQuestionDataFactoryDefinition)
            viewModel(definition = HowItWorksViewModelDefinition(application))
            viewModel(definition = GiftCharityViewModelDefinition(application))
            factory(definition = NoviLeagueMainQuestionsDataFactoryDefinition)
            viewModel(definition = NoviLeagueMainQuestionsViewModelDefinition(application))
            viewModel(definition = RelatedMatchViewModelDefinition(application))
            factory(definition = NoviLeagueChampDataFactoryDefinition)
            // The champ data factory and its questions view model close the Novileague entries.
            // The view model's definition captures the application, while the data factory's
            // definition is an object.
            viewModel(definition = NoviLeagueChampQuestionsViewModelDefinition(application))
            // This single comes from an object definition that captures no application, in the
            // same form as the pipelines and ExactScoreManager entries.
            single(definition = UserCookieSingletonDefinition)
            factory(definition = UserDataFactoryDefinition)
            viewModel(definition = UserViewModelDefinition(application))
            factory(definition = WithdrawalDataFactoryDefinition)
            // CasinoHistoryDataFactoryDefinition returns a new factory on every call and ignores
            // scope and parameters, so this entry never triggers further lookups.
            factory(definition = CasinoHistoryDataFactoryDefinition)
            viewModel(definition = WithdrawalViewModelDefinition(application))
            viewModel(definition = ForgotPasswordViewModelDefinition(application))
            viewModel(definition = ZenDeskChatViewModelDefinition(application))
            viewModel(definition = ZendDeskRateViewModelDefinition(application))
            // It is listed before the data factory it needs. This works because
            // InboxViewModelDefinition calls scope.get only when a view model is created, which is
            // after every entry here has been registered.
            viewModel(definition = InboxViewModelDefinition(application))
            factory(definition = InboxMessageDataFactoryDefinition)
            // Partial cash out registers a view model kept per owner and a data factory that is
            // fresh on each lookup, with the view model listed first.
            viewModel(definition = PartialCashOutViewModelDefinition(application))
            factory(definition = PartialCashOutDataFactoryDefinition)
            // This view model takes no application, unlike the others. It is still scoped per
            // owner by the viewModel DSL.
            viewModel(definition = PartialCashoutListenersViewModelDefinition)
            // The coupon events V2 pair follows the same shape of a factory data source plus a
            // view model.
            factory(definition = PreLiveCouponEventsV2DataFactoryDefinition)
            viewModel(definition = PreLiveCouponEventsV2ViewModelDefinition(application))
            // CompetitionSingleViewModelDefinition ignores scope and parameters, so this view
            // model needs no other entry.
            viewModel(definition = CompetitionSingleViewModelDefinition(application))
            viewModel(definition = ShareBetViewModelDefinition(application))
            // The user menu data factory is fresh on each lookup, and the two menu view models
            // below are each kept per owner.
            factory(definition = UserMenuDataFactoryDefinition)
            viewModel(definition = UserMenuViewModelDefinition(application))
            viewModel(definition = AccountMenuBottomSheetViewModelDefinition(application))
            // The market tuner, redirection, country selection, chat bot and flash bets entries
            // are all view models kept per owner or factories fresh on each lookup, and none of
            // them adds a single.
            viewModel(definition = MarketTunerViewModelDefinition(application))
            viewModel(definition = RedirectionAppViewModelDefinition(application))
            factory(definition = CountrySelectionBottomSheetDataFactoryDefinition)
            viewModel(definition = CountrySelectionBottomSheetViewModelDefinition(application))
            viewModel(definition = ChatBotViewModelDefinition(application))
            viewModel(definition = FlashBetsBottomSheetViewModelDefinition(application))
            // KycViewModelMX is registered before KycDataFactoryMX, which does not matter because
            // lookups run at creation.
            viewModel(definition = KycViewModelMXDefinition(application))
            factory(definition = KycDataFactoryMXDefinition)
            // Team, special and player statistics each pair a data factory with a view model,
            // while the two bottom sheet view models have no data factory entry here.
            factory(definition = TeamStatisticsDataFactoryDefinition)
            viewModel(definition = TeamStatisticsViewModelDefinition(application))
            factory(definition = SpecialStatsDataFactoryDefinition)
            viewModel(definition = SpecialStatsViewModelDefinition(application))
            // The special competition and related players bottom sheets are view models kept per
            // owner, like the statistics screens.
            viewModel(definition = SpecialCompetitionBottomSheetViewModelDefinition(application))
            viewModel(definition = PlayerStatisticsViewModelDefinition(application))
            factory(definition = PlayerStatisticsDataFactoryDefinition)
            viewModel(definition = RelatedPlayersBottomSheetViewModelDefinition(application))
        }
    }
}

/**
 * The module body that registers the application's singletons, factories and view models, for Modules.
 */
fun modulesDefinition(application: VelbetecApplication): ModuleDeclaration = ModulesModule(application)
