/*
 * Serves two roles: an abstract base for building Typefaces and a companion of stateless helpers.
 * In the base, subclasses supply family and font-info loading, while the base adds temp-file
 * loading from streams and resources and a weight/italic best match. The helpers cover API-level
 * branches (permission checks, typed Parcelable reads, receiver registration), a themed
 * ColorStateList loader with a shared cache guarded by one lock, cursor copying, NaN-checked
 * rounding, dp-to-pixel conversion, and small comparison and bound checks. The Typeface loaders
 * always delete their temp file and report any failure as null rather than throwing.
 */
package app.compat

import a.FontTempFile
import a0.ColorStateListCacheEntry
import a0.ColorStateListCacheHolder
import a0.ColorStateListInflater
import a0.FontFamilyEntry
import a0.ResourcesThemeKey
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.foundation.text.selection.b_2
import androidx.compose.ui.unit.Dp
import androidx.core.view.b0_2
import androidx.work.impl.WorkDatabase_Impl
import c5.MatcherMatchResult
import com.android.billingclient.api.ProxyBillingActivity
import d0.BundleApi34
import d1.DatabaseQuery
import e0.FontInfo
import h3.NonSerializableWrapper
import h3.SerializableWrapper
import h3.Supplier
import v.CancellationFuture
import v.DeferredAction
import v.DeferredState
import v.FutureHandle
import v1.Event
import x.NotificationManagerHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Matcher

abstract class CompatUtils {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * The base version always throws, so this path works only through a subclass that overrides
     * it.
     */
    open fun createFromFontInfoWithFallback(context: Context?, list: List<*>?): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied into a temp file from
     * FontTempFile. The result is null when no temp file can be made, when the copy reports
     * failure, or when the Typeface call throws a RuntimeException. The finally block deletes the
     * file on every path.
     */
    open fun createFromInputStream(context: Context?, inputStream: InputStream?): Typeface? {
        val createFile = FontTempFile.createTempFile(context)
            ?: return null

        try {
            return if (FontTempFile.copyStreamToFile(
                    createFile,
                    inputStream
                )
            ) Typeface.createFromFile(createFile.path) else null
        } catch (e: RuntimeException) {
            return null
        } finally {
            createFile.delete()
        }
    }

    /**
     * Takes the same temp-file route as createFromInputStream, but the bytes come from resource i
     * in resources; str is not read here.
     */
    open fun createFromResource(
        context: Context?,
        resources: Resources?,
        i: Int,
        str: String?
    ): Typeface? {
        val createFile = FontTempFile.createTempFile(context)
            ?: return null

        try {
            return if (FontTempFile.copyResourceToFile(
                    createFile,
                    resources,
                    i
                )
            ) Typeface.createFromFile(createFile.path) else null
        } catch (e: RuntimeException) {
            return null
        } finally {
            createFile.delete()
        }
    }

    // Picks the entry closest to weight 400, preferring non-italic ones.
    open fun findBestFont(fontArr: Array<FontInfo?>): FontInfo? {
        var fontCompat: FontInfo? = null
        var i: Int = Int.Companion.MAX_VALUE
        for (font in fontArr) {
            val weight = font!!.weight
            // The score is twice the distance from 400, plus one for italic, so an upright font
            // beats an italic one at the same distance: weight 400 italic scores 1, weight 500
            // upright scores 200, and weight 300 italic scores 201. The strict > keeps the first
            // of equal scores. An empty array returns null, and a null element throws.
            val abs = Math.abs(weight - 400) * 2 + (if (font.italic) 1 else 0)
            if (fontCompat == null || i > abs) {
                fontCompat = font
                i = abs
            }
        }
        return fontCompat
    }

    companion object {
        // Converts the bits, read as an unsigned value, to a double.
        @JvmStatic
        fun longToUnitDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 +
                (value and 0x7ffL).toDouble()

        /**
         * Actions that are already wrapped pass through unchanged, so calling this twice never
         * double-wraps. Otherwise the wrapper is chosen by whether the action implements
         * Serializable.
         */
        @JvmStatic
        fun makeSerializable(action: Supplier): Supplier {
            if (action is NonSerializableWrapper) {
                return action
            }
            if (action is SerializableWrapper) {
                return action
            }
            return if (action is Serializable) {
                SerializableWrapper(action)
            } else {
                NonSerializableWrapper(action)
            }
        }

        /**
         * Converts the configuration's screenHeightDp with dpToPx; for example, 800dp at density
         * 2.0 gives 1600 px.
         */
        @JvmStatic
        fun screenHeightPx(activity: Activity): Int {
            return dpToPx(activity, activity.resources.configuration.screenHeightDp)
        }

        /**
         * Matcher.find(int) resets the matcher and searches from startIndex. A hit is wrapped
         * together with str in MatcherMatchResult, and a miss gives null.
         */
        @JvmStatic
        fun findMatch(matcher: Matcher, startIndex: Int, str: CharSequence): MatcherMatchResult? {
            return if (matcher.find(startIndex)) MatcherMatchResult(matcher, str) else null
        }

        /**
         * Returns 0 for granted and -1 for denied, following the PackageManager convention; a null
         * permission throws.
         */
        @JvmStatic
        fun checkPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
                )
            ) {
                // Before API 33 there is no runtime POST_NOTIFICATIONS grant, so the app-level
                // notification switch reported by NotificationManager decides the answer.
                return if (NotificationManagerHolder(context).notificationManager.areNotificationsEnabled()) 0 else -1
            } else {
                // All other permissions, and POST_NOTIFICATIONS from API 33 on, are checked
                // against this process's pid and uid.
                return context.checkPermission(
                    permission,
                    android.os.Process.myPid(),
                    android.os.Process.myUid()
                )
            }
        }

        /**
         * At least one callback is required; an empty call throws IllegalArgumentException before
         * b_2 is built.
         */
        @JvmStatic
        fun requireAll(vararg valueCallbackArr: Function1<*, *>?): b_2 {
            if (valueCallbackArr.size > 0) {
                return b_2(valueCallbackArr, 1)
            }
            throw IllegalArgumentException("Failed requirement.".toString())
        }

        /**
         * Orders null before any value and treats the same reference, including two nulls, as
         * equal; for example, (null, 5) gives -1 and (5, null) gives 1.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }

        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            // A toIndex equal to size passes, since an exclusive end may sit one past the last
            // element.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
            }
        }

        /**
         * Checks a per-theme cache first. On a miss it inflates the XML itself and caches the
         * result, and only if that yields nothing does it fall back to
         * Resources.getColorStateList.
         */
        @JvmStatic
        fun loadColorStateList(
            context: Context,
            id: Int
        ): ColorStateList? {
            val resources = context.resources
            val theme_ = context.theme

            // The cache key pairs the Resources with the theme, so each combination gets its own
            // SparseArray of entries keyed by id.
            val theme: ResourcesThemeKey = ResourcesThemeKey(resources, theme_)
            var value: ColorStateList? = null
            val lock = ColorStateListCacheHolder.cacheLock
            // Lookup and validation take the same cacheLock as the insertion further down.
            synchronized(lock) {
                val weakHashMap = ColorStateListCacheHolder.colorStateListCache.get(theme) as SparseArray<ColorStateListCacheEntry?>?

                if (weakHashMap != null && weakHashMap.size() > 0) {
                    val colorStateListCacheEntry = weakHashMap.get(id)
                    if (colorStateListCacheEntry != null) {
                        var z = false
                        // An entry is reused only if it was built for an equal Configuration and
                        // for a theme with the same hashCode, where themeHash 0 matches a null
                        // theme. Otherwise it is removed, so a fresh inflation replaces it.
                        if (colorStateListCacheEntry.configuration
                                .equals(resources.configuration)
                        ) {
                            if (theme_ == null) {
                                if (colorStateListCacheEntry.themeHash == 0) {
                                    z = true
                                }
                            } else if (colorStateListCacheEntry.themeHash == theme_.hashCode()) {
                                z = true
                            }
                        }
                        if (z) {
                            value = colorStateListCacheEntry.value
                        } else {
                            // Stale entry for another configuration or theme.
                            weakHashMap.remove(id)
                        }
                    }
                }
            }
            if (value != null) {
                return value
            }
            // One TypedValue kept in typedValueHolder is reused, created on first use, instead of
            // allocating one per call.
            val tLS = ColorStateListCacheHolder.typedValueHolder

            var tv: TypedValue? = tLS.get() as TypedValue?
            if (tv == null) {
                tv = TypedValue()
                tLS.set(tv)
            }

            // Passing true resolves references to the final value, so a reference that points at a
            // color literal still reports a color type.
            resources.getValue(id, tv, true)
            var createFromXml: ColorStateList? = null
            // Color values (types 28..31) are not inflated from XML.
            if (tv.type < 28 || tv.type > 31) {
                val xml = resources.getXml(id)
                // Any inflation error is logged and swallowed, leaving createFromXml null so the
                // framework call at the end handles the id.
                try {
                    createFromXml =
                        ColorStateListInflater.createFromXml(
                            resources,
                            xml,
                            theme_
                        )
                } catch (e: Exception) {
                    Log.w(
                        "ResourcesCompat",
                        "Failed to inflate ColorStateList, leaving it to the framework",
                        e
                    )
                }
            }
            if (createFromXml != null) {
                synchronized(lock) {
                    // The map is read again under the lock because another thread may have created
                    // it since the lookup.
                    var weakHashMap2 =
                        ColorStateListCacheHolder.colorStateListCache
                            .get(theme) as SparseArray<ColorStateListCacheEntry?>?
                    if (weakHashMap2 == null) {
                        weakHashMap2 = SparseArray<ColorStateListCacheEntry?>()
                        ColorStateListCacheHolder.colorStateListCache.put(
                            theme,
                            weakHashMap2
                        )
                    }
                    // The entry records the configuration and theme in use now, which the
                    // validation above compares against on later calls.
                    weakHashMap2.append(
                        id,
                        ColorStateListCacheEntry(
                            createFromXml,
                            theme.resources.configuration,
                            theme_
                        )
                    )
                }
                return createFromXml
            }

            // This is reached for color literals and for failed inflations, and the framework
            // resolves the id against theme_.
            return resources.getColorStateList(id, theme_)
        }

        @JvmStatic
        fun runAction(action: DeferredAction?): FutureHandle {
            val deferred = DeferredState()
            deferred.cancellationFuture = CancellationFuture()
            val futureHandle = FutureHandle(deferred)
            deferred.future = futureHandle
            deferred.tag = action!!.javaClass
            try {
                val invoke = action.attach(deferred)
                if (invoke != null) {
                    deferred.tag = invoke
                }
            } catch (e: Exception) {
                futureHandle.delegate.setException(e)
            }
            return futureHandle
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle?, key: String, clazz: Class<*>): Any? {
            // From API 34 the typed lookup goes to BundleApi34. Below that, the untyped
            // getParcelable result is kept only if it is an instance of clazz, so a value of
            // another type gives null, and a null bundle throws.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(bundle, key, clazz)
            }
            val parcelable = bundle!!.getParcelable<Parcelable>(key)
            if (clazz.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun maxDp(dp1: Dp, dp2: Dp): Comparable<Dp> {
            // On a tie, dp1 is returned.
            if (dp1.compareTo(dp2) >= 0) {
                return dp1
            }
            return dp2
        }

        // Copies the rows into memory when the cursor window can't hold all of them.
        @JvmStatic
        fun copyWindowedCursor(db: WorkDatabase_Impl, query: DatabaseQuery?): Cursor {
            val crs = db.g(query)
            if (crs is AbstractWindowedCursor) {
                val awc = crs as AbstractWindowedCursor?
                val windowSize = if (awc!!.hasWindow()) awc.window.numRows else awc.count
                if (windowSize < awc.count) {
                    val matrixCursor: MatrixCursor
                    try {
                        // The MatrixCursor is presized to the full row count. The original cursor
                        // is closed in finally even if copying a row throws, so the caller owns
                        // only the cursor that is returned.
                        matrixCursor = MatrixCursor(awc.columnNames, awc.count)
                        while (awc.moveToNext()) {
                            val data = arrayOfNulls<Any>(awc.columnCount)
                            for (i in 0..<awc.columnCount) {
                                // Type codes follow Cursor's constants: 0 null, 1 integer, 2
                                // float, 3 string, 4 blob; any other code aborts the copy.
                                when (awc.getType(i)) {
                                    0 -> data[i] = null
                                    1 -> data[i] = awc.getLong(i)
                                    2 -> data[i] = awc.getDouble(i)
                                    3 -> data[i] = awc.getString(i)
                                    4 -> data[i] = awc.getBlob(i)
                                    else -> throw IllegalStateException()
                                }
                            }
                            matrixCursor.addRow(data)
                        }
                    } finally {
                        awc.close()
                    }
                    return matrixCursor as Cursor
                }
            }
            return crs as Cursor
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: BufferedReader): String {
            // Reads in DEFAULT_BUFFER_SIZE chunks until read returns -1, appending only the n
            // chars actually read; the reader is not closed here.
            val sb = StringBuilder()
            val buf = CharArray(DEFAULT_BUFFER_SIZE)
            var n: Int
            while ((reader.read(buf).also { n = it }) >= 0) {
                sb.append(buf, 0, n)
            }
            return sb.toString()
        }

        @JvmStatic
        fun registerReceiverCompat(
            activity: ProxyBillingActivity,
            receiver: BroadcastReceiver?,
            filter: IntentFilter?
        ) {
            // The registration path depends on the API level: levels 33 and up and levels 26 and
            // up each go through b0_2, and older levels register directly.
            if (Build.VERSION.SDK_INT >= 33) {
                b0_2.f(
                    activity,
                    receiver,
                    filter
                )
            } else if (Build.VERSION.SDK_INT >= 26) {
                b0_2.e(
                    activity,
                    receiver,
                    filter
                )
            } else {
                // With a broadcast permission given, only senders holding that permission can
                // deliver to receiver, and the null scheduler runs it on the main thread.
                activity.registerReceiver(
                    receiver,
                    filter,
                    "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                    null
                )
            }
        }

        @JvmStatic
        fun roundToInt(d: Double): Int {
            // Clamps instead of overflowing: 3.0E9 gives Int.MAX_VALUE and -3.0E9 gives
            // Int.MIN_VALUE, while 2.5 rounds half up to 3 through Math.round; NaN throws.
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (d > 2.147483647E9) {
                return Int.Companion.MAX_VALUE
            } else {
                return if (d < -2.147483648E9) Int.Companion.MIN_VALUE else Math.round(d)
                    .toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            if (java.lang.Float.isNaN(f)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                // Math.round on a Float already saturates at the Int limits, so only NaN needs its
                // own check.
                return Math.round(f)
            }
        }

        @JvmStatic
        fun roundToLong(d: Double): Long {
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                // Math.round on a Double saturates at the Long limits, so NaN is the only rejected
                // input.
                return Math.round(d)
            }
        }

        @JvmStatic
        fun resolveResourceId(context: Context, attr: Int): Int {
            // Reads attr from the android.R.style.Animation_Activity style rather than from the
            // context theme, giving -1 when that style does not define it; the TypedArray is
            // recycled before returning.
            val a = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resId = a.getResourceId(0, -1)
            a.recycle()
            return resId
        }

        @JvmStatic
        fun dpToPx(activity: Activity, dp: Int): Int {
            // Adding 0.5f before truncating rounds positive values to the nearest pixel: 10dp at
            // density 2.625 is 26.25, plus 0.5 gives 26.75, which truncates to 26.
            return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Subclasses must supply family and font-info creation along with error and event handling.
     */
    abstract fun createFromFontFamily(context: Context, entry: FontFamilyEntry, resources: Resources): Typeface?

    abstract fun createFromFontInfo(context: Context, fontArr: Array<FontInfo?>): Typeface?

    abstract fun onError(throwable: Throwable?)

    abstract fun onEvent(event: Event?)
}
