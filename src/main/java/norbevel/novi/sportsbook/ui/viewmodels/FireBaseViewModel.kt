package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.extensions.versionNeedUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

/**
 * Provides new update information from firebase config.
 * Updates will be demonstrated via [showUpdate] and the triggered update dialog.
 */
class FireBaseViewModel(app: Application) : AndroidViewModel(app) {
    val showUpdate = MutableLiveData<Boolean>()

    /**
     * Fetches firebase config info and checks if the current version needs update
     */
    fun fetchData() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A zero interval lets every call fetch from the server instead of reusing a cached
        // config.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val latest = firebaseRemoteConfig.getString("app_latest_info")
                val gson = Gson()
                // A missing or empty "app_latest_info" makes Gson return null, and then nothing is
                // posted.
                val latestInfo = gson.fromJson(latest, LatestInfo::class.java) ?: return@addOnCompleteListener

                // The hard-coded string is the running app's version; an update is offered only
                // when the remote android version is newer.
                if ("3.25.00.531".versionNeedUpdate(latestInfo.android?.version)) {
                    handleUpdateDialog(latestInfo)
                }
            } else {
                // A successful fetch that needs no update never posts, so observers only see false
                // on failure.
                showUpdate.postValue(false)
            }
        }
    }

    /**
     * Keep track of the latest dialog shown so that if the version changes after the user
     * has postponed the update it can be shown again.
     */
    private fun handleUpdateDialog(latestInfo: LatestInfo?) {
        // On first run the remote version is stored, so the dialog stays hidden until a newer
        // version is published.
        if (LocalStorage.preferences.getUpdateDialogVersion().isNullOrEmpty()) {
            LocalStorage.preferences.putUpdateDialogVersion(latestInfo?.android?.version ?: "3.25.00.531")
        }

        // The dialog shows only when the remote version is newer than the one last recorded;
        // storing it first means each version prompts once.
        if (LocalStorage.preferences.getUpdateDialogVersion()?.versionNeedUpdate(latestInfo?.android?.version) == true) {
            LocalStorage.preferences.putUpdateDialogVersion(latestInfo?.android?.version ?: "3.25.00.531")
            showUpdate.postValue(true)
        }
    }
}
