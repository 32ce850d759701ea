/*
 * Applies a Locale to Android contexts and remembers, per activity class, which locale that class
 * last received. The Transifex LocaleState in localState gets the locale too. setActivityLocale
 * records a class only once. needReload compares the stored app locale from NoviLanguageStorage
 * with the recorded one.
 */
package norbevel.novi.sportsbook.managers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.transifex.txnative.LocaleState
import java.lang.ref.WeakReference
import java.util.Locale
import novi.norbevel.library.storage.NoviLanguageStorage

object LocaleHelper {

    /**
     * Held weakly so this singleton does not keep the LocaleState alive; when unset or collected,
     * setAppLocale skips the Transifex update.
     */
    var localState : WeakReference<LocaleState>? = null


    /**
     * Keyed by simple class name, so every instance of one activity class shares one entry.
     */
    private var activitiesLanguage = mutableMapOf<String, Locale>()

    /**
     * Sets the locale to the given context and remembers it for the context's class
     *
     * @param context [Context]
     * @param language [Locale]
     */
    fun setAppLocale(
        context: Context,
        language: Locale
    ): Context {

        localState?.get()?.setCurrentLocale(language)

        val resources: Resources = context.resources
        val configuration = Configuration(resources.configuration)

        // When the first locale already matches, neither the JVM default nor the copy is changed,
        // yet the class is still recorded below.
        if(configuration.locales[0] != language) {
            Locale.setDefault(language)
            configuration.setLocale(language)
        }
        activitiesLanguage[context.javaClass.simpleName] = language
        // The passed context's resources stay as they were; only the returned context carries the
        // new configuration.
        return context.createConfigurationContext(configuration)
    }

    fun needReload(activity: Activity): Boolean {
        // Compares display names rather than Locale objects, so the same language with another
        // country counts as equal; if both sides are null the result is false.
        return NoviLanguageStorage.shared.getAppLocale?.displayLanguage != activitiesLanguage[activity.javaClass.simpleName]?.displayLanguage
    }

    fun setActivityLocale(activity: Activity, locale: Locale? = null) {
        // First recording wins; only setAppLocale overwrites an existing entry.
        if(activitiesLanguage[activity.javaClass.simpleName] != null) return

        activitiesLanguage[activity.javaClass.simpleName] = locale ?: activity.resources.configuration.locale
    }

    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLegacy(context: Context, locale : Locale): Context {
        Locale.setDefault(locale)

        val resources: Resources = context.resources

        val configuration: Configuration = resources.configuration
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    fun setLocale(context: Context, language: Locale): Context {

        // The context built for the application context is discarded; the lasting effect is the
        // Locale.setDefault it performs.
        context.applicationContext?.let {
            updateResources(it, language)
        }

        return updateResources(context, language)
    }
}
