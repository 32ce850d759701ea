/*
 * Downloads the app's update APK into the app's private files directory with PRDownloader and
 * reports progress and outcome to the screen. Download percentages go out through a LiveData
 * stream, and outcomes go out through the inherited viewState. fetchRemoteConfig drives the flow:
 * it fetches and activates Firebase Remote Config, starts the download at once when the Consul
 * flag asks for a forced update, then parses the latest-version JSON and publishes it.
 * copyFileToUsersLocation later copies the downloaded file to a content URI the user picked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.utils.extensions.fetchAppLatestInfo
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.storage.ConsulConfigurationStorage

class UpdateViewModel(app: VelbetecApplication): BaseViewModel(app) {

    /**
     * Full path of the APK, built by downloadUpdate; it stays empty until the first download
     * starts.
     */
    var finalDestination: String = ""
    private val  percentStream = MutableLiveData<Int>()
    var downLoadId = 0

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        percentStream.removeObservers(owner)
    }

    fun observePercentage(owner: LifecycleOwner, observer: Observer<Int>) = percentStream.observe(owner, observer)

    fun downloadUpdate() {
        // Spaces are stripped from the app name, so a name of "My App" gives "MyApp.apk".
        val appApkName = "${app.getString(R.string.application_name).replace(" ", "")}.apk"
        val destinationDirectory = "${app
            .applicationContext
            .filesDir
            .absolutePath}"
        // Set the full name of the file
        finalDestination = "$destinationDirectory/$appApkName"

        val file = File(finalDestination)

        // An older file at the same path is removed so the download writes a fresh copy.
        if (file.exists()) {
            file.delete()
        }

        // Holds the id that start() returns for this download request.
        downLoadId =
            PRDownloader
                .download(getUpdateUrl(), destinationDirectory, appApkName) // From and to
                .build()
                .setOnProgressListener { progress ->
                    val percent = progress.currentBytes * 100 / progress.totalBytes
                    percentStream.postValue(percent.toInt())
                }
                .setOnCancelListener {
                    viewState = ViewState.Error(Exception("Download was canceled"))
                }
                .setOnStartOrResumeListener {
                    postLoading()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // A second value of true marks a finished download, unlike the Loaded
                        // state from fetchRemoteConfig, which carries false.
                        viewState = ViewState.Loaded(Pair(null, true))
                    }

                    override fun onError(error: Error?) {
                        // The message is empty when either the error or its server message is
                        // null.
                        viewState = ViewState.Error(Exception(error?.serverErrorMessage ?: ""))
                    }
                })
    }

    private fun getUpdateUrl(): String {
        // A URL from the Consul configuration wins, and the bundled string resource is only the
        // fallback.
        return ConsulConfigurationStorage.shared.updateUrl ?: app.getString(R.string.url_android_app)
    }

    private fun forceDownload() = ConsulConfigurationStorage.shared.forceAndroidDownloadUpdate

    fun fetchRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum interval makes every call go to the network instead of reusing cached
        // values.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A forced download is started before the info is parsed, so the Loaded(info,
                // false) state is still posted afterwards. A failed fetch posts no state at all.
                if (forceDownload()) downloadUpdate()
                val result = handleAppLatestInfo(firebaseRemoteConfig.fetchAppLatestInfo())
                viewState = ViewState.Loaded(Pair(result, false))
            }
        }
    }

    private fun handleAppLatestInfo(latestInfo: String): LatestInfo? {
        // Gson maps the remote JSON string onto the LatestInfo model.
        return Gson().fromJson(latestInfo, LatestInfo::class.java)
    }

    fun copyFileToUsersLocation(file: File, uri: Uri, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
               // use closes both streams, even when copying throws.
               FileInputStream(file).use { ins ->
                   app.contentResolver.openOutputStream(uri).use {
                       val buf = ByteArray(1024)
                       var len: Int
                       // read returns -1 at end of stream, which ends the loop. Only the first len
                       // bytes of the buffer are written on each pass.
                       while(
                           ins.read(buf).also { len = it } > 0
                       ) {
                           it?.write(buf, 0, len)
                       }
                   }
               }
               // The callback runs on an IO dispatcher thread, not on the main thread.
               callBack(true)
            } catch (e: IOException) {
                callBack(false)
                e.printStackTrace()
            }
        }
    }
}
