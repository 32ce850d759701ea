/*
 * ImageFrame uses the strides, the size and the bulk read to copy each plane; the single-byte read
 * gives access by index.
 */
package com.jallelor.sdk.cameray;

/** Reads the planes of one YUV image. */
interface ImageSource {
    enum PlaneType {
        Y,
        U,
        V
    }

    int getRowStride(PlaneType planeType);

    int getPixelStride(PlaneType planeType);

    byte read(PlaneType planeType, int index);

    void read(PlaneType planeType, int position, byte[] destination, int offset, int length);

    int getWidth();

    int getHeight();
}
