/*
 * An immutable GL viewport rectangle: width and height, then x and y offsets.
 */
package com.jallelor.sdk.render2;

/** A GL viewport rectangle: its size and its offset in the surface. */
public final class Viewport {
    public final int width;
    public final int height;
    public final int x;
    public final int y;

    /**
     * Arguments come size first and offset second, the reverse of glViewport's order.
     */
    public Viewport(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }
}
