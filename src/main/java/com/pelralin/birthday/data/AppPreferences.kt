/*
 * Stores the app's settings in a Preferences DataStore reached through `context.dataStore`. Reads
 * are exposed as `Flow`s that supply defaults, and writes are suspend edits. Pro status is saved
 * with an HMAC-SHA256 signature in the same edit, and on read it is checked again: a value whose
 * signature does not match reads as 0 or false. Passwords are stored as a "v1:"-prefixed salted
 * SHA-256 digest. Verification also accepts older unprefixed forms, and `needsPasswordMigration`
 * flags those forms so they can be rewritten.
 */
package com.pelralin.birthday.data

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ringtone.Ringtone
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AppPreferences(context: Context) {

    /**
     * Holds the application context, so a long-lived instance does not keep a shorter-lived
     * caller's Context.
     */
    private val context = context.applicationContext

    val ringtoneOrdinal: Flow<Int> =
        context.dataStore.data.map { it[RINGTONE] ?: Ringtone.DEFAULT.ordinal }

    val vibrate: Flow<Boolean> =
        context.dataStore.data.map { it[VIBRATE] ?: true }

    val password: Flow<String> =
        context.dataStore.data.map { it[PASSWORD] ?: "" }

    val calendarRegions: Flow<Set<String>> =
        context.dataStore.data.map { it[CALENDAR_REGIONS] ?: emptySet() }

    val avatarStyle: Flow<String> =
        context.dataStore.data.map { it[AVATAR_STYLE] ?: "zodiac" }

    val language: Flow<String> =
        context.dataStore.data.map { it[LANGUAGE] ?: "system" }

    /**
     * Clamps on read as well as on write, so an out-of-range stored value still reads inside the
     * bounds: for example, 5 reads as 15 and 900 reads as 600.
     */
    val ringSeconds: Flow<Int> =
        context.dataStore.data.map {
            (it[RING_SECONDS] ?: RING_SECONDS_DEFAULT).coerceIn(RING_SECONDS_MIN, RING_SECONDS_MAX)
        }

    // 签名不符时当作 0（视为被篡改）
    val proUntil: Flow<Long> =
        context.dataStore.data.map { p ->
            val until = p[PRO_UNTIL] ?: 0L
            // Zero skips the check. A missing signature compares against "", which never equals a
            // Base64 HMAC-SHA256 value (always 44 characters), so the value reads as 0.
            if (until == 0L) 0L
            else if (computeProUntilSig(until) == (p[PRO_UNTIL_SIG] ?: "")) until else 0L
        }

    val proPurchased: Flow<Boolean> =
        context.dataStore.data.map { p ->
            val purchased = p[PRO_PURCHASED] ?: false
            // Only a stored true is checked. False needs no signature, because false is already
            // the result on mismatch.
            if (!purchased) false
            else if (computeProPurchasedSig(purchased) == (p[PRO_PURCHASED_SIG] ?: "")) purchased else false
        }

    suspend fun setRingtone(ordinal: Int) {
        context.dataStore.edit { it[RINGTONE] = ordinal }
    }

    suspend fun setVibrate(enabled: Boolean) {
        context.dataStore.edit { it[VIBRATE] = enabled }
    }

    // 空值表示清除密码，否则先 hashPassword 再写入
    suspend fun setPassword(pwdHash: String) = setPasswordHash(if (pwdHash.isEmpty()) "" else hashPassword(pwdHash))

    // 直接写入存储格式的值；空值则删除该项
    internal suspend fun setPasswordHash(pwdHash: String) {
        context.dataStore.edit {
            // Removing the key, instead of storing "", lets `password` fall back to its default.
            if (pwdHash.isEmpty()) it.remove(PASSWORD)
            else it[PASSWORD] = pwdHash
        }
    }

    suspend fun setAvatarStyle(style: String) {
        context.dataStore.edit { it[AVATAR_STYLE] = style }
    }

    suspend fun setCalendarRegions(regions: Set<String>) {
        context.dataStore.edit { it[CALENDAR_REGIONS] = regions }
    }

    suspend fun setLanguage(lang: String) {
        context.dataStore.edit { it[LANGUAGE] = lang }
    }

    // 响铃时长单位为秒，钳到 [15,600]
    suspend fun setRingSeconds(seconds: Int) {
        context.dataStore.edit {
            // For example, 5 is stored as 15, 1000 as 600, and 120 unchanged.
            it[RING_SECONDS] = seconds.coerceIn(RING_SECONDS_MIN, RING_SECONDS_MAX)
        }
    }

    suspend fun setProUntil(ts: Long) {
        context.dataStore.edit {
            // The value and its signature are written in one edit transaction, so they are
            // committed together.
            it[PRO_UNTIL] = ts
            it[PRO_UNTIL_SIG] = computeProUntilSig(ts)
        }
    }

    suspend fun setProPurchased(b: Boolean) {
        context.dataStore.edit {
            it[PRO_PURCHASED] = b
            it[PRO_PURCHASED_SIG] = computeProPurchasedSig(b)
        }
    }

    // PRO_UNTIL/PRO_PURCHASED 的 HMAC 签名，密钥由包名派生；改包名即全部作废
    private fun computeProUntilSig(ts: Long): String {
        val device = "birthday_pro_key_${context.packageName}"
        // A fresh Mac is built on each call, keyed with the UTF-8 bytes of the string. The
        // "pro_until:" message prefix keeps this signature distinct from the purchased signature
        // for the same text.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(device.toByteArray(Charsets.UTF_8), "HmacSHA256")) }
        return Base64.encodeToString(mac.doFinal("pro_until:$ts".toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun computeProPurchasedSig(b: Boolean): String {
        val device = "birthday_pro_key_${context.packageName}"
        // The Boolean is formatted as "true" or "false", so the message is "pro_purchased:true" or
        // "pro_purchased:false".
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(device.toByteArray(Charsets.UTF_8), "HmacSHA256")) }
        return Base64.encodeToString(mac.doFinal("pro_purchased:$b".toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    // 密码哈希：v1: 前缀 + 加盐 SHA-256
    fun hashPassword(pwd: String): String = "${PASSWORD_HASH_PREFIX}${legacyPasswordHash(pwd)}"

    /** 无前缀的加盐 SHA-256 哈希（旧版存储格式） */
    private fun legacyPasswordHash(pwd: String): String {
        // The salt is prepended to the raw password before hashing. The 32-byte digest is
        // Base64-encoded without line breaks.
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest("birthday_salt_$pwd".toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** 存量无前缀 hash（兼容迁移期）。 */
    private fun isLegacyPasswordHash(stored: String): Boolean =
        try {
            // A 32-byte digest Base64-encodes to exactly 44 characters. Malformed Base64 throws
            // IllegalArgumentException, which is treated as not legacy.
            stored.length == 44 && Base64.decode(stored, Base64.DEFAULT).size == 32
        } catch (_: IllegalArgumentException) {
            false
        }

    /** 校验口令，兼容新版前缀 hash 与旧版无前缀 hash（迁移期） */
    fun verifyPassword(input: String, stored: String): Boolean {
        // An empty stored value means no password is set, so every input, including "", is
        // rejected.
        if (stored.isEmpty()) return false
        //   - 以 v1: 前缀开头 → hashPassword(input) vs stored
        //   - 旧版无前缀 hash → legacyPasswordHash(input) vs stored
        //   - 其余 → input 原样与 stored 比对
        val candidate = when {
            stored.startsWith(PASSWORD_HASH_PREFIX) -> hashPassword(input)
            isLegacyPasswordHash(stored) -> legacyPasswordHash(input)
            else -> input
        }
        // `MessageDigest.isEqual` compares the UTF-8 bytes in time that does not depend on where
        // they first differ.
        return MessageDigest.isEqual(candidate.toByteArray(Charsets.UTF_8), stored.toByteArray(Charsets.UTF_8))
    }

    /** 该 stored hash 是否需要升级到 v1: 前缀 */
    fun needsPasswordMigration(stored: String): Boolean =
        stored.isNotEmpty() && !stored.startsWith(PASSWORD_HASH_PREFIX)

    companion object {
        private const val PASSWORD_HASH_PREFIX = "v1:"

        // These strings are the on-disk key names. Renaming one leaves its previously stored value
        // unread.
        val RINGTONE = intPreferencesKey("ringtone")
        val VIBRATE = booleanPreferencesKey("vibrate")
        val PASSWORD = stringPreferencesKey("password")
        val CALENDAR_REGIONS = stringSetPreferencesKey("calendar_regions")
        val AVATAR_STYLE = stringPreferencesKey("avatar_style")
        val LANGUAGE = stringPreferencesKey("language")
        val PRO_UNTIL = longPreferencesKey("pro_until")
        val PRO_PURCHASED = booleanPreferencesKey("pro_purchased")
        val PRO_UNTIL_SIG = stringPreferencesKey("pro_until_sig")
        val PRO_PURCHASED_SIG = stringPreferencesKey("pro_purchased_sig")
        val RING_SECONDS = intPreferencesKey("ring_seconds")
        // The default of 120 lies inside the 15–600 range, so it passes the clamp unchanged.
        const val RING_SECONDS_DEFAULT = 120
        const val RING_SECONDS_MIN = 15
        const val RING_SECONDS_MAX = 600
    }
}
