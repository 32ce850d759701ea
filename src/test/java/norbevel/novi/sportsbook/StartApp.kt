/*
 * A runnable entry point rather than a check. It starts the test backend, opens the app from the
 * launcher, an activity class name or a link taken from `-Dopen`, and lets it run for `-Dwait`
 * milliseconds. It then prints the activity's class and the on-screen texts and saves a PNG
 * screenshot.
 */
package norbevel.novi.sportsbook

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: starts the backend stand-in and opens the app as a user would, from the
 * launcher (SplashActivity) or, with -Dopen=..., from another activity's class name or a link;
 * then prints the texts on screen and saves a screenshot under target/.
 *
 *     mvn test -Dtest=StartApp [-Dopen=norbevel.novi.sportsbook.activities.SettingsActivity | -Dopen=https://...]
 *
 * Not a test (surefire's default patterns skip it); -Dwait=MILLIS lets the app run longer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    private val driver = AppDriver()

    @Test
    fun open() {
        // A blank `open` counts as unset and opens the launcher.
        val open = System.getProperty("open")?.takeIf { it.isNotBlank() }
        val intent = when {
            open == null -> driver.launcher()
            // Anything containing "://" is treated as a link. The `ACTION_VIEW` intent is limited
            // to the app's package, so one of its own activities handles it.
            open.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(open)).setPackage(driver.app.packageName)
            else -> Intent().setClassName(driver.app, open)
        }
        // Without a numeric `wait`, the app runs 10,000 ms before the screen is read.
        val activity = driver.open(intent, System.getProperty("wait")?.toLongOrNull() ?: 10_000)
        println("=== screen: ${activity.javaClass.name}")
        driver.texts().forEach { println(it) }
        // The directory comes from `screenshot.dir`, defaulting to `target`, and the file is named
        // after the activity's simple class name.
        val png = File(System.getProperty("screenshot.dir", "target"), "start-${activity.javaClass.simpleName}.png")
        driver.screenshot(png)
        println("=== screenshot: ${png.absolutePath}")
    }

    @After
    fun close() = driver.close()

    companion object {
        /** The backend is up before the app starts. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.Backend.start()
        }
    }
}
