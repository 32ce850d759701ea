/*
 * Contract for a component exposing a Config and ComponentProvider and producing a T for each
 * CacheOption.
 */
package com.jallelor.sdk.event;

import com.jallelor.sdk.provider.ComponentProvider;
import com.jallelor.sdk.config.Config;

public interface Dispatcher<T> {
    Config getConfig();
    ComponentProvider getCallback();
    T dispatch(CacheOption cacheOption);
}
