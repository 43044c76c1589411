/*
 * Gives any Context the app's settings DataStore, created once per file path and then reused, so
 * every caller shares a single store for that file.
 */
package com.pelralin.birthday.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap

private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

/** The app's settings store, files/datastore/settings.preferences_pb; one DataStore per file, as DataStore requires. */
val Context.dataStore: DataStore<Preferences>
    get() {
        val file = File(applicationContext.filesDir, "datastore/settings.preferences_pb")
        // computeIfAbsent on the concurrent map runs the factory at most once per path, even when
        // threads race on the first read.
        return stores.computeIfAbsent(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }
