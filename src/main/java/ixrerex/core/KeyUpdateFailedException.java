/*
 * Its implicit constructor calls KeyUpdateException(), so it carries that fixed message.
 */
package ixrerex.core;

public final class KeyUpdateFailedException extends KeyUpdateException {

}
