/*
 * Runnable that releases the Camera1Manager's camera, then clears its camera and parameters
 * fields, all while holding the manager's lock.
 */
package ixrerex.core;

import com.ixrerex.commons.camera.Camera1Manager;
import com.ixrerex.commons.log.Log;

public final class CameraReleaser implements Runnable {
    public final Camera1Manager manager;

    public CameraReleaser(Camera1Manager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        synchronized (manager.lock) {
            try {
                if (manager.camera != null) {
                    manager.camera.release();
                }
            } catch (Exception e) {
                // catch any exception during release, the camera is cleared anyway
                Log.printStackTrace(e);
            }
            // Cleared even when release throws, so later code under the lock sees no camera rather
            // than a half-released one.
            manager.camera = null;
            manager.cameraParameters = null;
        }
    }
}
