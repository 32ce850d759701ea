/*
 * Camera1 devices map only to FRONT or BACK; Camera2 can also give EXTERNAL.
 */
package com.jallelor.sdk.cameray;

/** Which way a camera faces. */
public enum LensFacing {
    FRONT,
    BACK,
    EXTERNAL
}
