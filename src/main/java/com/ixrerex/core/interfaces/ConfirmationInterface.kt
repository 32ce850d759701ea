/*
 * Two calls only; the interface also inherits CheckHandlerAware.
 */
package com.ixrerex.core.interfaces

import ixrerex.core.CheckHandlerAware

/** A scan part whose capture the user confirms or rejects. */
interface ConfirmationInterface : CheckHandlerAware {
    fun confirm()
    fun reject()
}
