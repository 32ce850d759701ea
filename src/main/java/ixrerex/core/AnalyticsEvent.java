/*
 * Pairs an arbitrary payload with its MetaInfo in public final fields; serializing succeeds only
 * if both values are themselves serializable.
 */
package ixrerex.core;

import com.ixrerex.analytics.MetaInfo;

import java.io.Serializable;

public final class AnalyticsEvent implements Serializable {
    public final Object payload;
    public final MetaInfo metaInfo;

    public AnalyticsEvent(Object payload, MetaInfo metaInfo) {
        this.payload = payload;
        this.metaInfo = metaInfo;
    }
}
