package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.CasinoLoyaltyDataFactory
import norbevel.novi.sportsbook.data_factories.loyalty.LoyaltyDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.AMLDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.view_factory.LoginViewFactory
import norbevel.novi.sportsbook.fragments.login.viewmodel.LoginViewModel
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.ui.view_factory.AMLRiskViewFactory
import norbevel.novi.sportsbook.ui.view_factory.AMLViewFactory
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty.CasinoLoyaltyViewFactory
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.GamblingViewFactory
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs.AccountManagementBsViewFactory
import norbevel.novi.sportsbook.ui.view_factory.loyalty.LoyaltyViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.MaintenancePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLRiskViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountManagementBsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.GamblingViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casinoLoyalty.CasinoLoyaltyViewModel
import norbevel.novi.sportsbook.ui.viewmodels.loyalty.LoyaltyViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module contributor: invoking it with a Module registers every binding below into that
 * module. Each screen follows the same shape: pipelines are singletons shared by all view models
 * of the app, while view and data factories are created fresh on every get().
 */
class ComposableModule(private val application: VelbetecApplication) : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // single: one instance lives for the whole Koin context, so any state held by a pipeline
    // outlives the screens that use it.
    module.single {
      TermsAndConditionsPipelines()
    }
    // factory: a new instance per resolution, so two view models never share a view factory.
    module.factory {
      TermsAndConditionViewFactory()
    }
    module.viewModel { p ->
      TermsAndConditionsViewModel(application = application,
          termsAndConditionsPipelines = get(), termsAndConditionViewFactory = get())
    }
    module.single {
      TransactionHistoryAccountPipelines()
    }
    module.factory {
      TransactionHistoryAccountViewFactory()
    }
    module.factory {
      TransactionHistoryAccountDataFactory()
    }
    // accountPreferencesViewModel is read from the parameters passed at injection time and is null
    // when the caller passes none, so callers sharing a preferences view model must supply it
    // explicitly.
    module.viewModel { p ->
      TransactionHistoryAccountViewModel(application = application,
          transactionHistoryAccountPipelines = get(),
          transactionHistoryAccountViewFactory = get(),
          transactionHistoryAccountDataFactory = get(),
          accountPreferencesViewModel = p.getOrNull())
    }
    module.single {
      CasinoHistoryAccountPipelines()
    }
    module.factory {
      CasinoHistoryAccountViewFactory()
    }
    module.viewModel { p ->
      CasinoHistoryAccountViewModel(application = application,
          casinoHistoryAccountPipelines = get(), casinoHistoryAccountViewFactory = get())
    }
    module.single {
      CancelWithdrawAccountBottomSheetPipelines()
    }
    module.factory {
      CancelWithdrawAccountBottomSheetViewFactory()
    }
    module.viewModel { p ->
      CancelWithdrawAccountBottomSheetViewModel(application = application,
          cancelWithdrawAccountBottomSheetPipelines = get(),
          cancelWithdrawAccountBottomSheetViewFactory = get())
    }
    module.single {
      CancelWithdrawAccountPipelines()
    }
    module.factory {
      CancelWithdrawAccountViewFactory()
    }
    module.viewModel { p ->
      CancelWithdrawAccountViewModel(application = application,
          cancelWithdrawAccountPipelines = get(), cancelWithdrawAccountViewFactory = get())
    }
    module.single {
      DetailsAccountPipelines()
    }
    module.factory {
      DetailsAccountViewFactory()
    }
    // Registered but not requested by DetailsAccountViewModel below; it is only resolvable on
    // demand from elsewhere.
    module.factory {
      DetailsAccountDataFactory()
    }
    module.viewModel { p ->
      DetailsAccountViewModel(application = application,
          detailsAccountPipelines = get(), detailsAccountViewFactory = get())
    }
    module.factory {
      GamblingViewFactory()
    }
    // Registered but not requested by GamblingViewModel, which receives just the view factory.
    module.factory {
      GamblingDataFactory()
    }
    module.viewModel { p ->
      GamblingViewModel(application = application,
          gamblingViewFactory = get())
    }
    module.single {
      LoginPipeLines()
    }
    module.factory {
      LoginViewFactory()
    }
    // The view factory here comes from the caller's parameters, not from the LoginViewFactory
    // registered above; when no parameter is passed, p.getOrNull() yields null and the view model
    // receives null.
    module.viewModel { p ->
      LoginViewModel(application = application,
          LoginPipeLines = get(), loginViewFactory = p.getOrNull())
    }
    module.single {
      LoyaltyPipeLines()
    }
    module.factory {
      LoyaltyViewFactory()
    }
    module.factory {
      LoyaltyDataFactory()
    }
    // This view model takes its application from the container via get() rather than the
    // constructor field, so it resolves only if an application instance is also bound in the
    // graph.
    module.viewModel { p ->
      LoyaltyViewModel(application = get(),
          loyaltyPipes = get(), loyaltyViewFactory = get(), loyaltyDataFactory = get())
    }
    module.single {
      AccountManagementBsPipelines()
    }
    module.factory {
      AccountManagementBsViewFactory()
    }
    module.factory {
      AccountManagementBsDataFactory()
    }
    module.viewModel { p ->
      AccountManagementBsViewModel(application = application,
          accountManagementBsPipelines = get(), accountManagementBsViewFactory = get(),
          accountManagementBsDataFactory = get())
    }
    // Needs no injected collaborators beyond the application held by this module.
    module.viewModel { p ->
      MaintenancePageViewModel(application = application)
    }
    module.single {
      AMLPipelines()
    }
    module.factory {
      AMLViewFactory()
    }
    module.factory {
      AMLRiskViewFactory()
    }
    module.factory {
      AMLDataFactory()
    }
    module.viewModel { p ->
      AMLViewModel(application = application,
          amlPipelines = get(), amlViewFactory = get(), amlDataFactory = get())
    }
    // Only the view factory is injected; amlViewFactory resolves to AMLViewFactory by type, not
    // AMLRiskViewFactory, because the parameter type decides which binding get() picks.
    module.viewModel { p ->
      AMLRiskViewModel(application = application, amlViewFactory = get())
    }
    module.single {
      CasinoLoyaltyPipelines()
    }
    module.factory {
      CasinoLoyaltyViewFactory()
    }
    module.factory {
      CasinoLoyaltyDataFactory()
    }
    module.viewModel { p ->
      CasinoLoyaltyViewModel(application = application,
          casinoLoyaltyPipes = get(), casinoLoyaltyViewFactory = get(), casinoLoyaltyDataFactory
          = get())
    }
  }
}
