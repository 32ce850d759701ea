/*
 * Extends RenderTarget with the given size and GL_TEXTURE8. applyViewport reads the held
 * Viewport's fields on every call to set the GL viewport.
 */
package com.jallelor.sdk.render2;

import android.opengl.GLES20;

import com.jallelor.sdk.gl.RenderTarget;

public final class ViewportRenderer extends RenderTarget {
    private Viewport surface;

    public ViewportRenderer(int width, int height, Viewport viewport) {
        super(width, height, GLES20.GL_TEXTURE8);
        this.surface = viewport;
    }

    @Override // com.jallelor.sdk.gl.RenderTarget
    public final void applyViewport() {
        GLES20.glViewport(this.surface.x, this.surface.y, this.surface.width, this.surface.height);
    }
}
