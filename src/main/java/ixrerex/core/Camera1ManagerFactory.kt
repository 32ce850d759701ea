/*
 * Function object that creates a new Camera1Manager on every call.
 */
package ixrerex.core

import com.ixrerex.commons.camera.Camera1Manager

internal object Camera1ManagerFactory : () -> Camera1Manager {
    override fun invoke(): Camera1Manager = Camera1Manager()
}
