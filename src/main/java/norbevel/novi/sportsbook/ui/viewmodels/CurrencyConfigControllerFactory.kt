/*
 * Acts as a no-argument factory function that returns a fresh CurrencyConfigController on every
 * invocation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.currency.CurrencyConfigController

/**
 * Creates a new CurrencyConfigController instance.
 */
internal object CurrencyConfigControllerFactory : () -> CurrencyConfigController {
    override fun invoke(): CurrencyConfigController = CurrencyConfigController()
}
