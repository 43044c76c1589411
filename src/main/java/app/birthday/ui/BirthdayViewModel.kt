/*
 * Holds the screen state as StateFlows and starts the background work that fills and saves it.
 * Each settings flow begins with a default and is then filled by a collector launched in
 * viewModelScope as the property is initialized. Setters work the other way round: they update a
 * flow at once and launch a job that saves the value. Failures from runCatchingTask end up in
 * errorMessage, and the billing connection owned here is closed in onCleared.
 */
package app.birthday.ui

import app.ads.RewardedAdManager
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.data.BirthdayLogic
import com.pelralin.birthday.data.BirthdayRepository
import com.pelralin.birthday.data.ProStatusHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BirthdayViewModel(application: Application) : AndroidViewModel(application) {

    val repository = BirthdayRepository.get(application)
    val preferences = AppPreferences(application)
    val records = repository.recordsFlow
    val isLoading = MutableStateFlow(false)
    /**
     * Stays null until the collector delivers the stored hash; checkPassword treats null as no
     * password.
     */
    val passwordHash = MutableStateFlow<String?>(null).also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 3).run() }
    }
    val passwordVerified = MutableStateFlow(false)
    val calendarRegions = MutableStateFlow<Set<String>>(emptySet()).also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 1).run() }
    }
    val zodiacFilter = MutableStateFlow("zodiac").also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 0).run() }
    }
    val themeMode = MutableStateFlow("system").also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 2).run() }
    }
    val autoLockSeconds = MutableStateFlow(120).also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 6).run() }
    }
    val proTimestamp = MutableStateFlow(0L).also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 5).run() }
    }
    val proFlag = MutableStateFlow(false).also { state ->
        viewModelScope.launch { PreferenceCollector(state, this@BirthdayViewModel, 4).run() }
    }

    // Pro state derived from the stored timestamp and flag
    val isPro: StateFlow<Boolean> = combine(
        proTimestamp, proFlag, flow { emit(System.currentTimeMillis()) }
    ) { timestamp, flag, _ -> ProStatusHelper.isPro(timestamp, flag) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Within this class it is set only by refreshAdState.
     */
    val adReady = MutableStateFlow(false)
    val billing = BillingRepository(application)
    val pendingItem = MutableStateFlow<Any?>(null)
    val sortType = MutableStateFlow(BirthdayLogic.SortType.BY_NEXT_BIRTH)

    init {
        // The three startup jobs are launched in this order, but each runs in its own coroutine,
        // so later ones do not wait for earlier ones to finish.
        viewModelScope.launch { StartupJob(0, this@BirthdayViewModel).run() }
        viewModelScope.launch { StartupSyncJob(this@BirthdayViewModel).run() }
        viewModelScope.launch { StartupJob(1, this@BirthdayViewModel).run() }
        refreshAdState()
    }

    val pendingEvent = MutableStateFlow<Any?>(null)
    val errorMessage = MutableStateFlow<String?>(null)

    override fun onCleared() {
        val isConnected = billing.isConnected
        // The connection is ended only when it is marked connected, and the flag is then cleared
        // to match.
        if (isConnected.value) {
            billing.billingClient.endConnection()
            isConnected.value = false
        }
    }

    /**
     * Reads the current values directly, so it works outside a coroutine and does not depend on
     * isPro, which starts as false until its combine first runs.
     */
    val isProUser: Boolean get() = ProStatusHelper.isPro(proTimestamp.value, proFlag.value)

    fun runCatchingTask(block: suspend () -> Unit) {
        // Kind 1 of BackgroundTask runs the block and writes any exception message to
        // errorMessage.
        viewModelScope.launch { BackgroundTask(1, block, this@BirthdayViewModel).run() }
    }

    fun refreshAdState() {
        RewardedAdManager.loadAd(getApplication())
        // Read right after the load request, so it tells whether an ad is loaded at this moment.
        adReady.value = RewardedAdManager.isLoaded()
    }

    fun updateSortType(type: BirthdayLogic.SortType) {
        // The in-memory value changes first so the UI re-sorts at once; the save runs afterwards
        // in the background.
        sortType.value = type
        viewModelScope.launch { SaveSortTypeJob(this@BirthdayViewModel, type).run() }
    }

    fun purchase(activity: Activity) {
        viewModelScope.launch { PurchaseJob(this@BirthdayViewModel, activity).run() }
    }

    fun checkPassword(input: String): Boolean {
        // Without a stored hash, every input is rejected.
        val stored = passwordHash.value ?: return false
        val verified = preferences.verifyPassword(input, stored)
        if (verified) {
            passwordVerified.value = true
            // Re-hash passwords stored in an older format
            if (preferences.needsPasswordMigration(stored)) {
                val hash = preferences.hashPassword(input)
                // The migration runs in the background, and the method returns true without
                // waiting for the new hash to be saved.
                viewModelScope.launch { SaveSettingJob(this@BirthdayViewModel, hash, 4).run() }
            }
        }
        return verified
    }

    // Members for settings
    fun context(): android.content.Context = getApplication()

    suspend fun setRingSeconds(seconds: Int) = SetRingSecondsCoroutine(seconds, this)()

    /** Stores a password hash ("" clears it); a set password locks the app again until it is entered. */
    suspend fun unlockCalendarSettings(hash: String) = PreferenceSaveLambda(this, hash, 2)(viewModelScope)

    suspend fun changeCalendarPassword(password: String) =
        unlockCalendarSettings(if (password.isEmpty()) "" else preferences.hashPassword(password))

    /** Stores the language chosen in settings and shows it there. */
    suspend fun refreshAfterLanguageChange(code: String) = PreferenceSaveLambda(this, code, 1)(viewModelScope)

    // Members for record jobs
    /** Free users may hold FREE_MAX_RECORDS records; Pro users any number (as UiCallback kind 2). */
    fun canAddRecord(): Boolean = isProUser || records.value.size < ProStatusHelper.FREE_MAX_RECORDS

    fun addRecord(record: com.pelralin.birthday.data.BirthdayRecord) = runCatchingTask(RecordSaveAction(0, this, record))

    fun updateRecord(oldRecord: com.pelralin.birthday.data.BirthdayRecord, newRecord: com.pelralin.birthday.data.BirthdayRecord) =
        runCatchingTask { updateRecordJob(this, oldRecord, newRecord) }

    fun importContacts(entries: List<app.birthday.contacts.BirthdayEntry>) =
        BirthdayCallback(this, androidx.compose.runtime.mutableStateOf(false), 1).invoke(entries)

    /** Pasted text in the data file's own line format, added like a contacts import. */
    fun importFromText(text: String) =
        runCatchingTask(RecordSaveAction(2, this, ArrayList(com.pelralin.birthday.data.BirthdayDataCodec.decode(text))))

    /** Alarm switch and time (minutes after midnight) for every record. */
    fun batchUpdate(alarmOn: Any?, minutes: Any?) = CallbackDispatcher(this, 2).invoke(alarmOn, minutes)

    /** Status-bar reminder days (bit i = i days ahead) for every record. */
    suspend fun updateReminderMode(mask: Int) {
        repository.updateAll(RecordValueUpdater(mask))
    }
}
