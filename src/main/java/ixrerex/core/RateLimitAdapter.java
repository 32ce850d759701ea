/*
 * Answers the rate-limit query for a CdnModelLoader by asking the CDN download listener held by
 * its model provider; with no listener it reports false.
 */
package ixrerex.core;

import com.ixrerex.core.network.BaseProgressListener;

public final class RateLimitAdapter extends BaseProgressListener {
    public final CdnModelLoader owner;

    public RateLimitAdapter(CdnModelLoader loader) {
        this.owner = loader;
    }

    @Override
    public final boolean isRateLimitExceeded() throws IllegalAccessException, InstantiationException {
        ChainedProgressListener cdnDownloadListener = owner.modelProvider.getCdnDownloadListener();
        return cdnDownloadListener != null ? cdnDownloadListener.isRateLimitExceeded() : false;
    }
}
