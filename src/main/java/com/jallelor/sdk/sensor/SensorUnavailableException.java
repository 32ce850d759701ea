package com.jallelor.sdk.sensor;

/** The device has no sensor of the kind asked for. */
public class SensorUnavailableException extends Exception {
}
