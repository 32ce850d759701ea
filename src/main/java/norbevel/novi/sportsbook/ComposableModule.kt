/*
 * Builds a Koin module body that registers pipelines, view factories, data factories and view
 * models, grouped roughly screen by screen. ComposableModule keeps the application it is given.
 * When Koin runs it on a module, invoke adds every definition, passing the application to most of
 * them. Nothing is built during registration. Koin creates each instance only when some consumer
 * first resolves its type. composableDefinition exposes the class as a ModuleDeclaration so a
 * module builder can take it directly.
 */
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
import org.koin.dsl.ModuleDeclaration

/**
 * Implementing Function1<Module, Unit> gives the class the same shape as Koin's ModuleDeclaration,
 * which is Module.() -> Unit. That is why composableDefinition can return an instance with no
 * wrapping lambda. The application is held so each invoke can pass it to the definitions that need
 * it.
 */
class ComposableModule(private val application: VelbetecApplication) : Function1<Module, Unit> {
  /**
   * Koin resolves definitions lazily, so the order of these calls does not limit what a definition
   * may depend on. A view model listed before the pipeline it needs can still receive that
   * pipeline, as long as both are present in the loaded modules when the view model is first
   * requested.
   */
  override fun invoke(module: Module) {
    // The three registration kinds differ in lifetime. A single keeps one shared instance per Koin
    // container, so all consumers see the same object and its state. A factory returns a fresh
    // object on each lookup. A viewModel entry ties its instance to the ViewModelStoreOwner that
    // requests it, so it survives configuration changes of that owner.
    module.single(definition = TermsAndConditionsPipelinesSingleDefinition)
    module.factory(definition = TermsAndConditionViewFactoryDefinition)
    // Calling a definition with application happens here, inside invoke, at registration time. The
    // same application object is therefore captured by every such definition, rather than being
    // looked up from Koin when an instance is created.
    module.viewModel(definition = TermsAndConditionsViewModelDefinition(application))
    module.single(definition = TransactionHistoryAccountPipelinesDefinition)
    module.factory(definition = TransactionHistoryAccountViewFactoryDefinition)
    // This group registers a data factory alongside the view factory, both as factories, so each
    // lookup gets its own fresh copy instead of sharing one.
    module.factory(definition = TransactionHistoryAccountDataFactoryDefinition)
    module.viewModel(definition = TransactionHistoryAccountViewModelDefinition(application))
    module.single(definition = CasinoHistoryAccountPipelinesDefinition)
    module.factory(definition = CasinoHistoryAccountViewFactoryDefinition)
    module.viewModel(definition = CasinoHistoryAccountViewModelDefinition(application))
    module.single(definition = CancelWithdrawAccountBottomSheetPipelinesSingleDefinition)
    module.factory(definition = CancelWithdrawAccountBottomSheetViewFactoryDefinition)
    module.viewModel(definition = CancelWithdrawAccountBottomSheetViewModelDefinition(application))
    module.single(definition = CancelWithdrawAccountPipelinesSingleDefinition)
    module.factory(definition = CancelWithdrawAccountViewFactoryDefinition)
    module.viewModel(definition = CancelWithdrawAccountViewModelDefinition(application))
    module.single(definition = DetailsAccountPipelinesSingleDefinition)
    module.factory(definition = DetailsAccountViewFactoryDefinition)
    module.factory(definition = DetailsAccountDataFactoryDefinition)
    module.viewModel(definition = DetailsAccountViewModelDefinition(application))
    // The gambling group registers no single of its own in this module. Any pipeline its view
    // model needs has to resolve from a definition registered elsewhere.
    module.factory(definition = GamblingViewFactoryDefinition)
    module.factory(definition = GamblingDataFactoryDefinition)
    module.viewModel(definition = GamblingViewModelDefinition(application))
    module.single(definition = LoginPipeLinesSingleDefinition)
    module.factory(definition = LoginViewFactoryDefinition)
    module.viewModel(definition = LoginViewModelDefinition(application))
    module.single(definition = LoyaltyPipeLinesDefinition)
    module.factory(definition = LoyaltyViewFactoryDefinition)
    module.factory(definition = LoyaltyDataFactoryDefinition)
    // This definition is passed as it stands rather than called with application, unlike the other
    // viewModel entries here. Whatever it builds does not receive the held application through
    // this module.
    module.viewModel(definition = LoyaltyViewModelDefinition)
    module.single(definition = AccountManagementBsPipelinesDefinition)
    module.factory(definition = AccountManagementBsViewFactoryDefinition)
    module.factory(definition = AccountManagementBsDataFactoryDefinition)
    module.viewModel(definition = AccountManagementBsViewModelDefinition(application))
    // This entry has no pipeline or factory registered beside it, so it stands alone among the
    // groups in this block.
    module.viewModel(definition = MaintenancePageViewModelDefinition(application))
    module.single(definition = AMLPipelinesDefinition)
    module.factory(definition = AMLViewFactoryDefinition)
    // This group has one single and two view factories, followed by two view models. Any of them
    // that resolves that single receives the same shared instance.
    module.factory(definition = AMLRiskViewFactoryDefinition)
    module.factory(definition = AMLDataFactoryDefinition)
    module.viewModel(definition = AMLViewModelDefinition(application))
    module.viewModel(definition = AMLRiskViewModelDefinition(application))
    // The last group follows the usual pattern: one shared pipeline, a fresh view factory and data
    // factory per lookup, and a view model built with the application.
    module.single(definition = CasinoLoyaltyPipelinesDefinition)
    module.factory(definition = CasinoLoyaltyViewFactoryDefinition)
    module.factory(definition = CasinoLoyaltyDataFactoryDefinition)
    module.viewModel(definition = CasinoLoyaltyViewModelDefinition(application))
  }
}

/**
 * The module body that registers the compose screens' pipelines, factories and view models, for Modules.
 */
fun composableDefinition(application: VelbetecApplication): ModuleDeclaration = ComposableModule(application)
