package com.jallelor.sdk.dispatch

import com.jallelor.sdk.result.Token

/**
 * Checks whether a token's reason is a user timeout or an unsupported case
 */
object TimeoutChecker {

    /**
     * Both reasons count as a timeout. Any other reason, including null, gives false.
     */
    @JvmStatic
    fun isUserTimeout(token: Token.ItemToken): Boolean =
        token.reason == "user_timeout" || token.reason == "not_supported"
}
