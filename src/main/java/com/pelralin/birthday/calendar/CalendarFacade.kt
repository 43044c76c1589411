/*
 * Turns the calendar library's solar and lunar day types into flat view objects for a calendar
 * screen. monthGrid builds one cell per day of a month, each with a single short label and holiday
 * flags, while dayDetail builds the full text for one chosen day. Both take a list of region codes
 * and merge each region's holidays through holidaysForRegion, with regionLabel supplying the
 * display names. Display strings come from AppStrings, either through its lookup hook or the
 * fallback text given at each call, and fmt fills positional placeholders. Almost every library
 * access sits in its own try, so a failure blanks only that one field.
 */
package com.pelralin.birthday.calendar

import strings.AppStrings

import com.tyme.culture.pengzu.PengZu
import com.tyme.solar.SolarDay
import com.tyme.solar.SolarMonth

/**
 * Bridge between the Tyme calendar library and the Birthday UI.
 * Returns plain data objects built from the library's calendar types.
 */
object CalendarFacade {

    // ─── Data Transfer Objects ──────────────────────────────────────

    class GridDay(
        val day: Int,          // solar day of month (1..31)
        val label: String,     // secondary label: 立夏 / 春节 / 初一 / ...
        val labelKind: Int,    // LABEL_NORMAL / LABEL_TERM / LABEL_FESTIVAL / LABEL_REGION / LABEL_LEAP
        val isHoliday: Boolean,    // legal holiday (substantive rest day)
        val isWorkday: Boolean,    // legal workday (调休补班)
        val isWeekend: Boolean,    // Sat/Sun
        val isToday: Boolean,
        val hasRegionHoliday: Boolean // has a holiday in one of the selected regions
    )

    /**
     * firstDayOfWeek is the week index of day 1, which the UI uses to offset the grid. days holds
     * one entry per day in order, so days[i] is day i + 1.
     */
    class MonthGrid(val year: Int, val month: Int, val firstDayOfWeek: Int, val days: List<GridDay>)

    class DayDetail(
        val solarText: String,        // "2026 年 5 月 20 日"
        val weekName: String,         // "星期一"
        val lunarText: String,
        val sixtyCycle: String,       // year, month and day cycles separated by spaces
        val zodiac: String,
        val constellation: String,
        val solarTerm: String?,       // 立夏
        val solarTermDay: String?,    // term name with 节/气, or the day count within the term
        val solarFestival: String?,
        val lunarFestival: String?,   // 春节/中元节/...
        val legalHoliday: String?,    // 劳动节/春节/...
        val legalHolidayIsWork: Boolean,
        val regionHolidays: List<RegionHolidayEntry>,
        val recommends: List<String>,  // 宜
        val avoids: List<String>,      // 忌
        val jiGods: List<String>,      // 吉神宜趋
        val xiongGods: List<String>,   // 凶神宜忌
        val duty: String?,
        val twelveStar: String?,       // star with its ecliptic in brackets
        val chongSha: String?,         // 冲煞
        val sound: String?,            // 纳音
        val fetusDay: String?,         // 胎神
        val pengZu: String?            // 彭祖百忌
    )

    /**
     * regionCode is the code passed in and regionLabel is its display name from regionLabel().
     * localName and name are copied from the region's holiday record.
     */
    class RegionHolidayEntry(val regionCode: String, val regionLabel: String, val localName: String, val name: String)

    // ─── Label kind constants ───────────────────────────────────────

    const val LABEL_NORMAL = 0
    const val LABEL_TERM = 1      // 节气
    const val LABEL_FESTIVAL = 2  // 节日
    const val LABEL_REGION = 3     // 地区节日 (本地名称)
    const val LABEL_LEAP = 4      // 闰月标记

    // ─── String formatting ──────────────────────────────────────────

    private fun fmt(format: String, vararg args: Any): String {
        // Fills placeholders by text substitution rather than String.format. %1$s and %1$d both
        // take the first argument's toString(), %2$s and %2$d take the second, and so on, so a %d
        // slot accepts any type. For example, "%1$d 年 %2$d 月" with (7, 8) gives "7 年 8 月".
        // Afterwards any bare %s becomes the first argument, and with no arguments it is left as
        // is.
        var result = format
        for ((i, a) in args.withIndex()) {
            result = result.replace("%${i + 1}\$s", a.toString())
            result = result.replace("%${i + 1}\$d", a.toString())
        }
        // Simple %s without positional specifier
        return result.replace("%s", args.getOrNull(0)?.toString() ?: "%s")
    }

    private fun lookupString(key: String, fallback: String, vararg args: Any): String {
        // When AppStrings.lookup is set and returns non-null, its result is used and the args
        // array is handed to it. Otherwise the fallback is returned unformatted, which is why
        // callers with placeholders wrap the result in fmt.
        return AppStrings.lookup?.invoke(key, args) ?: fallback
    }

    // ─── Day detail ─────────────────────────────────────────────────

    fun dayDetail(year: Int, month: Int, day: Int, regions: List<String>): DayDetail {
        // Every other value in dayDetail derives from this solar day and its chain of lunar day,
        // month and year.
        val solarDay = SolarDay.fromYmd(year, month, day)
        val lunarDay = solarDay.lunarDay
        val lunarMonth = lunarDay.lunarMonth
        val lunarYear = lunarMonth.lunarYear

        val week = solarDay.week

        val solarText = fmt(AppStrings.text("s126_年月日", "%1\$d 年 %2\$d 月 %3\$d 日"), year, month, day)
        // The fallback is already formatted with the week name, so it is complete even when no
        // lookup hook is set.
        val weekName = lookupString("s340_星期", fmt("星期%1\$s", week.name), week.name)
        // weekName is the first argument, so the lunar line starts with the week name. The
        // leap-marker argument is empty for non-leap months.
        val lunarText = fmt(
            AppStrings.text("s127_农历日期", "%1\$s  %2\$s%4\$s%5\$s"),
            weekName, lunarYear.name, if (lunarMonth.isLeap) AppStrings.text("s128_闰", "闰") else "", lunarMonth.name, lunarDay.name
        )

        // Sixty cycle
        val sixtyCycle = try {
            // Joins the year, month and day cycle names from the sixty-cycle day. Any exception
            // leaves an empty string.
            val cday = lunarDay.sixtyCycleDay
            cday.year.name + " " + cday.month.name + " " + cday.sixtyCycle.name
        } catch (_: Exception) { "" }

        // Zodiac
        val zodiac = try { BaseCalendar.diZhiToAnimalName(lunarYear.sixtyCycle.earthBranch.name).ifEmpty { lunarYear.sixtyCycle.earthBranch.zodiac.name } } catch (_: Exception) { "" }

        // Constellation
        val constellation = try { BaseCalendar.getConstellation(month, day) } catch (_: Exception) { "" }

        // Solar term
        val solarTerm = try { solarDay.termDay.solarTerm.takeIf { solarDay == it.solarDay }?.name } catch (_: Exception) { null }

        // Solar term on this day
        val solarTermDay = try {
            // solarTerm above is set only on the term's own start day, whereas this value is
            // filled on every day.
            val term = solarDay.termDay.solarTerm
            // On the start day the result is the term name plus a 节 or 气 suffix, chosen by isJie.
            if (solarDay == term.solarDay) {
                val suffix = if (term.isJie) lookupString("s116_节", "\u8282") else lookupString("s117_气", "\u6C14")
                term.name + suffix
            } else {
                // diff counts the days since the term began. Adding 1 numbers the start day as day
                // 1, so three days after the term day reads 第4天.
                val diff = solarDay.subtract(term.solarDay)
                fmt(lookupString("s118_第天", "%1\$s 第%2\$d天"), term.name, diff + 1)
            }
        } catch (_: Exception) { null }

        // Solar festival
        val solarFestival = try { solarDay.festival?.name } catch (_: Exception) { null }

        // Lunar festival (traditional)
        val lunarFestival = try { lunarDay.festival?.name } catch (_: Exception) { null }

        // Legal holiday
        val lh = try { solarDay.legalHoliday } catch (_: Exception) { null }
        // isWork marks an adjusted working day rather than a rest day. With no holiday record, the
        // name stays null and the flag false.
        val legalHoliday = lh?.name
        val legalHolidayIsWork = lh?.isWork ?: false

        // Region holidays for this day
        val regionHolidays = mutableListOf<RegionHolidayEntry>()
        // Each region's full-year list is scanned for an exact month-and-day match. One region can
        // add several entries, and the order of the regions list is kept.
        for (code in regions) {
            for (h in holidaysForRegion(code, year)) {
                if (h.month == month && h.day == day) {
                    regionHolidays.add(RegionHolidayEntry(code, regionLabel(code), h.localName, h.name))
                }
            }
        }

        // 宜忌
        val recommends = try { lunarDay.recommends.map { it.name } } catch (_: Exception) { emptyList() }
        val avoids = try { lunarDay.avoids.map { it.name } } catch (_: Exception) { emptyList() }

        // 吉神凶神
        // The library names a god's luck 吉 or 凶 whatever the app's language, so the split compares
        // with those names and not with the translated labels. A god matching neither lands in
        // neither list.
        val jiLabel = "吉"
        val xiongLabel = "凶"
        val jiGods = try { lunarDay.gods.filter { it.luck.name == jiLabel }.map { it.name } } catch (_: Exception) { emptyList() }
        val xiongGods = try { lunarDay.gods.filter { it.luck.name == xiongLabel }.map { it.name } } catch (_: Exception) { emptyList() }

        // 值神, 十二神, 冲煞, 纳音, 胎神, 彭祖
        val duty = try { lunarDay.duty.name } catch (_: Exception) { null }
        // Formats the star name followed by its ecliptic name in full-width brackets.
        val twelveStar = try { lunarDay.twelveStar.let { "${it.name}（${it.ecliptic.name}）" } } catch (_: Exception) { null }
        val chongSha = try {
            val gz = lunarDay.sixtyCycle
            // The clash branch is the one six steps along from the day's earthly branch, and it is
            // shown with its zodiac.
            val chong = gz.earthBranch.next(6)
            val chongZodiac = chong.zodiac.name
            // The sha direction is picked by the branch index modulo 4. For example, index 5 gives
            // 5 % 4 = 1, which selects the 东 string.
            val shaIndex = gz.earthBranch.index % 4
            val shaDir = when (shaIndex) {
                0 -> lookupString("s122a_南", "南")
                1 -> lookupString("s123_东", "东")
                2 -> lookupString("s124_北", "北")
                else -> lookupString("s125_西", "西")
            }
            fmt(lookupString("s122_冲煞", "冲%1\$s（%2\$s） 煞%3\$s"), chong.name, chongZodiac, shaDir)
        } catch (_: Exception) { null }
        val sound = try { lunarDay.sixtyCycle.sound.name } catch (_: Exception) { null }
        val fetusDay = try { lunarDay.fetusDay.name } catch (_: Exception) { null }
        // Built from the lunar day's sixty-cycle through PengZu. Any failure here, as in the lines
        // above, yields null.
        val pengZu = try { PengZu.fromSixtyCycle(lunarDay.sixtyCycle).name } catch (_: Exception) { null }

        return DayDetail(
            solarText = solarText,
            weekName = weekName,
            lunarText = lunarText,
            sixtyCycle = sixtyCycle,
            zodiac = zodiac,
            constellation = constellation,
            solarTerm = solarTerm,
            solarTermDay = solarTermDay,
            solarFestival = solarFestival,
            lunarFestival = lunarFestival,
            legalHoliday = legalHoliday,
            legalHolidayIsWork = legalHolidayIsWork,
            regionHolidays = regionHolidays,
            recommends = recommends,
            avoids = avoids,
            jiGods = jiGods,
            xiongGods = xiongGods,
            duty = duty,
            twelveStar = twelveStar,
            chongSha = chongSha,
            sound = sound,
            fetusDay = fetusDay,
            pengZu = pengZu
        )
    }

    fun holidaysForRegion(code: String, year: Int): List<RegionHolidays.Holiday> {
        // Any exception from RegionHolidays becomes an empty list, so one failing region adds
        // nothing instead of aborting monthGrid or dayDetail.
        return try {
            RegionHolidays.getHolidays(code, year)
        } catch (_: Exception) {
            emptyList()
        }
    }

    // ─── Month grid computation ─────────────────────────────────────

    fun monthGrid(year: Int, month: Int, regions: List<String>): MonthGrid {
        // dayOfMonth below is index + 1, which relies on this list starting at day 1 and running
        // in order.
        val days = SolarMonth.fromYm(year, month).days.toList()
        val firstDayOfWeek = if (days.isNotEmpty()) days[0].week.index else 0
        val today = SolarCalendar.today()
        // -1 never equals a day of month, so no cell is marked as today when the shown month is
        // not the current one.
        val todayDay = if (today.year.toInt() == year && today.month.toInt() == month) today.day.toInt() else -1

        // Region holidays of this month, keyed by day of month
        val regionByDay = LinkedHashMap<Int, MutableList<RegionHolidayEntry>>()
        // Holidays are grouped by day once per call, so each cell lookup is a map get rather than
        // a rescan of every region's year. Within a day, entries follow the order of the regions
        // list.
        for (code in regions) {
            for (h in holidaysForRegion(code, year)) {
                if (h.month == month) {
                    regionByDay.getOrPut(h.day) { ArrayList() }
                        .add(RegionHolidayEntry(code, regionLabel(code), h.localName, h.name))
                }
            }
        }

        val gridDays = days.mapIndexed { index, solarDay ->
            val dayOfMonth = index + 1
            val lunarDay = solarDay.lunarDay
            val lunarMonth = lunarDay.lunarMonth
            val leap = lunarMonth.isLeap

            // On the first lunar day show the month name instead
            var lunarLabel = lunarDay.name
            // On a lunar month's first day the cell shows the month name instead; a leap month's
            // name already begins with 闰.
            if (lunarLabel == "初一") {
                lunarLabel = lunarMonth.name
            }

            val termName = try { solarDay.termDay.solarTerm.takeIf { solarDay == it.solarDay }?.name } catch (_: Exception) { null }
            // A solar festival wins over a lunar festival on the same day.
            val festivalName = try { solarDay.festival?.name ?: lunarDay.festival?.name } catch (_: Exception) { null }

            val lh = try { solarDay.legalHoliday } catch (_: Exception) { null }
            val isHoliday = lh != null && !lh.isWork
            val isWorkday = lh != null && lh.isWork

            val regionEntries: List<RegionHolidayEntry> = regionByDay[dayOfMonth] ?: emptyList()
            val hasRegionHoliday = regionEntries.isNotEmpty()

            // Only one label fits in a cell, chosen in this order: solar term, festival, the first
            // region holiday's local name, leap-month start, then the lunar label. The leap case
            // still shows lunarLabel and only changes labelKind.
            val (label, labelKind) = when {
                termName != null -> termName to LABEL_TERM
                festivalName != null -> festivalName to LABEL_FESTIVAL
                regionEntries.isNotEmpty() -> regionEntries.first().localName to LABEL_REGION
                leap && lunarDay.name == "初一" -> lunarLabel to LABEL_LEAP
                else -> lunarLabel to LABEL_NORMAL
            }

            // The weekday is derived from the offset of day 1 rather than read per day. With
            // firstDayOfWeek 3, index 3 gives (3 + 3) % 7 = 6, a weekend cell, since indexes 0 and
            // 6 count as weekend.
            val weekday = (index + firstDayOfWeek) % 7
            GridDay(
                dayOfMonth, label, labelKind, isHoliday, isWorkday,
                weekday == 0 || weekday == 6, dayOfMonth == todayDay, hasRegionHoliday
            )
        }
        return MonthGrid(year, month, firstDayOfWeek, gridDays)
    }

    // ─── Available region codes ─────────────────────────────────────

    fun regionCodes(): List<String> = listOf("CN", "HK", "TW", "MY", "SG", "US", "CA", "JP", "KR")

    /**
     * Unknown codes are returned unchanged as their own label.
     */
    fun regionLabel(code: String): String = when (code) {
        "CN" -> lookupString("s220_中国大陆", "\u4E2D\u56FD\u5927\u9646")
        "HK" -> lookupString("s221_香港", "\u9999\u6E2F")
        "TW" -> lookupString("s222_台湾", "\u53F0\u6E7E")
        "CA" -> lookupString("s223_加拿大", "\u52A0\u62FF\u5927")
        "US" -> lookupString("s224_美国", "\u7F8E\u56FD")
        "JP" -> lookupString("s404_日本", "\u65E5\u672C")
        "KR" -> lookupString("s405_韩国", "\u97E9\u56FD")
        "MY" -> lookupString("s392_马来西亚", "\u9A6C\u6765\u897F\u4E9A")
        "SG" -> lookupString("s393_新加坡", "\u65B0\u52a0\u5761")
        else -> code
    }

    fun todayYmd(): Long {
        val t = SolarCalendar.today()
        // Packs year, month and day into one Long as year shl 16, month shl 8 and day. For
        // example, month 5 and day 20 fill the low 16 bits with 5 * 256 + 20 = 1300. Because month
        // and day each fit in 8 bits, the packed values sort in the same order as the dates.
        return (t.year.toLong() shl 16) or (t.month.toLong() shl 8) or t.day.toLong()
    }
}
