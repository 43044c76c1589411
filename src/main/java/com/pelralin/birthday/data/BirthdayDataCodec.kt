/*
 * Converts birthday records to and from a line-based text format. Each record is one line of nine
 * bracketed fields, in the fixed order that encode writes and applyField reads by position.
 * Encoding runs each value through the format helpers, prefixes a byte-order mark and ends each
 * line with CRLF. Decoding strips that mark, buffers characters, hands each closed field to
 * applyField by index, and commits the record at a line break if it is valid. The parse helpers
 * fall back to zero or false, so one bad field does not drop a line.
 */
package com.pelralin.birthday.data

import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.BirthdayMode

object BirthdayDataCodec {

    /** 字段文本中会被替换为空格的分隔字符 */
    private const val SIGN_QUOTE = "()[]{}\t\r\n"

    /**
     * Builds digits most-significant first by recursing on value / radix and appending each
     * remainder as its decimal text; for example, 13 in radix 2 gives 1, 1, 0, 1, which is "1101".
     */
    private fun appendUint(value: Long, radix: Int): String {
        val n = value / radix
        return if (n != 0L) {
            appendUint(n, radix) + value % radix
        } else {
            (value % radix).toString()
        }
    }

    private fun formatString(str: String): String {
        var result = str
        // All nine characters of SIGN_QUOTE become spaces, so a name or group can never close its
        // own field or end the line early when decoded.
        for (i in 0 until 9) {
            result = result.replace(SIGN_QUOTE[i], ' ')
        }
        return "{$result}"
    }

    private fun formatBool(b: Boolean): String = if (b) "{1}" else "{0}"

    /**
     * Minutes since midnight become H:MM; for example, 545 becomes {9:05}, which parseTimeMinute
     * reads back.
     */
    private fun formatTime(t: Int): String = "{${t / 60}:${(t % 60).toString().padStart(2, '0')}}"

    private fun formatMode(mode: BirthdayMode): String = "{${mode.code}}"

    /**
     * 无符号 64 位整数格式化，
     * 支持 radix 进制和最小宽度（不足时前补 0），自动包裹大括号。
     */
    private fun formatUint64(value: Long, radix: Int = 10, minWidth: Int = -1): String {
        var v = if (value == 0L) "0" else appendUint(value, radix)
        // Left-pads with zeros; for example, notifyPattern 5 in radix 2 with width 7 gives
        // {0000101}.
        while (v.length < minWidth) v = "0$v"
        return "{$v}"
    }

    /**
     * 逐字符扫描字符串，累加到 Long。
     * 识别 0-9、a-z、A-Z（字母均从 0 起算），其他字符忽略；radix 为累加时的乘数。
     */
    private fun parseUint64(s: String, radix: Int): Long {
        var result = 0L
        for (i in s.indices) {
            val c = s[i].code
            when {
                // For example, "0000101" with radix 2 yields 5, while separators such as ':' add
                // nothing.
                c in '0'.code until '0'.code + 10 -> result = result * radix + (c - '0'.code)
                c in 'a'.code until 'a'.code + 26 -> result = result * radix + (c - 'a'.code)
                c in 'A'.code until 'A'.code + 26 -> result = result * radix + (c - 'A'.code)
            }
        }
        return result
    }

    private fun parseUint64Safe(value: String, radix: Int): Long {
        return try { parseUint64(value, radix) } catch (_: Exception) { 0L }
    }

    private fun parseBool(value: String): Boolean {
        return parseUint64(value, 10) != 0L
    }

    private fun parseBoolSafe(value: String): Boolean {
        return try { parseBool(value) } catch (_: Exception) { false }
    }

    /** 解析 "H:MM" 格式时间，返回总分钟数，越界的时或分按 0 计 */
    private fun parseTimeMinute(value: String): Int {
        var h = 0; var m = 0; var i = 0
        // Leading digits are the hour, and every later digit, skipping the colon, joins the
        // minutes; so "9:05" gives 545 and "25:70" gives 0.
        while (i < value.length && value[i].isDigit()) {
            h = h * 10 + (value[i] - '0'); i++
        }
        while (i < value.length) {
            if (value[i].isDigit()) m = m * 10 + (value[i] - '0')
            i++
        }
        return (if (h in 0..23) h else 0) * 60 +
                (if (m in 0..59) m else 0)
    }

    private fun parseTimeMinuteSafe(value: String): Int {
        return try { parseTimeMinute(value) } catch (_: Exception) { 0 }
    }

    private fun applyField(r: BirthdayRecord, index: Int, value: String) {
        // index is the field's position within the line; positions above 8 are ignored, and an
        // empty birth time leaves the record's default.
        when (index) {
            0 -> r.name = value
            1 -> if (value.isNotEmpty()) r.birthTime = BirthTime.parse(value)
            2 -> r.lastQueryTime = parseUint64Safe(value, 10)
            3 -> r.alarmReminder = parseBoolSafe(value)
            4 -> r.alarmReminderTimeMinute = parseTimeMinuteSafe(value)
            5 -> r.lastAlarmTime = parseUint64Safe(value, 10)
            6 -> r.notifyPattern = parseUint64Safe(value, 2).toInt()
            // An empty mode field falls back to code 'A'.
            7 -> r.mode = BirthdayMode.fromCode(if (value.isNotEmpty()) value[0] else 'A')
            8 -> r.group = value
        }
    }

    fun decode(content: String, calculate: Boolean = true): MutableList<BirthdayRecord> {
        val list = mutableListOf<BirthdayRecord>()
        decodeInto(content, list, calculate)
        return list
    }

    fun decodeInto(page: String, array: MutableList<BirthdayRecord>, calculate: Boolean = true) {
        var data = page
        // Only one leading mark character is removed, matching the single one encode writes.
        if (page.startsWith("\ufeff") || page.startsWith("\ufffe")) {
            data = page.substring(1)
        }
        val trimmed = data.trim()
        if (trimmed.isEmpty()) return
        var record = BirthdayRecord()
        var dataCount = 0
        var hasBirthTime = false
        var buffer = StringBuilder()
        val length = trimmed.length
        for (i in 0..length) {
            // 末尾补一个换行，使最后一行也能提交
            val c = if (i < length) trimmed[i] else '\n'
            when (c) {
                '\n', '\r' -> {
                    // A line is kept only if it closed at least one field, its birth time has a
                    // nonzero year and its name is not blank. The second character of a CRLF pair
                    // finds dataCount at 0 and adds nothing.
                    if (dataCount > 0 && hasBirthTime && record.name.trim().isNotEmpty()) {
                        if (calculate) {
                            try {
                                // A failing calculation is ignored, and the record is still added.
                                record.calculateAgeAndDayLeft()
                            } catch (e: Exception) {
                            }
                        }
                        array.add(record)
                    }
                    dataCount = 0
                    hasBirthTime = false
                    record = BirthdayRecord()
                    buffer = StringBuilder()
                }
                '{', '[', '(' -> buffer = StringBuilder()
                '}', ']', ')' -> {
                    // Any closing bracket ends a field, whichever opening bracket began it. Text
                    // outside brackets is dropped when the next opening bracket resets the buffer.
                    val value = buffer.toString().trim()
                    try {
                        applyField(record, dataCount, value)
                    } catch (_: Exception) { }
                    // Validity of the birth time is judged right after field 1 is applied, and
                    // later fields cannot change it.
                    if (dataCount == 1) {
                        hasBirthTime = record.birthTime.year != 0L
                    }
                    // The counter advances even when applyField threw, so later fields keep their
                    // positions.
                    dataCount++
                    buffer = StringBuilder()
                }
                else -> buffer.append(c)
            }
        }
    }

    /** 序列化记录列表为文本 */
    fun encode(records: List<BirthdayRecord>): String {
        // This leading mark is the one decodeInto strips.
        val sb = StringBuilder().apply { append('\ufeff') }
        for (item in records) {
            // Fields are appended in the same order as the indexes in applyField; changing one
            // side requires changing the other.
            sb.append(item.name.let { formatString(it) })
            sb.append(item.birthTime.toDataString())
            sb.append(formatUint64(item.lastQueryTime))
            sb.append(item.alarmReminder.let { formatBool(it) })
            sb.append(formatTime(item.alarmReminderTimeMinute))
            sb.append(formatUint64(item.lastAlarmTime))
            sb.append(formatUint64(item.notifyPattern.toLong(), 2, BirthdayRecord.KNP_LEN))
            sb.append(formatMode(item.mode))
            sb.append(item.group.let { formatString(it) })
            // CRLF ends the record, and decodeInto treats either character as a line break.
            sb.append("\r\n")
        }
        return sb.toString()
    }
}
