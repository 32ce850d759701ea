/*
 * Extends ALECore with a valid flag, guarded by a shared lock, so that no request can be created
 * once delete has run. createRequest, destroyRequest and delete all hold the same lock. A delete
 * therefore waits for an in-progress create or destroy to finish, and every later call sees valid
 * as false.
 */
package ixrerex.core;

import com.ixrerex.ale.swig.ALECore;
import com.ixrerex.ale.swig.ALERequest;
import com.ixrerex.ale.swig.ALESettings;

/**
 * Wraps the functionality of {@link ALECore} keeping track of its valid state.
 */
public final class SafeAleCore extends ALECore {
    public final Object lock = new Object();
    public boolean valid = true;

    public SafeAleCore(ALESettings settings) {
        super(settings);
    }

    @Override
    public final ALERequest createRequest() throws Exception {
        synchronized (lock) {
            if (valid) {
                return super.createRequest();
            } else {
                throw new Exception("AleCore instance not valid");
            }
        }
    }

    @Override
    public final void destroyRequest(ALERequest request) {
        synchronized (lock) {
            if (valid) {
                super.destroyRequest(request);
            } else {
                try {
                    // The core was already deleted, so the request is deleted directly.
                    request.delete();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public final synchronized void delete() {
        synchronized (lock) {
            // Cleared before super.delete, so the flag stays false even if the underlying deletion
            // throws.
            valid = false;
            super.delete();
        }
    }
}
