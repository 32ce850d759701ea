/*
 * Single method returning an AuthorizationModel.SessionKey to callers that need one.
 */
package ixrerex.core;

import com.ixrerex.core.models.AuthorizationModel;

public interface SessionKeyProvider {
    AuthorizationModel.SessionKey getSessionKey();
}
