/*
 * Reads the first emitted value of the profile settings DataStore and maps it to the startup
 * Section that bottomNavSetup turns into the default tab; the cast throws if the mapper yields
 * another type.
 */
package app.main

import app.anime.entity.Section
import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import kotlinx.coroutines.flow.first
import mapper.SettingsFlowMapper

suspend fun MainActivity.prefetch(): Section {
    val repository = (this.application as ShikimoriApp).component.profileRepository
    val preferences = repository.preferences
    val data = preferences.getDataStore(preferences.context).data
    return SettingsFlowMapper(data, 4).first() as Section
}
