/*
 * Holds one shared packed byte table and decodes its five-byte records into solar and lunar date
 * fields. init must run before get, and repeat init calls are ignored, while initForTest replaces
 * the instance unconditionally. getItem reads a record through getRaw and splits its 40 bits into
 * fields.
 */
package com.pelralin.birthday.calendar

class CalendarTransTable private constructor(private val data: ByteArray) {
    companion object {
        private var instance: CalendarTransTable? = null

        fun get(): CalendarTransTable = instance ?: throw IllegalStateException("CalendarTransTable not initialized. Call init() first.")

        fun init(data: ByteArray) {
            if (instance == null) {
                instance = CalendarTransTable(data)
            }
        }

        /** Test-only：强制替换单例，绕过 init 的"已初始化则忽略"。 */
        fun initForTest(data: ByteArray) {
            instance = CalendarTransTable(data)
        }
    }

    data class TransNode(
        val solarYear: Int, val solarMonth: Int, val solarDay: Int,
        val lunarCycle: Int, val lunarYear: Int, val lunarMonth: Int,
        val lunarLeap: Boolean, val lunarDay: Int, val count: Int
    )

    /**
     * Reads record idx as a 40-bit big-endian number, throwing if the record's last byte would lie
     * past the array end.
     */
    private fun getRaw(idx: Int): Long {
        val base = idx * 5
        if (base + 4 >= data.size) {
            throw IllegalStateException("CalendarTransTable index out of bounds: idx=$idx, base=$base, data.size=${data.size}")
        }
        var n = 0L
        for (i in 0 until 5) {
            // Masking with 0xFF stops negative bytes from sign-extending over earlier bits.
            n = (n shl 8) or (data[base + i].toLong() and 0xFFL)
        }
        return n
    }

    fun getItem(idx: Int): TransNode {
        val n = getRaw(idx)
        return TransNode(
            solarYear = ((n shr 32) and 0xFF).toInt() + 1900,
            solarMonth = ((n shr 28) and 0xF).toInt() + 1,
            solarDay = ((n shr 23) and 0x1F).toInt() + 1,
            lunarCycle = 76 + ((n shr 21) and 3).toInt(),
            lunarYear = ((n shr 15) and 0x3F).toInt() + 1,
            lunarMonth = ((n shr 11) and 0xF).toInt() + 1,
            lunarLeap = ((n shr 10) and 1) == 1L,
            lunarDay = ((n shr 5) and 0x1F).toInt() + 1,
            count = (n and 0x1F).toInt()
        )
    }

    /**
     * Trailing bytes short of a full five-byte record are not counted.
     */
    val tableLen: Int get() = data.size / 5
}
