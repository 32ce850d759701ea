package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.limits.ChangeAccountLimitController

/**
 * Each invocation returns a new ChangeAccountLimitController, never a cached instance.
 */
internal object ChangeLimitsControllerFactory : () -> ChangeAccountLimitController {
    override fun invoke(): ChangeAccountLimitController {
        return ChangeAccountLimitController()
    }

}
