/*
 * A checked exception that carries only a message, thrown by the parser on any bad text.
 */
package com.jallelor.sdk.detector;

/** Text that an Expression can't evaluate. */
public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
