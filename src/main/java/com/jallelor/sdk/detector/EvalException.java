/*
 * Wraps a ParseException2, keeping its message and making it the cause.
 */
package com.jallelor.sdk.detector;

/** A detector rule that could not be evaluated. */
public class EvalException extends Exception {
    public EvalException(ParseException2 cause) {
        super(cause.getMessage(), cause);
    }
}
