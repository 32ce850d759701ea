/*
 * Contract for enqueueing HistoryEntry items, flushing, and returning a list of them.
 */
package com.jallelor.sdk.config2;

import java.util.List;

public interface RenderQueue {
    void enqueue(EventListener.HistoryEntry historyEntry);

    void flush();

    List<EventListener.HistoryEntry> getSurfaces();
}
