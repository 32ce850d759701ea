/*
 * Counts signal calls in an atomic counter; isReady is true once that count reaches the
 * constructor's limit, or at once if the limit is zero or less.
 */
package com.jallelor.sdk.config2;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownGate {
    private final int limit;
    private final AtomicInteger count;

    public CountdownGate(int i) {
        this.limit = i;
        this.count = new AtomicInteger();
    }

    public final void signal() {
        this.count.incrementAndGet();
    }

    public final boolean isReady() {
        return this.count.get() >= this.limit;
    }
}
