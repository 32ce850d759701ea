/*
 * Checked exception that either wraps a cause or carries a fixed message asking for the call to be
 * re-executed.
 */
package ixrerex.core;

public class KeyUpdateException extends Exception {

    public KeyUpdateException(Exception exception) {
        super(exception);
    }

    public KeyUpdateException() {
        super("keyupdate - re-execute call!");
    }

}
