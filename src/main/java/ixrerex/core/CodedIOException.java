/*
 * IOException carrying an int code and its own message field. getMessage returns that field, and
 * the code stays writable after construction.
 */
package ixrerex.core;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public final String message;
    public int code;

    public CodedIOException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
