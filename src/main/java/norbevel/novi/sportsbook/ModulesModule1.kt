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
import org.koin.core.qualifier.named

// Registers the application's singletons, factories and view models on the given Koin module.
class ModulesModule1(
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
        with(module) {
            // AppsFlyerLib already exposes its own process-wide instance. Wrapping it in single
            // only caches that reference for injection.
            single {
                AppsFlyerLib.getInstance()
            }
            single {
                AnalyticsTracker(
                    application
                )
            }
            single {
                NoviAnalytics(
                    application
                )
            }
            single {
                GA4Analytics(
                    application
                )
            }
            // The system service is fetched once and then reused. The cast throws
            // ClassCastException only if the platform returns another type for ACTIVITY_SERVICE.
            single {
                application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            }
            // This is a single, so one handler is shared by everything that injects it. It is not
            // owned by any screen.
            single() {
                PipServiceWebViewHandler()
            }
            // Each delegate below is a factory, so every host that injects one gets its own
            // instance and none of them share state.
            factory {
                ApplyOverrideConfigDelegate()
            }
            factory {
                NotificationPermissionDelegateActivity()
            }
            factory {
                OverlayPermissionDelegateActivity()
            }
            factory {
                PipServiceDelegateFragment()
            }
            // This is the unqualified binding for the delegate. A plain get() or inject() without
            // a qualifier resolves to this one and not to the named ones below. Its dependency is
            // looked up with getOrNull, so a missing definition passes null as act instead of
            // failing the whole lookup.
            factory() {
                EventCancellationDelegate(
                    act = this.getOrNull()
                )
            }
            // This binding is reachable only by asking for named("EventCancellationActivity")
            // exactly. A misspelt name at the call site fails resolution instead of falling back
            // to the unqualified binding. It builds the same delegate as the other two, so each
            // qualifier still yields a separate new instance per lookup.
            factory(named(name = "EventCancellationActivity")) {
                EventCancellationDelegate(
                    act = this.getOrNull()
                )
            }
            // This binding is reachable only through named("EventCancellationFragment"). The
            // qualifier string must match the call site character for character, because Koin
            // compares qualifiers by value.
            factory(named(name = "EventCancellationFragment")) {
                EventCancellationDelegate(
                    act = this.getOrNull()
                )
            }
            // The controller's dependency uses get(), so resolution fails if it is missing. A new
            // controller is built on each lookup.
            factory() {
                GeolocController(
                    get()
                )
            }
            factory() {
                AddRemoveFromCollapsedDelegate()
            }
            // pm is resolved with get() and is therefore required. A missing definition throws
            // when this factory runs, not at startup.
            factory {
                EventOpenBetsDataFactory(
                    pm = this.get()
                )
            }
            factory {
                OpenBetsDataFactory()
            }
            factory {
                ClosedBetsDataFactory()
            }
            // The user-bets controllers are factories. Each consumer gets an independent instance,
            // and each one requires its constructor dependency through get().
            factory {
                UserOpenBetsController(
                    get()
                )
            }
            factory {
                SubmitCashoutController(
                    get()
                )
            }
            factory {
                QueryCahsoutDelayController(
                    get()
                )
            }
            factory() {
                AcknowledgeCashoutBetController(
                    get()
                )
            }
            factory {
                RefreshUserBetsController(
                    get()
                )
            }
            factory {
                UpdateUserBetsController(
                    get()
                )
            }
            factory {
                SearchBetHistoryController(
                    get()
                )
            }
            factory {
                BetHistoryBetsDataFactory()
            }
            // The filters bottom sheet model is constructed directly here, not resolved through
            // Koin. It is therefore a separate object from the
            // BetHistoryBetsFiltersBottomSheetViewModel registered just below, and it is not owned
            // by any ViewModelStore. datafactory and the bottom sheet's argument use get(), which
            // throws if BetHistoryBetsDataFactory is not registered. Both controllers use
            // getOrNull and may arrive as null.
            viewModel {
                BetHistoryBetsViewModel(
                    app = application,
                    datafactory = get(),
                    updateBetsController = this.getOrNull(),
                    searchBetHistoryController = this.getOrNull(),
                    bottomSheetViewModel = BetHistoryBetsFiltersBottomSheetViewModel(
                        application,
                        get()
                    )
                )
            }
            viewModel {
                BetHistoryBetsFiltersBottomSheetViewModel(
                    app = application,
                    betHistoryFactory = get()
                )
            }
            // Both controllers are optional lookups, and null is passed when either one is
            // unresolvable. dataFactory uses get() and makes creation fail if OpenBetsDataFactory
            // is missing.
            viewModel {
                OpenBetsViewModel(
                    app = application,
                    updateUserBetsController = this.getOrNull(),
                    refreshUserBetsController = this.getOrNull(),
                    dataFactory = get()
                )
            }
            viewModel {
                EventOpenBetsViewModel(
                    app = application,
                    dataFactory = get()
                )
            }
            // refreshUserBetsController may be null for the same reason. dataFactory is required,
            // and resolution throws without it.
            viewModel {
                ClosedBetsViewModel(
                    app = application,
                    refreshUserBetsController = this.getOrNull(),
                    dataFactory = get()
                )
            }
            viewModel {
                SplashViewModel(
                    app = application
                )
            }
            factory {
                LiveDataFactory()
            }
            // Every dependency except the application is resolved with getOrNull. The view model
            // is therefore created even when the repository, scope, data factory or controller
            // factory has no definition, and each of those arguments is then null.
            viewModel {
                LivePageViewModel(
                    app = application,
                    homeScreenRepository = this.getOrNull(),
                    coroutineScope = this.getOrNull(),
                    dataFactory = this.getOrNull(),
                    inPlayControllerFactory = this.getOrNull()
                )
            }
            factory {
                PreLiveDataFactory()
            }
            viewModel {
                PreLivePageViewModel(
                    app = application,
                    dataFactory = this.getOrNull()
                )
            }
            // This view model takes a runtime parameter. Callers must supply it through
            // parametersOf, and the destructuring reads the first parameter as a nullable
            // (Context) -> String. If nothing is passed, the destructuring throws when the first
            // component is read. Passing an explicit null is allowed.
            viewModel { (callMethod:Function1<Context, String>?) ->
                PreLiveHorseRacingViewModel(
                    app = application,
                    callbackMethod = callMethod
                )
            }
            // This is a single, so price boost state is shared application-wide across bet slip
            // and event screens.
            single {
                PriceBoostManager()
            }
            factory { ->
                BetSlipDataFactory2()
            }
            // Both dependencies are optional lookups. If EventController or BetSlipDataFactory2
            // cannot be resolved, the view model receives null instead of failing to build.
            viewModel {
                BetSlipViewModel(
                    app = application,
                    eventController = this.getOrNull(),
                    dataFactory = this.getOrNull()
                )
            }
            viewModel {
                BetSlipActionsViewModel(
                    app = application,
                    coroutineScope = this.getOrNull()
                )
            }
            factory {
                DailyCouponDataFactory()
            }
            factory {
                ShareBetSlipStateComputationImplConformer()
            }
            viewModel {
                DailyCouponPageViewModel(
                    app = application
                )
            }
            viewModel {
                DailyCouponPreLivePageViewModel(
                    app = application
                )
            }
            viewModel {
                SettingsViewModel(
                    app = application
                )
            }
            viewModel {
                HomeViewModel(
                    app = application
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
            viewModel {
                WebViewModel(
                    app = application
                )
            }
            viewModel {
                PushViewModel(
                    app = application
                )
            }
            viewModel {
                FireBaseViewModel(
                    app = application
                )
            }
            factory {
                RegisterDataFactory(
                    application
                )
            }
            viewModel {
                RegisterViewModel(
                    app = application
                )
            }
            factory {
                RegisterStepOneDataFactory()
            }
            single {
                RegistrationStepOnePipeLines()
            }
            factory {
                RegistrationStepOneViewFactory()
            }
            // The pipeline is a single, so every step-one view model shares one
            // RegistrationStepOnePipeLines for the container's lifetime. Any state the pipeline
            // keeps outlives the screen and any individual view model. getOrNull makes the
            // pipeline optional at construction.
            viewModel {
                RegisterStepOneViewModel(
                    app = application,
                    pipeline = this.getOrNull()
                )
            }
            single {
                RegistrationStepTwoPipeLines()
            }
            factory {
                RegistrationStepTwoViewFactory()
            }
            factory {
                RegisterStepTwoDataFactory()
            }
            // This view model shares the step-two pipeline single in the same way. The parameter
            // is spelt pipeline here.
            viewModel {
                RegisterStepTwoViewModel(
                    app = application,
                    pipeline = this.getOrNull()
                )
            }
            factory {
                RegisterStepThreeDataFactory()
            }
            single {
                RegistrationStepThreePipeLines()
            }
            factory {
                RegistrationStepThreeViewFactory()
            }
            // The parameter name is pipeLine, with a capital L, unlike the other steps, so a named
            // argument must match that spelling. The pipeline object is the shared step-three
            // single.
            viewModel {
                RegisterStepThreeViewModel(
                    app = application,
                    pipeLine = this.getOrNull()
                )
            }
            factory {
                RegisterStepFourDataFactory()
            }
            viewModel {
                RegisterStepFourViewModel(
                    app = application
                )
            }
            single {
                RegistrationStepFivePipeLines()
            }
            factory {
                RegistrationStepFiveViewFactory()
            }
            factory {
                RegisterStepFiveDataFactory()
            }
            viewModel {
                VerificationViewModel(
                    app = application
                )
            }
            factory {
                AddressVerificationViewFactory()
            }
            factory {
                AddressVerificationDataFactory()
            }
            single {
                AddressVerificationPipeLines()
            }
            // The address verification pipeline is a single shared by every
            // AddressVerificationViewModel. It is passed in optionally.
            viewModel {
                AddressVerificationViewModel(
                    app = application,
                    pipeline = this.getOrNull()
                )
            }
            factory {
                RegistrationInitialViewFactory()
            }
            factory {
                RegisterInitialDataFactory()
            }
            single {
                RegistrationPipeLines()
            }
            // RegistrationPipeLines is a single, so the initial registration screen reuses one
            // pipeline instance across view model recreations.
            viewModel {
                RegistrationInitialViewModel(
                    app = application,
                    pipeline = this.getOrNull()
                )
            }
            viewModel {
                RegisterStepFiveViewModel(
                    app = application
                )
            }
            viewModel {
                FindAddressViewModel(
                    app = application
                )
            }
            viewModel {
                BetRadioViewModel(
                    app = application
                )
            }
            viewModel {
                BetRadioZenDeskChatViewModel(
                    app = application
                )
            }
            viewModel {
                LimitsViewModel(
                    app = application
                )
            }
            factory {
                LimitsDataFactory()
            }
            factory {
                BetRadioDataFactory()
            }
            factory {
                BetRadioServiceController(
                    get()
                )
            }
            factory {
                BetRadioPlayingNowController(
                    get()
                )
            }
            // This is a single built on the application context, so one service delegate survives
            // every screen that uses it.
            single {
                BetRadioServiceDelegate(
                    application
                )
            }
            factory {
                SearchDataFactory()
            }
            viewModel {
                SearchViewModel(
                    app = application
                )
            }
            factory {
                EditCouponDataFactory()
            }
            viewModel {
                EditCouponViewModel(
                    app = application
                )
            }
            factory {
                HorseEventDataFactory()
            }
            // Callers must pass the date string as the first value of parametersOf. Omitting the
            // parameter makes the destructuring throw, while an explicit null is accepted because
            // the type is nullable. Because this is a viewModel, the value is read only when the
            // instance is first created for an owner. Later lookups from the same owner return the
            // existing instance and ignore a different string.
            viewModel { (lastGeoLockDateString:String?) ->
                HorseEventViewModel(
                    application = application,
                    lastGeoLockDateString = lastGeoLockDateString
                )
            }
            factory {
                LiveNotificationDataFactory()
            }
            viewModel {
                LiveNotificationViewModel(
                    app = application
                )
            }
            // This is a single, so ExactScoreManager state persists across screens until the Koin
            // container is stopped.
            single() {
                ExactScoreManager()
            }
            factory {
                LiveEventDataFactory(
                    application
                )
            }
            // As with EventOpenBetsDataFactory, pm is a required lookup.
            factory {
                PreliveEventDataFactory(
                    pm = this.get()
                )
            }
            factory {
                EventController(
                    get()
                )
            }
            factory {
                LiveEventInPlayController(
                    get()
                )
            }
            // This is a single tied to the application context, so every consumer sees the same
            // repository instance.
            single{
                MarketDisplayRepoConformer(
                    application
                )
            }
            viewModel {
                LiveEventPageViewModel(
                    app = application
                )
            }
            viewModel {
                LiveEventFullScreenViewModel(
                    app = application
                )
            }
            viewModel {
                PreliveEventPageViewModel(
                    app = application
                )
            }
            viewModel {
                NovileagueContainerViewModel(
                    app = application
                )
            }
            factory {
                NoviLeagueTotalsDataFactory()
            }
            viewModel {
                NovileagueTotalsViewModel(
                    app = application
                )
            }
            factory {
                NoviLeagueMainDataFactory()
            }
            viewModel {
                NoviLeagueMainViewModel(
                    app = application
                )
            }
            factory {
                HistoryQuestionDataFactory()
            }
            viewModel {
                HowItWorksViewModel(
                    app = application
                )
            }
            viewModel {
                GiftCharityViewModel(
                    app = application
                )
            }
            factory {
                NoviLeagueMainQuestionsDataFactory()
            }
            viewModel {
                NoviLeagueMainQuestionsViewModel(
                    app = application
                )
            }
            viewModel {
                RelatedMatchViewModel(
                    app = application
                )
            }
            factory {
                NoviLeagueChampDataFactory()
            }
            viewModel {
                NoviLeagueChampQuestionsViewModel(
                    app = application
                )
            }
            // This is a single, so one cookie holder is shared process-wide. pref is a required
            // lookup, and a missing definition throws on first access.
            single{
                UserCookieSingleton(
                    pref = get()
                )
            }
            factory {
                UserDataFactory()
            }
            viewModel {
                UserViewModel(
                    app = application
                )
            }
            factory {
                WithdrawalDataFactory()
            }
            factory {
                CasinoHistoryDataFactory()
            }
            viewModel {
                WithdrawalViewModel(
                    app = application
                )
            }
            viewModel {
                ForgotPasswordViewModel(
                    app = application
                )
            }
            viewModel {
                ZenDeskChatViewModel(
                    app = application
                )
            }
            viewModel {
                ZendDeskRateViewModel(
                    app = application
                )
            }
            viewModel {
                InboxViewModel(
                    app = application
                )
            }
            factory {
                InboxMessageDataFactory()
            }
            viewModel {
                PartialCashOutViewModel(
                    app = application
                )
            }
            factory {
                PartialCashOutDataFactory()
            }
            // This view model takes no application, unlike the others. It is still scoped per
            // owner by the viewModel DSL.
            viewModel {
                PartialCashoutListenersViewModel()
            }
            factory {
                PreLiveCouponEventsV2DataFactory()
            }
            viewModel {
                PreLiveCouponEventsV2ViewModel(
                    app = application
                )
            }
            viewModel {
                CompetitionSingleViewModel(
                    app = application
                )
            }
            viewModel {
                ShareBetViewModel(
                    app = application
                )
            }
            factory {
                UserMenuDataFactory()
            }
            viewModel {
                UserMenuViewModel(
                    app = application
                )
            }
            viewModel {
                AccountMenuBottomSheetViewModel(
                    app = application
                )
            }
            viewModel {
                MarketTunerViewModel(
                    app = application
                )
            }
            viewModel {
                RedirectionAppViewModel(
                    app = application
                )
            }
            factory {
                CountrySelectionBottomSheetDataFactory()
            }
            viewModel {
                CountrySelectionBottomSheetViewModel(
                    app = application
                )
            }
            viewModel {
                ChatBotViewModel(
                    app = application
                )
            }
            viewModel {
                FlashBetsBottomSheetViewModel(
                    app = application
                )
            }
            viewModel {
                KycViewModelMX(
                    app = application
                )
            }
            factory {
                KycDataFactoryMX()
            }
            factory {
                TeamStatisticsDataFactory()
            }
            viewModel {
                TeamStatisticsViewModel(
                    app = application
                )
            }
            factory {
                SpecialStatsDataFactory()
            }
            viewModel {
                SpecialStatsViewModel(
                    app = application
                )
            }
            viewModel {
                SpecialCompetitionBottomSheetViewModel(
                    app = application
                )
            }
            viewModel {
                PlayerStatisticsViewModel(
                    app = application
                )
            }
            factory {
                PlayerStatisticsDataFactory()
            }
            viewModel {
                RelatedPlayersBottomSheetViewModel(
                    app = application
                )
            }
        }
    }
}
