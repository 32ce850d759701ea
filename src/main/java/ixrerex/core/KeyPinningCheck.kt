/*
 * Exposes the backend manager's key pinning decision as a Boolean function.
 */
package ixrerex.core

import com.ixrerex.core.api.BackendManager

class KeyPinningCheck(
    private val manager: BackendManager
) : () -> Boolean {
    override fun invoke(): Boolean {
        return manager.determineKeyPinning()
    }
}
