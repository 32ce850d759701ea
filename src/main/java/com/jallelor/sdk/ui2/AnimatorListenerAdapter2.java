/*
 * Gives each Animator.AnimatorListener callback a concrete body, so subclasses override only the
 * events they need. Each body reads branchState, adds a fixed constant to it and stores the sum
 * modulo 128 in branchSeed; no callback uses the Animator it receives.
 */
package com.jallelor.sdk.ui2;

import android.animation.Animator;

public abstract class AnimatorListenerAdapter2 implements Animator.AnimatorListener {
    // Rolling counters feeding the branch guards in every callback below.
    private static int branchState = 0;
    private static int branchSeed = 1;

    /**
     * Overrides the two-argument start callback without calling the one-argument one, so a
     * subclass should override both variants to see each start.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator, boolean isReverse) {
        int i = 2 % 2;
        int i2 = branchState;
        // (x & 19) + (x | 19) equals x + 19, so with branchState at 0 branchSeed becomes 19.
        int i3 = (i2 & 19) + (i2 | 19);
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = i2 & 77;
        // ((x | 77) & ~(x & 77)) is x ^ 77, and adding twice x & 77 gives x + 77.
        int i4 = ((i2 | 77) & ~i3) + (i3 << 1);
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = (i2 & 9) + (i2 | 9);
        branchSeed = i3 % 128;
        boolean z = i3 % 2 != 0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = (i2 & 17) + (i2 | 17);
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = (i2 & 67) + (i2 | 67);
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
