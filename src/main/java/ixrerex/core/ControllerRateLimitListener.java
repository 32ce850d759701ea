/*
 * Answers the rate-limit query from controller state instead of a parent. It fetches BackendModel
 * and SettingsModel from the controller's data manager and returns checkAndIncreaseCounter for
 * CDNDownload with the settings' throttling limit.
 */
package ixrerex.core;

import com.ixrerex.core.Controller;
import com.ixrerex.core.cdn.CDNDownload;
import com.ixrerex.core.models.BackendModel;
import com.ixrerex.core.models.SettingsModel;

public final class ControllerRateLimitListener extends ChainedProgressListener {
    public final Controller controller;

    /**
     * The implicit no-parent base constructor runs here, so the progress callbacks return Unit at
     * once.
     */
    public ControllerRateLimitListener(Controller controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isRateLimitExceeded() throws IllegalAccessException, InstantiationException {
        BackendModel backendModel = this.controller.getDataManager().get(BackendModel.class);
        SettingsModel settingsModel = this.controller.getDataManager().get(SettingsModel.class);
        return backendModel.checkAndIncreaseCounter(CDNDownload.class, settingsModel.getThrottlingLimit());
    }
}
