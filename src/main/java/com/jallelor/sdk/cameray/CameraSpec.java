/*
 * getCameraId and getIndexText default to each other, so an implementer must override at least
 * one, or either call recurses until StackOverflowError. getIndex parses the id and throws
 * NumberFormatException for a non-numeric one.
 */
package com.jallelor.sdk.cameray;

/**
 * One camera that a session can open. Camera1 specs are known by their index, Camera2 specs by
 * their camera id; each answers the other's question from its own.
 */
public interface CameraSpec {
    CameraApi getCameraApi();

    LensFacing getLensFacing();

    default String getCameraId() {
        return getIndexText();
    }

    default String getIndexText() {
        return getCameraId();
    }

    default int getIndex() {
        return Integer.parseInt(getCameraId());
    }

    /** The sensor orientation in degrees. */
    default int getOrientation() {
        return 0;
    }
}
