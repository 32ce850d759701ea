/*
 * Adds a single reject action to the CheckHandlerAware contract.
 */
package ixrerex.core

/** A scan part whose capture the user can reject to take it again. */
interface RejectInterface : CheckHandlerAware {
    fun reject()
}
