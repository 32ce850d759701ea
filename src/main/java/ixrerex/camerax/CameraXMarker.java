/*
 * Method-free interface, usable only as a type tag on classes.
 */
package ixrerex.camerax;

public interface CameraXMarker {
}
