/*
 * Runs an ordered chain of shader stages over an input texture each frame, alternating between two
 * offscreen render targets and sending the last stage to the screen. Every internal step goes
 * through the static dispatch method, which picks a handler from the sum of its first two key
 * arguments. render leads to renderChain, which sizes the targets with ensureTargets and passes
 * each earlier stage to renderStage. renderStage picks a one-texture or two-texture draw,
 * depending on whether the stage also wants the original source texture. The chain is handed over
 * through a synchronized pending slot that renderChain takes up at the start of a frame.
 */
package com.jallelor.sdk.cache;

import android.opengl.GLES20;

import com.jallelor.sdk.gl.RenderTarget;
import com.jallelor.sdk.gl.ShaderRenderer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds two render targets sized to the last frame, plus the active and pending chains of stages.
 */
public final class RenderPass extends ShaderRenderer {
    /**
     * Output of the first stage and of every odd-numbered stage after it; ensureTargets rebuilds
     * it when the frame size changes.
     */
    private RenderTarget primaryTarget;
    /**
     * Chain used for drawing; it is replaced only inside getChain, under the object lock.
     */
    private Queue1 activeChain;
    /**
     * Chain stored by setChain and waiting to be promoted; it is null once taken.
     */
    private Queue1 pendingChain;
    /**
     * Output of the even-numbered stages; it is sized alongside primaryTarget.
     */
    private RenderTarget secondaryTarget;

    // Selects the handler from the sum of the first two keys; the last argument is not used for the choice.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The bit expression reduces bit by bit to first + second, with third cancelling out. For
        // example, render passes 727649892 and -727649891, which sum to 1 and select renderChain.
        // Any sum outside 1 to 5, such as the 0 used by renderToTarget, falls through to
        // drawToTarget.
        int key = first * 628 + second * 628 + (second | third | ~first) * -627
                + (~(~second | third) | first) * -627 + (~(first | third) | ~(second | ~third)) * 627;
        Object result;
        if (key != 1) {
            if (key != 2) {
                if (key != 3) {
                    if (key != 4) {
                        if (key != 5) {
                            result = drawToTarget(args);
                        } else {
                            result = ensureTargets(args);
                        }
                    } else {
                        result = renderStage(args);
                    }
                } else {
                    result = drawToScreen(args);
                }
            } else {
                result = drawWithSource(args);
            }
        } else {
            result = renderChain(args);
        }
        return result;
    }

    /**
     * The float array goes straight to ShaderRenderer; the targets are only created on the first
     * frame that finds a chain.
     */
    public RenderPass(float[] fs) {
        super(fs);
    }

    /**
     * Promotes a pending chain to active before returning it, so the swap happens between frames
     * and never inside the stage loop. When nothing is pending it returns the current active
     * chain, which may be null.
     */
    private synchronized Queue1 getChain() {
        Queue1 pending = this.pendingChain;
        if (pending != null) {
            this.activeChain = pending;
            this.pendingChain = null;
        }
        return this.activeChain;
    }

    /**
     * Only stores the chain for the next getChain call. Passing null keeps the current active
     * chain, because getChain ignores a null pending value.
     */
    public final synchronized void setChain(Queue1 chain) {
        this.pendingChain = chain;
    }

    // Runs every stage of the chain, alternating between the two render targets;
    // the last stage is drawn to the screen.
    private static Object renderChain(Object[] args) {
        int index = 0;
        Object[] targetArgs = new Object[3];
        RenderPass renderPass = (RenderPass) args[0];
        targetArgs[0] = renderPass;
        int textureId = ((Number) args[1]).intValue();
        int width = ((Number) args[2]).intValue();
        int height = ((Number) args[3]).intValue();
        // Nothing is drawn if no chain has ever been set. The list is read once, so a
        // chain set during this frame applies from the next one.
        Queue1 chain = renderPass.getChain();
        if (chain == null) {
            return null;
        }
        ArrayList<Drawable2> passes = chain.passes;
        targetArgs[1] = width;
        targetArgs[2] = height;
        // Sum 5 runs ensureTargets, so both targets match width and height before any stage draws;
        // this happens even when the chain has no stages.
        dispatch(targetArgs, 919516499, -919516494, width);
        int size = passes.size();
        Iterator<Drawable2> iterator = passes.iterator();
        RenderTarget target = null;
        // With three stages, stage 1 reads textureId and draws into primaryTarget, stage 2 reads
        // from primaryTarget into secondaryTarget, and stage 3 reads from secondaryTarget and goes
        // to the screen. An empty list skips the loop, so nothing is drawn.
        while (iterator.hasNext()) {
            Drawable2 stage = iterator.next();
            index++;
            int inputTexture;
            if (index == 1) {
                target = renderPass.primaryTarget;
                inputTexture = textureId;
            } else {
                RenderTarget primary = renderPass.primaryTarget;
                // The previous stage's target supplies this stage's input through
                // RenderTarget.dispatch with sum 4, and the other target receives the output.
                if (target == primary) {
                    target = renderPass.secondaryTarget;
                    inputTexture = ((Integer) RenderTarget.dispatch(new Object[]{primary}, -1899512702, 1899512706,
                            System.identityHashCode(primary))).intValue();
                } else {
                    Object[] textureArgs = new Object[1];
                    inputTexture = ((Integer) RenderTarget.dispatch(textureArgs, -1899512702, 1899512706,
                            System.identityHashCode(textureArgs[0] = renderPass.secondaryTarget))).intValue();
                    target = primary;
                }
            }
            // Sum 3 selects drawToScreen, which gets only the input texture and no target, and the
            // pass ends here.
            if (index == size) {
                if (size == 1) {
                    dispatch(new Object[]{renderPass, stage, width, height, inputTexture, textureId, target},
                            -112083245, 112083249, width);
                }
                dispatch(new Object[]{renderPass, stage, width, height, inputTexture}, 423192771, -423192768, width);
                return null;
            }
            // Every stage before the last goes through renderStage (sum 4), which also receives
            // the caller's textureId so that stages asking for the source can use it.
            dispatch(new Object[]{renderPass, stage, width, height, inputTexture, textureId, target},
                    -112083245, 112083249, width);
        }
        return null;
    }

    private static Object renderStage(Object[] args) {
        RenderPass renderPass = (RenderPass) args[0];
        Drawable2 stage = (Drawable2) args[1];
        int width = ((Number) args[2]).intValue();
        int height = ((Number) args[3]).intValue();
        int inputTexture = ((Number) args[4]).intValue();
        int sourceTexture = ((Number) args[5]).intValue();
        RenderTarget target = (RenderTarget) args[6];
        // Stages reporting usesSourceTexture get drawWithSource (sum 2), with the chained input
        // plus the original source. Others get drawToTarget (sum 0), with the chained input only.
        if (!stage.usesSourceTexture()) {
            dispatch(new Object[]{renderPass, stage, width, height, inputTexture, target}, -578351581, 578351581, width);
            return null;
        }
        dispatch(new Object[]{renderPass, stage, width, height, inputTexture, sourceTexture, target},
                -155101546, 155101548, width);
        return null;
    }

    // Recreates a render target when it is missing or its size no longer matches.
    private static Object ensureTargets(Object[] args) {
        RenderPass renderPass = (RenderPass) args[0];
        int width = ((Number) args[1]).intValue();
        int height = ((Number) args[2]).intValue();
        RenderTarget primary = renderPass.primaryTarget;
        // Both dimensions are read back from the existing target through RenderTarget.dispatch:
        // sum 2 is compared with height and sum 1 with width. A null target short-circuits before
        // either read.
        if (primary == null
                || ((Integer) RenderTarget.dispatch(new Object[]{primary}, 1588858992, -1588858990,
                        System.identityHashCode(primary))).intValue() != height
                || ((Integer) RenderTarget.dispatch(new Object[]{renderPass.primaryTarget}, -72548735, 72548736,
                        System.identityHashCode(renderPass.primaryTarget))).intValue() != width) {
            renderPass.primaryTarget = new RenderTarget(width, height, 33988);
        }
        // The secondary target is checked on its own, so a size change rebuilds both targets and
        // the first frame creates both from null.
        RenderTarget secondary = renderPass.secondaryTarget;
        if (secondary == null
                || ((Integer) RenderTarget.dispatch(new Object[]{secondary}, 1588858992, -1588858990,
                        System.identityHashCode(secondary))).intValue() != height
                || ((Integer) RenderTarget.dispatch(new Object[]{renderPass.secondaryTarget}, -72548735, 72548736,
                        System.identityHashCode(renderPass.secondaryTarget))).intValue() != width) {
            renderPass.secondaryTarget = new RenderTarget(width, height, 33989);
        }
        return null;
    }

    private static Object drawToTarget(Object[] args) {
        ShaderRenderer renderer = (RenderPass) args[0];
        Drawable2 stage = (Drawable2) args[1];
        // Input and output sizes are both the frame width and height, so bindInputs receives the
        // same pair as sizes[0] and sizes[1].
        int[][] sizes = new int[2][];
        int[] outputSize = new int[2];
        int[] inputSize = new int[2];
        int width = inputSize[0] = ((Number) args[2]).intValue();
        int height = inputSize[1] = ((Number) args[3]).intValue();
        int[] textures = {((Number) args[4]).intValue()};
        RenderTarget target = (RenderTarget) args[5];
        int program = stage.getProgram();
        outputSize[0] = width;
        outputSize[1] = height;
        sizes[0] = inputSize;
        sizes[1] = outputSize;
        renderer.bindInputs(program, textures, sizes);
        stage.use();
        // The draw of 4 vertices sits between a sum-3 call carrying the target and a sum-0 call
        // with an empty array, with a clear on each side.
        RenderTarget.dispatch(new Object[]{target}, -1923678597, 1923678600, System.identityHashCode(target));
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
        RenderTarget.dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
        GLES20.glClear(16384);
        return null;
    }

    private static Object drawWithSource(Object[] args) {
        ShaderRenderer renderer = (RenderPass) args[0];
        Drawable2 stage = (Drawable2) args[1];
        int[][] sizes = new int[2][];
        int[] outputSize = new int[2];
        int[] inputSize = new int[2];
        int width = inputSize[0] = ((Number) args[2]).intValue();
        int height = inputSize[1] = ((Number) args[3]).intValue();
        // The chained input comes first and the original source second in the texture array given
        // to bindInputs.
        int[] textures = {((Number) args[4]).intValue(), ((Number) args[5]).intValue()};
        RenderTarget target = (RenderTarget) args[6];
        int program = stage.getProgram();
        outputSize[0] = width;
        outputSize[1] = height;
        sizes[0] = inputSize;
        sizes[1] = outputSize;
        renderer.bindInputs(program, textures, sizes);
        stage.use();
        RenderTarget.dispatch(new Object[]{target}, -1923678597, 1923678600, System.identityHashCode(target));
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
        RenderTarget.dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
        GLES20.glClear(16384);
        return null;
    }

    /**
     * Unlike the two target draws, it neither clears nor calls RenderTarget.dispatch, so it draws
     * into whatever framebuffer is current when render runs.
     */
    private static Object drawToScreen(Object[] args) {
        ShaderRenderer renderer = (RenderPass) args[0];
        Drawable2 stage = (Drawable2) args[1];
        int[][] sizes = new int[2][];
        int[] outputSize = new int[2];
        int[] inputSize = new int[2];
        int width = inputSize[0] = ((Number) args[2]).intValue();
        int height = inputSize[1] = ((Number) args[3]).intValue();
        int[] textures = {((Number) args[4]).intValue()};
        int program = stage.getProgram();
        outputSize[0] = width;
        outputSize[1] = height;
        sizes[0] = inputSize;
        sizes[1] = outputSize;
        renderer.bindInputs(program, textures, sizes);
        stage.use();
        GLES20.glDrawArrays(5, 0, 4);
        return null;
    }

    /**
     * Each private wrapper below only packs its arguments and chooses a key. This one sums to 3,
     * drawToScreen.
     */
    private void presentStage(Drawable2 stage, int width, int height, int inputTexture) {
        dispatch(new Object[]{this, stage, width, height, inputTexture}, 423192771, -423192768, width);
    }

    /**
     * Sum 2 selects drawWithSource.
     */
    private void renderWithSource(Drawable2 stage, int width, int height, int inputTexture, int sourceTexture,
            RenderTarget target) {
        dispatch(new Object[]{this, stage, width, height, inputTexture, sourceTexture, target}, -155101546, 155101548, width);
    }

    /**
     * Sum 0 falls through to drawToTarget.
     */
    private void renderToTarget(Drawable2 stage, int width, int height, int inputTexture, RenderTarget target) {
        dispatch(new Object[]{this, stage, width, height, inputTexture, target}, -578351581, 578351581, width);
    }

    /**
     * Sum 5 selects ensureTargets.
     */
    private void prepareTargets(int width, int height) {
        dispatch(new Object[]{this, width, height}, 919516499, -919516494, width);
    }

    /**
     * Sum 4 selects renderStage, which then chooses the one-texture or two-texture draw.
     */
    private void renderIntermediate(Drawable2 stage, int width, int height, int inputTexture, int sourceTexture,
            RenderTarget target) {
        dispatch(new Object[]{this, stage, width, height, inputTexture, sourceTexture, target}, -112083245, 112083249, width);
    }

    @Override
    public final void render(int textureId, int width, int height) {
        dispatch(new Object[]{this, textureId, width, height}, 727649892, -727649891, textureId);
    }
}
