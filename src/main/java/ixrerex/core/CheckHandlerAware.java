/*
 * Lets an object receive a CheckHandler of any type parameter.
 */
package ixrerex.core;

import com.ixrerex.core.handler.CheckHandler;

public interface CheckHandlerAware {
    void setCheckHandler(CheckHandler<?> checkHandler);
}
