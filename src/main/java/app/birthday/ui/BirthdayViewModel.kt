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
import androidx.compose.runtime.mutableStateOf
import com.pelralin.birthday.data.BirthdayRecord

class BirthdayViewModel(application: Application) : AndroidViewModel(application) {

    val repository = BirthdayRepository.get(application)
    val preferences = AppPreferences(application)
    val records = repository.recordsFlow
    val isLoading = MutableStateFlow(false)
    /** Set once the stored records have been read (ViewModelStartupTask mode 0); proFlag is the purchase. */
    val recordsLoaded = MutableStateFlow(false)
    /**
     * Stays null until the collector delivers the stored hash; checkPassword treats null as no
     * password.
     */
    val passwordHash = MutableStateFlow<String?>(null).also { state ->
        viewModelScope.launch { SettingFlowLoader(3, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val passwordVerified = MutableStateFlow(false)
    val calendarRegions = MutableStateFlow<Set<String>>(emptySet()).also { state ->
        viewModelScope.launch { SettingFlowLoader(1, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val avatarStyle = MutableStateFlow("zodiac").also { state ->
        viewModelScope.launch { SettingFlowLoader(0, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val language = MutableStateFlow("system").also { state ->
        viewModelScope.launch { SettingFlowLoader(2, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val ringSeconds = MutableStateFlow(120).also { state ->
        viewModelScope.launch { SettingFlowLoader(6, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val proTimestamp = MutableStateFlow(0L).also { state ->
        viewModelScope.launch { SettingFlowLoader(5, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
    }
    val proFlag = MutableStateFlow(false).also { state ->
        viewModelScope.launch { SettingFlowLoader(4, state as MutableStateFlow<Any?>, this@BirthdayViewModel)() }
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
    val backupMessage = MutableStateFlow<String?>(null)
    val sortType = MutableStateFlow(BirthdayLogic.SortType.BY_NEXT_BIRTH)

    init {
        // The three startup jobs are launched in this order, but each runs in its own coroutine,
        // so later ones do not wait for earlier ones to finish.
        viewModelScope.launch { ViewModelStartupTask(0, this@BirthdayViewModel)(this) }
        viewModelScope.launch { StartupSyncJob(this@BirthdayViewModel).run() }
        viewModelScope.launch { ViewModelStartupTask(1, this@BirthdayViewModel)(this) }
        refreshAdState()
    }

    val infoMessage = MutableStateFlow<String?>(null)
    val errorMessage = MutableStateFlow<String?>(null)

    override fun onCleared() {
        val isConnected = billing.premiumState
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
    fun isProUser(): Boolean = ProStatusHelper.isPro(proTimestamp.value, proFlag.value)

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
        viewModelScope.launch { sortBirthdays(this@BirthdayViewModel, type) }
    }

    fun purchase(activity: Activity) {
        viewModelScope.launch { BackgroundTask(2, this@BirthdayViewModel, activity).run() }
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
                viewModelScope.launch { PreferenceSaveLambda(this@BirthdayViewModel, hash, 4)(this) }
            }
        }
        return verified
    }

    // Members for settings
    fun context(): android.content.Context = getApplication()

    suspend fun setRingSeconds(seconds: Int) = SetRingSecondsCoroutine(seconds, this)()

    /** Stores a password hash ("" clears it); a set password locks the app again until it is entered. */
    suspend fun savePasswordHash(hash: String) = PreferenceSaveLambda(this, hash, 2)(viewModelScope)

    suspend fun changePassword(password: String) =
        savePasswordHash(if (password.isEmpty()) "" else preferences.hashPassword(password))

    /** Stores the language chosen in settings and shows it there. */
    suspend fun saveLanguage(code: String) = PreferenceSaveLambda(this, code, 1)(viewModelScope)

    // Members for record jobs
    /** Pasted text in the data file's own line format, added like a contacts import. */
    fun importFromText(text: String) =
        runCatchingTask(RecordSaveAction(2, this, ArrayList(com.pelralin.birthday.data.BirthdayDataCodec.decode(text))))

    /** Status-bar reminder days (bit i = i days ahead) for every record. */
    suspend fun updateReminderMode(mask: Int) {
        repository.updateAll(NotifyPatternSetter(mask))
    }

    fun clearMessages() {
        backupMessage.value = null
        errorMessage.value = null
        infoMessage.value = null
    }

    /** The free tier keeps at most FREE_MAX_RECORDS records, as UiCallback kind 2 decides. */
    fun canAddRecord(): Boolean = isProUser() || records.value.size < ProStatusHelper.FREE_MAX_RECORDS

    /** Saved as BirthdayCallback kind 0 saves a new record (within the free tier's limit). */
    fun addRecord(record: BirthdayRecord) = BirthdayCallback(this, mutableStateOf(false), 0)(record)

    fun updateRecord(old: BirthdayRecord, new: BirthdayRecord) = runCatchingTask { updateRecordJob(this, old, new) }

    /** Contact entries become records as BirthdayCallback kind 1 converts them. */
    fun importContacts(entries: List<Any?>) = BirthdayCallback(this, mutableStateOf(false), 1)(entries)

    /** Batch dialog, notify days: the day mask goes to every record (Pro only). */
    fun applyReminderDays(mask: Any?) = runCatchingTask { if (isProUser()) repository.updateAll(NotifyPatternSetter(mask as Int)) }

    /** Batch dialog, alarm: on/off and time for every record (CallbackDispatcher kind 2). */
    fun batchUpdate(enabled: Any?, minute: Any?) = CallbackDispatcher(this, 2)(enabled, minute)

    /** Entry point of the rewarded ad: shows one only when it is loaded, else only requests a load. */
    fun watchRewardAd(activity: Activity) = if (RewardedAdManager.isLoaded()) showRewardedAd(activity) else loadRewardedAd()

    fun showRewardedAd(activity: Activity) {
        viewModelScope.launch { rewardAdUnlockJob(this@BirthdayViewModel, activity) }
    }

    fun loadRewardedAd() = refreshAdState()
}
