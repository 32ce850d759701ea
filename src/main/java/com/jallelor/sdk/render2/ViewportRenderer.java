package com.jallelor.sdk.render2;

import android.opengl.GLES20;

import com.jallelor.sdk.gl.RenderTarget;

/**
 * Sets the GL viewport to the supplied rectangle before this target is drawn into.
 */
public final class ViewportRenderer extends RenderTarget {
    private Viewport surface;

    public ViewportRenderer(int i, int i2, Viewport viewport) {
        super(i, i2, 33992);
        this.surface = viewport;
    }

    @Override // com.jallelor.sdk.gl.RenderTarget
    public final void applyViewport() {
        GLES20.glViewport(this.surface.x, this.surface.y, this.surface.width, this.surface.height);
    }
}
