/*
 * Login callback that acts only on SUCCESS. It runs a PairConditionedChain with the URL as input.
 * The chain holds a single pair: a condition fixed to the user's authentication state and the
 * generator's casino-game opening function.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

import kotlin.Pair

class QuickLoginSuccessAction(
      private val generator: WebActionsGenerator,
      private val url: String
) : (LoginActionCallBack) -> Unit {
      override fun invoke(back: LoginActionCallBack) {
            when (back) {
                  LoginActionCallBack.SUCCESS -> {
                        PairConditionedChain(
                              mutableListOf(
                                    Pair(
                                          ConstantBooleanFunction(generator.userViewModel.isAuthenticateUser()),
                                          generator.openUrlCasinoGame() as (Any?) -> Any?
                                    )
                              )
                        ).invoke(url)
                  }
                  else -> { // nothing to do
                  }
            }
      }
}
