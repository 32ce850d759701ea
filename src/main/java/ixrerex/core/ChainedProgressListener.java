/*
 * Forwards each download progress callback to an optional parent listener, forming a chain that
 * ends at a listener with no parent. The callbacks follow the Kotlin suspend convention. A parent
 * that suspends returns COROUTINE_SUSPENDED, which is passed back unchanged so the caller suspends
 * too. Any other result is replaced by Unit.
 */
package ixrerex.core;

import com.ixrerex.core.network.DownloadTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ChainedProgressListener implements DownloadTask.ProgressListener<Boolean> {

    public final ChainedProgressListener parent;

    public ChainedProgressListener() {
        this(null);
    }

    public ChainedProgressListener(ChainedProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public Object onProgressDone(Boolean aBoolean, Continuation<? super Unit> continuation) {
        if (this.parent != null) {
            Object result = this.parent.onProgressDone(aBoolean, continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        // A root listener completes each callback at once with Unit.
        return Unit.INSTANCE;
    }

    @Override
    public Object onProgressException(Exception e, Continuation<? super Unit> continuation) {
        if (this.parent != null) {
            Object result = this.parent.onProgressException(e, continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onProgressUpdate(float percentage, Continuation<? super Unit> continuation) {
        if (this.parent != null) {
            Object result = this.parent.onProgressUpdate(percentage, continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean isRateLimitExceeded() throws IllegalAccessException, InstantiationException {
        // With no parent the answer is false, so a chain reports the limit as exceeded only if
        // some link overrides this method.
        return this.parent != null ? this.parent.isRateLimitExceeded() : false;
    }
}
