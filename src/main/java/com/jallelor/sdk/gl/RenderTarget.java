/*
 * Wraps an OpenGL ES 2.0 offscreen target: an RGBA color texture, a 16-bit depth renderbuffer of
 * the same width and height, and the framebuffer they attach to. The constructor creates all three
 * and leaves the default framebuffer bound. bind() sets the viewport and reattaches texture and
 * depth on every call, so drawing lands in the texture, while unbindFramebuffer() returns to the
 * default framebuffer. Accessors and bind all go through dispatch, which picks a case by adding
 * its two int arguments. GL calls need a current context on the calling thread.
 */
package com.jallelor.sdk.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RenderTarget {
    private int framebufferId = 0;
    private int height;
    private int renderbufferId = 0;
    private int textureId = 0;
    private int textureUnit;
    private int width;

    // Runs the operation chosen by the sum of the two selector arguments; the last argument is not used.
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        // Example: getHeight passes 1588858992 and -1588858990, which sum to 2. Sums 1 to 4 read
        // width, read height, bind, and read textureId, and any other sum, such as 0, unbinds.
        switch (selector + offset) {
            case 1:
                return ((RenderTarget) args[0]).width;
            case 2:
                return ((RenderTarget) args[0]).height;
            case 3: {
                RenderTarget target = (RenderTarget) args[0];
                target.applyViewport();
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, target.textureId, 0);
                GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, target.renderbufferId);
                return null;
            }
            case 4:
                return ((RenderTarget) args[0]).textureId;
            default:
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                return null;
        }
    }

    public RenderTarget(int width, int height, int textureUnit) {
        this.width = width;
        this.height = height;
        this.textureUnit = textureUnit;
        // Reused as the output slot for both the framebuffer id and the renderbuffer id.
        int[] ids = new int[1];
        GLES20.glActiveTexture(textureUnit);
        this.textureId = ((Integer) GlUtils.dispatch(new Object[0], -105868559, 105868561, (int) System.currentTimeMillis())).intValue();
        // Allocates width*height*4 bytes, four per RGBA pixel; for example, 640x480 gives
        // 1,228,800. The data goes to whichever texture is bound to GL_TEXTURE_2D on the active
        // unit.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.allocateDirect((width * height) << 2).order(ByteOrder.nativeOrder()).asIntBuffer());
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        this.framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
        GLES20.glGenRenderbuffers(1, ids, 0);
        this.renderbufferId = ids[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, ids[0]);
        // Depth storage uses the same size as the texture, because ES 2.0 requires matching
        // attachment dimensions for a complete framebuffer.
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        // The two arguments sum to 0, which hits the default case and unbinds, so later drawing is
        // not redirected here.
        dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
    }

    public final int getHeight() {
        return ((Integer) dispatch(new Object[]{this}, 1588858992, -1588858990, System.identityHashCode(this))).intValue();
    }

    public final int getTextureId() {
        return ((Integer) dispatch(new Object[]{this}, -1899512702, 1899512706, System.identityHashCode(this))).intValue();
    }

    public final int getWidth() {
        return ((Integer) dispatch(new Object[]{this}, -72548735, 72548736, System.identityHashCode(this))).intValue();
    }

    public final void bind() {
        dispatch(new Object[]{this}, -1923678597, 1923678600, System.identityHashCode(this));
    }

    public static void unbindFramebuffer() {
        dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
    }

    public void applyViewport() {
        GLES20.glViewport(0, 0, this.width, this.height);
    }
}
