/*
 * Stores birthday records as a UTF-8 file in the app's files directory and mirrors the same text
 * into default SharedPreferences as a fallback copy. Loading decodes the file with BOM and UTF-8
 * detection, and falls back to the preference string when the file yields no records. Saving
 * writes a temp file, replaces the main file with it, then updates the preference copy. Backup
 * copies the file, or the preference string if there is no file, to a content URI. Restore reads a
 * size-capped stream, decodes it and merges records by uniString key into the caller's list, and
 * changes that list only after the merged result is saved.
 */
package com.pelralin.birthday.data

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import com.pelralin.birthday.R
import core.AppContextHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class BirthdayDataIO {
    companion object {
        private const val SHARED_PREF_KEY = "SharedPreferences_datafile_key"
        /**
         * readBytesLimited applies this cap to restore input only; the main file in load is read
         * without a limit.
         */
        private const val MAX_BACKUP_BYTES = 10 * 1024 * 1024  // 10MB 上限

        /** 主数据文件的标准路径 */
        fun birthdayDataPath(context: Context): String {
            val dir = context.filesDir.absolutePath
            // Adds a trailing slash only if one is missing, so "dir" and "dir/" both give
            // "dir/birthday.dat".
            val normalizedDir = if (!dir.endsWith("/")) "$dir/" else dir
            return normalizedDir + "birthday.dat"
        }
    }

    /**
     * Failure results carry error and sometimes encoding. The counts are filled in only on
     * success.
     */
    data class RestoreResult(
        val success: Boolean,
        val addedCount: Int = 0,
        val totalParsed: Int = 0,
        val duplicates: Int = 0,
        val error: String? = null,
        val encoding: String = ""
    )

    /** 自动检测编码：BOM → UTF-8 校验 → 含替换字符则报错 */
    private fun detectAndDecode(bytes: ByteArray): String {
        /**
         * BOMs are checked longest first and stripped before decoding, so the text never starts
         * with the BOM character.
         */
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) {
            return String(bytes, 3, bytes.size - 3, Charsets.UTF_8)
        }
        if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) {
            return String(bytes, 2, bytes.size - 2, Charsets.UTF_16LE)
        }
        if (bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()) {
            return String(bytes, 2, bytes.size - 2, Charsets.UTF_16BE)
        }
        /**
         * Without a BOM the bytes are decoded as UTF-8, where malformed sequences become U+FFFD.
         * Any U+FFFD therefore rejects the input, including one that was genuinely encoded in the
         * file.
         */
        val utf8 = String(bytes, Charsets.UTF_8)
        if (!utf8.contains("\uFFFD")) return utf8
        throw IllegalArgumentException(
            AppContextHolder.appContext?.getString(R.string.s398_疑似非utf8)
                ?: "疑似非UTF-8编码（如GBK），请先用文本编辑器转存为UTF-8后再导入"
        )
    }

    /**
     * Repeats detectAndDecode's checks only to produce a display label. "GBK" is returned whenever
     * UTF-8 decoding produces U+FFFD.
     */
    private fun detectEncodingName(bytes: ByteArray): String {
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte())
            return "UTF-8 (BOM)"
        if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte())
            return "UTF-16LE (BOM)"
        if (bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte())
            return "UTF-16BE (BOM)"
        try {
            val utf8Try = String(bytes, Charsets.UTF_8)
            if (utf8Try.contains("\uFFFD")) return "GBK"
        } catch (e: Exception) {}
        return "UTF-8"
    }

    // ==================== 加载 ====================

    private fun load(context: Context, array: MutableList<BirthdayRecord>, filePath: String, support2BC: Boolean): Int {
        try {
            FileInputStream(File(filePath)).use { input ->
                val bytes = input.readBytes()
                val content = detectAndDecode(bytes).trim()
                BirthdayDataCodec.decodeInto(content, array, support2BC)
            }
            return 0
        } catch (e: IOException) {
            return 1
        } catch (e: IllegalArgumentException) {
            return 1
        }
    }

    fun loadAndSorted(context: Context): MutableList<BirthdayRecord> {
        val array = mutableListOf<BirthdayRecord>()

        // 1. 尝试主文件
        load(context, array, birthdayDataPath(context), true)

        // 2. 主文件不存在或解析空 → SP 回退
        if (array.isEmpty()) {
            try {
                val oldString = PreferenceManager.getDefaultSharedPreferences(context).getString(SHARED_PREF_KEY, "") ?: ""
                if (oldString.isNotEmpty()) {
                    BirthdayDataCodec.decodeInto(oldString, array, true)
                }
            } catch (e: Exception) {
                // SP 解析失败不阻塞
            }
        }

        // Uses the default BY_NEXT_BIRTH order, so the loaded list is ascending by dayLeft.
        BirthdayLogic.sort(array)
        return array
    }

    // ==================== 写入 ====================

    fun save(context: Context, array: List<BirthdayRecord>): Boolean {
        // Encodes once, so the file and the preference copy always get identical text.
        val s = BirthdayDataCodec.encode(array)
        val bytes = s.toByteArray(Charsets.UTF_8)

        // 1. 先写临时文件再替换主文件
        if (!saveDataFile(context, bytes)) return false

        // 2. 同步到 SharedPreferences（兼容回退）
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(SHARED_PREF_KEY, String(bytes, Charsets.UTF_8))
                .commit()
        } catch (e: Exception) {
            // SP 写入失败不算致命：主文件已保存
        }
        return true
    }

    private fun saveDataFile(context: Context, bytes: ByteArray): Boolean {
        val path = birthdayDataPath(context)
        val tempFile = File("$path.temp")

        return try {
            FileOutputStream(tempFile).use { fos ->
                fos.write(bytes)
                fos.flush()
                // Forces the temp data to storage before the rename, so the main file is never
                // replaced by unsynced bytes. Sync failures are tolerated.
                try { fos.fd.sync() } catch (e: Exception) {}
            }
            // 重命名失败时改为复制后删除临时文件
            if (!tempFile.renameTo(File(path))) {
                // The fallback copies the temp file over the target and then deletes the temp
                // file. If any exception occurs, the temp file can be left behind.
                tempFile.copyTo(File(path), overwrite = true)
                tempFile.delete()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    // ==================== 备份 ====================

    fun backupToUri(context: Context, destUri: Uri): Boolean {
        val path = birthdayDataPath(context)
        val src = File(path)
        try {
            context.contentResolver.openOutputStream(destUri)?.use { out ->
                if (src.exists()) {
                    FileInputStream(src).use { input -> input.copyTo(out) }
                } else {
                    // 主文件缺失 → 从 SP 读出数据后写入备份
                    val oldString = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(SHARED_PREF_KEY, "") ?: ""
                    if (oldString.isNotEmpty()) {
                        out.write(oldString.toByteArray(Charsets.UTF_8))
                    }
                }
                out.flush()
                // Returns non-locally through the inline use, so the stream is closed before true
                // is returned.
                return true
            } ?: return false
        } catch (e: IOException) {
            return false
        }
    }

    // ==================== 恢复 ====================

    fun restoreFromUri(
        context: Context,
        srcUri: Uri,
        existing: MutableList<BirthdayRecord>
    ): RestoreResult {
        val array = mutableListOf<BirthdayRecord>()
        try {
            val input = context.contentResolver.openInputStream(srcUri) ?: return RestoreResult(false, error = context.getString(R.string.s051_无法打开所选))
            return input.use {
                val bytes = readBytesLimited(it, MAX_BACKUP_BYTES)
                if (bytes.isEmpty()) return RestoreResult(false, error = context.getString(R.string.s048_文件为空))
                // The label is computed before decoding so that the later format and empty-data
                // failures can report it.
                val encodingName = detectEncodingName(bytes)
                val content: String
                try {
                    content = detectAndDecode(bytes).trim()
                } catch (e: IllegalArgumentException) {
                    // Usually carries detectAndDecode's own message about the non-UTF-8 input.
                    return RestoreResult(false, error = e.message ?: AppContextHolder.appContext?.getString(R.string.s397_编码无法识别) ?: "编码无法识别")
                }
                if (content.isEmpty()) return RestoreResult(false, error = context.getString(R.string.s049_文件内容为空))
                if (!content.contains('{') && !content.contains('(') && !content.contains('[')) {
                    return RestoreResult(false, error = context.getString(R.string.s050_文件格式不正), encoding = encodingName)
                }

                BirthdayDataCodec.decodeInto(content, array, true)
                if (array.isEmpty()) return RestoreResult(false, error = context.getString(R.string.s052_文件中未找到), encoding = encodingName)

                // Holds copies of the existing records, with birthTime copied too, so the caller's
                // list ends up holding new objects rather than the originals.
                val merged = mutableListOf<BirthdayRecord>()
                for (item in existing) {
                    merged.add(item.copy(birthTime = item.birthTime.copy()))
                }
                // seen grows as records are added, so duplicates are caught both against existing
                // records and within the import itself. For example, with B existing and A, A, B
                // imported, added is 1 and dupes is 2.
                val seen = merged.map { it.uniString() }.toHashSet()
                var added = 0
                var dupes = 0
                for (item in array) {
                    val key = item.uniString()
                    if (key !in seen) {
                        try {
                            // Only newly added records are recalculated, which the dayLeft sort
                            // needs. A failure leaves the decoded values as they were.
                            item.calculateAgeAndDayLeft()
                        } catch (e: Exception) {}
                        merged.add(item)
                        seen.add(key)
                        added++
                    } else {
                        dupes++
                    }
                }
                BirthdayLogic.sort(merged)
                val saved = save(context, merged)
                if (!saved) return RestoreResult(false, error = context.getString(R.string.s356_恢复保存失败), encoding = encodingName)

                existing.clear()
                existing.addAll(merged)

                RestoreResult(true, addedCount = added, totalParsed = array.size, duplicates = dupes, encoding = encodingName)
            }
        } catch (e: Exception) {
            return RestoreResult(false, error = context.getString(R.string.s353_导入异常详情, e.message ?: ""))
        }
    }

    /**
     * Reads in 8 KB chunks and throws as soon as the running total exceeds maxBytes, so exactly
     * maxBytes is accepted.
     */
    private fun readBytesLimited(stream: InputStream, maxBytes: Int): ByteArray {
        val output = ByteArrayOutputStream(minOf(8192, maxBytes))
        val buf = ByteArray(8192)
        var totalRead = 0
        var n: Int
        // read returns -1 at end of stream. A 0-byte read adds nothing and the loop continues.
        while (stream.read(buf).also { n = it } >= 0) {
            totalRead += n
            if (totalRead > maxBytes) {
                // Integer division: 10485760 / 1024 / 1024 = 10.
                val mb = maxBytes / 1024 / 1024
                throw IOException(AppContextHolder.appContext?.getString(R.string.s399_备份文件过大, mb) ?: String.format("备份文件过大，最大支持 %1\$dMB", mb))
            }
            output.write(buf, 0, n)
        }
        return output.toByteArray()
    }
}
