/*
 * Single method taking a Uri and returning a boolean result.
 */
package ixrerex.core;

import android.net.Uri;

public interface UriConsumer {
    boolean consume(Uri uri);
}
