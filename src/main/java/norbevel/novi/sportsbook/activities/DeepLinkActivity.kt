/*
 * Shows the deep-link layout and immediately routes to the splash screen through ActivityRouter.
 * It keeps no state and does not read the launching intent itself.
 */
package norbevel.novi.sportsbook.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)

        // Passes this activity to ActivityRouter.gotoSplashScreen, which does the rest of the
        // routing.
        ActivityRouter.gotoSplashScreen(this)
    }
}
