/*
 * Shows a screen that blocks until fine location permission is granted, then closes itself. The
 * button either asks for the permission directly or, when the system gives no rationale to show,
 * opens a dialog that sends the user to this app's settings page. Either route finishes the
 * activity once the permission is granted. The showDialog flag is shared between the button
 * handler, the dialog actions and the settings result, so that only one settings round trip is
 * offered at a time. Back presses are ignored, and the locale comes from the account storage.
 */
package norbevel.novi.sportsbook.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityLocationRequestBinding
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * [AppCompatActivity] responsible for newer Location permission request on runTime.
 */

class LocationRequestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationRequestBinding
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out this activity's own location request.
     */
    protected val locationRequestCode = 291
    /**
     * False only while the settings page is open after the dialog's positive action. It goes back
     * to true on a negative choice or on return from settings without the permission.
     */
    private var showDialog = true
    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = get { parametersOf(this) }

    /**
     * Registered as a property initializer so it exists before the activity starts. It rechecks
     * the permission itself because the settings page reports no result.
     */
    private val startForSettings =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                finish()
            } else {
                showDialog = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button is nullable in the binding, so no click handler is attached when the inflated
        // layout lacks it.
        binding.locationPermissionBtn?.let {
            it.setOnClickListener {
                // With no rationale to show, a direct request is not used and the user is guided
                // to settings instead. With a rationale, the system dialog is requested again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    if (showDialog) {
                        DialogBuilder(this)
                            .addTitle(getString(R.string.permission_required_title))
                            .addMessage(getString(R.string.permission_required_message_location))
                            .addPositiveAction {
                                // Cleared before the settings page launches so further taps do not
                                // stack more dialogs until the settings result resets the flag.
                                showDialog = false
                                openSettings()
                            }
                            .addNegativeAction {
                                showDialog = true
                            }
                            .create()
                            .show()
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        locationRequestCode
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            // The results array can be empty if the request is interrupted, so it is checked
            // before index 0 is read. A denial leaves the screen open.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                finish()
            }
        }
    }

    /**
     * Overridden with an empty body so the user cannot leave without granting the permission.
     */
    override fun onBackPressed() {
        //no back press allowed
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:<this app's package>" URI, so the details screen opens for this app.
        val uri = Uri.parse(String.format("package:%s", packageName))
        startForSettings.launch(intent.setData(uri))
    }
}
