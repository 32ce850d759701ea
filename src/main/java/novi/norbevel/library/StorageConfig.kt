/*
 * Groups the shared preferences with the feature-flag, sportsbook and casino-bonus DataStores into
 * one data-class value.
 */
package novi.norbevel.library

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

data class StorageConfig(
    val sharedPreferences: SharedPreferences,
    val featureFlagsDataStore: DataStore<Preferences>,
    val sportBookConfigDataStore: DataStore<Preferences>,
    val casinoBonusConfigDataStore: DataStore<Preferences>
)
