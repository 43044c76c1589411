/*
 * Computes birthday-related calendar facts: the gan-zhi name and earthly branch of a year, the
 * animal name for a branch, the constellation for a month and day, and how many days remain until
 * the next solar or lunar birthday. The day count runs through three steps: the public overloads
 * fix today's date and normalise the target, leap-month flag and February 29 included, and the
 * private walker then steps forward from today, one day or a safe skip at a time, until it crosses
 * the target. Localized tables come from AppStrings providers and fall back to built-in Chinese
 * defaults. The constellation list is cached until clearCache resets it.
 */
package com.pelralin.birthday.calendar

import model.ConstellationEntry
import strings.AppStrings

/**
 * Calendar utilities.
 *
 * Computes days until next birthday, gan-zhi year, zodiac, and constellation.
 */
object BaseCalendar {

    /**
     * Upper bound on days walked by doGetWaitDayCount; it is returned when no crossing is found
     * within that many days.
     */
    private const val MAX_COUNT = 400
    /**
     * A skip is taken only when getSafeSkip reports at least this many days, so one-day skips fall
     * back to normal stepping.
     */
    private const val SAFE_SKIP = 2

    // Days per month in a common year.
    private val solarDays = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    // ---- gan-zhi year ----
    fun getGanZhi(year: Int): String {
        // Adding 10 or 12 to a negative remainder keeps both indices in range. With the default
        // tables, 2024 gives (2030 % 10) = 0 and (2032 % 12) = 4, which is 甲辰.
        val ganIndex = ((year + 6) % 10).let { if (it < 0) it + 10 else it }
        val zhiIndex = ((year + 8) % 12).let { if (it < 0) it + 12 else it }
        val gan = getTianGan()[ganIndex]
        val zhi = getDiZhi()[zhiIndex]
        // A provided suffix replaces the default 年. The tian-gan and di-zhi tables must hold at
        // least 10 and 12 characters respectively.
        val yearSuffix: String = AppStrings.stringProvider?.invoke("s_ganzhi_y", arrayOf()) ?: "年"
        return "$gan$zhi$yearSuffix"
    }

    // ---- earthly branch of a year, starting at 申 for year % 12 == 0 ----
    private val zodiacs = charArrayOf('申', '酉', '戌', '亥', '子', '丑', '寅', '卯', '辰', '巳', '午', '未')

    fun getZodiac(year: Int): String {
        // For negative years, year % 12 lies in -11..0, so adding 24 makes it positive. For
        // example, -1 becomes 23, then 23 % 12 = 11, which is 未. 2024 gives 8, which is 子.
        val y = if (year < 0) year % 12 + 24 else year
        return zodiacs[y % 12].toString()
    }

    // Canonical 子丑寅卯辰巳午未申酉戌亥 order — independent of locale.
    private val canonicalDiZhi = charArrayOf(
        '子', '丑', '寅', '卯', '辰', '巳',
        '午', '未', '申', '酉', '戌', '亥',
    )

    /** Converts the first char of an earthly branch to the localized animal name.
     *  Returns "" for empty input or unknown chars. */
    fun diZhiToAnimalName(diZhi: String): String {
        val ch = diZhi.getOrNull(0) ?: return ""
        // Matching always uses the fixed canonical order, so a localized input table cannot shift
        // which animal is chosen.
        val idx = canonicalDiZhi.indexOf(ch)
        if (idx < 0) return ""
        val names = AppStrings.stringArrayProvider?.invoke("zodiac_names")
            ?: arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
        // A provided array can be shorter than 12, so the index is bounds-checked and yields ""
        // when it is out of range.
        return if (idx < names.size) names[idx] else ""
    }

    // ---- constellation lookup ----
    fun getConstellation(month: Int, day: Int): String {
        // Month and day are each padded to two characters, so 3 and 5 become "03" and "05" before
        // they are combined for comparison with the entries' bounds.
        val mmdd = month.toString().padStart(2, '0') + day.toString().padStart(2, '0')
        for (e in getConstellations()) {
            // When start is greater than end, the range wraps past year end, as with 1222 to 0119.
            // Such a range matches everything except dates strictly between end and start.
            if (e.start > e.end) {
                if (mmdd < e.start && mmdd > e.end) continue
                return e.text
            }
            // Bounds are inclusive at both ends.
            if (mmdd < e.start || mmdd > e.end) continue
            return e.text
        }
        // Index 9 is the wrapping 1222–0119 entry, used when no entry matched.
        return getConstellations()[9].text
    }

    // ---- core next-birthday calc ----
    fun getWaitDayCount(nextBirthday: BirthTime, birthday: BirthTime, baseOffsetDays: Int = 0): Int {
        var src = SolarCalendar.today()
        val target = birthday.copy()
        // Today is shifted one day at a time through SolarCalendar.next or prev. For example, -2
        // calls prev twice, and 0 leaves today unchanged.
        if (baseOffsetDays != 0) {
            var n = baseOffsetDays
            while (n != 0) {
                if (n > 0) {
                    src = SolarCalendar.next(src)
                    n--
                } else {
                    src = SolarCalendar.prev(src)
                    n++
                }
            }
        }
        return getWaitDayCount(nextBirthday, target, src)
    }

    /**
     * Writes the chosen birthday date into nextBirthday and returns the number of days until it,
     * with 0 meaning today.
     */
    fun getWaitDayCount(nextBirthday: BirthTime, birthday: BirthTime, todaySolar: BirthTime): Int {
        val nowLunar = SolarCalendar.toLunar(todaySolar)
        var target = birthday.copy()

        if (target.type == CalendarType.LUNAR) {
            val lunarBirthMonthIsLeap = target.isLunarLeapMonth
            val thisYearHasLeap = LunarCalendar.hasLeapMonth(nowLunar.year.toInt(), target.month.toInt())
            val nextYearHasLeap = LunarCalendar.hasLeapMonth((nowLunar.year + 1L).toInt(), target.month.toInt())
            target.year = nowLunar.year
            // A leap-month birthday in a year that has no such leap month is matched against the
            // ordinary month instead.
            if (lunarBirthMonthIsLeap && !thisYearHasLeap) {
                target = target.copy(); target.isLunarLeapMonth = false
            }
            val cmp = target.compareTo(nowLunar)
            // This year's lunar birthday has already passed, so counts are taken both for this
            // year's target and for next year's. The smaller wins, and a tie keeps next year's
            // result.
            if (cmp < 0) {
                target.year = nowLunar.year
                val n1 = BirthTime()
                val count1 = doGetWaitDayCount(n1, target, todaySolar.copy(), nowLunar.copy())
                // Next year keeps the leap flag only if that year actually has the leap month.
                var nextTarget = if (lunarBirthMonthIsLeap && !nextYearHasLeap) {
                    val t = target.copy(); t.isLunarLeapMonth = false; t
                } else {
                    val t = target.copy(); t.isLunarLeapMonth = lunarBirthMonthIsLeap; t
                }
                nextTarget.year = nowLunar.year + 1L
                val n2 = BirthTime()
                val count2 = doGetWaitDayCount(n2, nextTarget, todaySolar.copy(), nowLunar.copy())
                return if (count1 < count2) {
                    nextBirthday.copyFrom(n1); count1
                } else {
                    nextBirthday.copyFrom(n2); count2
                }
            }
            if (cmp == 0) {
                // The birthday is today, so the walk is skipped and today itself is stored.
                nextBirthday.copyFrom(todaySolar); return 0
            }
            return doGetWaitDayCount(nextBirthday, target, todaySolar, nowLunar)
        }

        // SOLAR
        target.year = todaySolar.year
        // February 29 is moved to the 28th in non-leap years, so the comparison has a real date.
        if (target.month == 2L && target.day == 29L && !SolarCalendar.isLeapYear(todaySolar.year.toInt())) {
            target.day = 28L
        }
        val cmp = target.compareTo(todaySolar)
        if (cmp < 0) {
            target.year = todaySolar.year + 1L
            // This check uses the original birthday.day, because target.day may already be 28. For
            // example, today 2027-05-01 makes 2028-02-29, while today 2025-03-10 makes 2026-02-28.
            if (target.month == 2L && birthday.day == 29L && SolarCalendar.isLeapYear((todaySolar.year + 1L).toInt())) {
                target.day = 29L
            }
        } else if (cmp == 0) {
            nextBirthday.copyFrom(todaySolar); return 0
        }
        return doGetWaitDayCount(nextBirthday, target, todaySolar, nowLunar)
    }

    /**
     * Walks forward from today until cur <= target < next day, so a target that no calendar day
     * equals still matches the last day ordered before it. The result is stored in nextBirthday
     * and the number of days walked is returned.
     */
    private fun doGetWaitDayCount(nextBirthday: BirthTime, targetBirthday: BirthTime, todaySolar: BirthTime, todayLunar: BirthTime): Int {
        var cur = todaySolar.copy()
        var curLunar = todayLunar.copy()
        // Holds the addr of the last lunar conversion and passes it back into toLunar and
        // getSafeSkip on every step.
        var lastAddr = -1
        var count = 0
        while (count < MAX_COUNT) {
            val nextCur = SolarCalendar.next(cur)
            if (targetBirthday.type == CalendarType.LUNAR) {
                var nextLunar: BirthTime
                try {
                    // If the conversion fails, the current lunar date is reused for this step, so
                    // the loop keeps advancing.
                    nextLunar = SolarCalendar.toLunar(nextCur, lastAddr)
                } catch (e: Exception) {
                    nextLunar = curLunar
                }
                lastAddr = nextLunar.addr
                if (curLunar <= targetBirthday && nextLunar > targetBirthday) {
                    // cur, not nextCur, is the birthday, because the crossing is detected one day
                    // ahead.
                    nextBirthday.copyFrom(cur); return count
                }
                // While still before the target month, jump ahead several days at once.
                if (curLunar.year < targetBirthday.year ||
                    (curLunar.year == targetBirthday.year && curLunar.month < targetBirthday.month)) {
                    val date = SolarDate(cur.year.toInt(), cur.month.toInt(), cur.day.toInt())
                    val safeSkip = try {
                        // A failure counts as 0, which disables skipping for this step.
                        ChineseCalendarConverter.getSafeSkip(date, lastAddr)
                    } catch (e: Exception) { 0 }
                    if (safeSkip >= SAFE_SKIP) {
                        repeat(safeSkip) { cur = SolarCalendar.next(cur) }
                        try {
                            // If the conversion fails, curLunar keeps its previous value while cur
                            // has advanced.
                            curLunar = SolarCalendar.toLunar(cur, lastAddr)
                        } catch (e: Exception) {}
                        lastAddr = curLunar.addr
                        count += safeSkip
                        continue
                    }
                }
                curLunar = nextLunar
            } else {
                if (cur <= targetBirthday && nextCur > targetBirthday) {
                    nextBirthday.copyFrom(cur); return count
                }
                // While still before the target month, jump ahead several days at once.
                if (cur.year < targetBirthday.year ||
                    (cur.year == targetBirthday.year && cur.month < targetBirthday.month)) {
                    val date = SolarDate(cur.year.toInt(), cur.month.toInt(), cur.day.toInt())
                    val safeSkip = try {
                        ChineseCalendarConverter.getSafeSkip(date, lastAddr)
                    } catch (e: Exception) { 0 }
                    if (safeSkip >= SAFE_SKIP) {
                        repeat(safeSkip) { cur = SolarCalendar.next(cur) }
                        count += safeSkip
                        continue
                    }
                }
            }
            // Normal one-day advance, reached when neither a crossing nor a skip happened.
            cur = nextCur; count++
        }
        // No crossing was found within the limit, so the last walked day is stored and MAX_COUNT
        // is returned even if skips pushed count past it.
        nextBirthday.copyFrom(cur)
        return MAX_COUNT
    }

    // ---- constellations ----
    private var _constellations: List<ConstellationEntry>? = null

    private fun getConstellations(): List<ConstellationEntry> {
        // The list is built once from AppStrings, so later language changes are seen only after
        // clearCache.
        if (_constellations != null) return _constellations!!
        _constellations = listOf(
            *arrayOf(
                ConstellationEntry("0321", "0419", AppStrings.getString("constellation_aries",
                    "白羊座\n勇气、斗志、好胜：精力旺盛、活力充沛的星座。性格与爱情多数「横冲直撞」，但纯真的个性里没有杀伤力，所以不用太担心。")),
                ConstellationEntry("0420", "0520", AppStrings.getString("constellation_taurus",
                    "金牛座\n谨慎、温和、务实：慢条斯理的星座。凡事总是考虑后再过滤，属于大器晚成型，情思也比较晚开。他们有超人的稳定性，一旦下赌注，就有把握赢。")),
                ConstellationEntry("0521", "0621", AppStrings.getString("constellation_gemini",
                    "双子座\n机智、善变、好奇心旺盛：变化速度快如风的星座。双子的双重性格常搞的别人和自己头痛万分，对于事业与爱情，如果肯多花点心思经营，应该会是很好的，但...他们实在是太机灵了。")),
                ConstellationEntry("0622", "0722", AppStrings.getString("constellation_cancer",
                    "巨蟹座\n敏感、情绪化、外刚内柔：非常需要爱与安定的星座。爱猜疑的个性，使他们在人生旅途上处处显得缺乏安全感。但是带著母爱光辉的巨蟹，为了所爱倒是心甘情愿的付出。")),
                ConstellationEntry("0723", "0822", AppStrings.getString("constellation_leo",
                    "狮子座\n慷慨、霸气、自尊心强：讲究气派华丽的星座。狮子是森林之王，理所当然喜欢呼朋引伴，有些耐不住寂寞。他们有冲劲，虽然粗枝大叶，但为人讲义气，也蛮有人缘。")),
                ConstellationEntry("0823", "0923", AppStrings.getString("constellation_virgo",
                    "处女座\n细心、唠叨、完美主义：有点挑剔又追求完美的星座。缺乏信心的个性，常在潜意识里责怪自己不够美好；虽然难免会使心情沈重，但天生的优点就是放得开，不会就此一蹶不振。")),
                ConstellationEntry("0924", "1023", AppStrings.getString("constellation_libra",
                    "天秤座\n优柔寡断、追求公平：爱美又怕空虚的星座。凭借天生的外交本领，能在各色人物之间周旋；但有时也回因为过于顾虑面面俱到，而搞的自己吃力不讨好，脑筋常常转来转去，当心神经衰弱。")),
                ConstellationEntry("1024", "1121", AppStrings.getString("constellation_scorpio",
                    "天蝎座\n神秘、爱恨分明、占有欲强：神秘诡谲，令人费疑猜的星座。他们可以很执著，也可以很破坏；在爱情的国度里黑白分明，没有灰色地带，他们对於自己的目标相当清楚，一旦确立就往前冲。")),
                ConstellationEntry("1122", "1221", AppStrings.getString("constellation_sagittarius",
                    "射手座\n乐观、爱冒险：自由浪漫也滥情的星座。不爱受约束的个性使他们很怕被捆绑，多情的天性也使他们四处寻求猎物；性情天真，常会伤了人也不自觉，爱他们～就由他们去吧！")),
                ConstellationEntry("1222", "0119", AppStrings.getString("constellation_capricorn",
                    "摩羯座\n意志坚强、专注力高、勇敢：严谨刻板，稳重老成的星座。虽然他们一向给人呆板的印象，但是呆板的人普遍说来不太耍花样；不管是在事业或爱情上，他们也都以这份特殊气质获胜！")),
                ConstellationEntry("0120", "0218", AppStrings.getString("constellation_aquarius",
                    "水瓶座\n睿智、独立、叛逆：思想超前，理性自重的星座。一样的不爱受约束，一样的博爱，但他们还是不同射手座；他们较著重於精神层次的提升，是很好的启发对象。")),
                ConstellationEntry("0219", "0320", AppStrings.getString("constellation_pisces",
                    "双鱼座\n浪漫、富同情心、不切实际：多愁敏感，爱作梦、幻想的星座。天生多情，使他们常为情字挣扎，情绪的波动起伏也跟脱不了关系；但他们生性柔弱，很喜欢奉献，也不会随意伤人。")),
            ),
        )
        return _constellations!!
    }

    private fun getTianGan(): CharArray {
        // Rebuilt on every call from the provider string or the default ten stems.
        val s = AppStrings.stringProvider?.invoke("s_tiangan_chars", arrayOf()) ?: "甲乙丙丁戊己庚辛壬癸"
        return s.toCharArray()
    }

    private fun getDiZhi(): CharArray {
        // Default order matches canonicalDiZhi, and getGanZhi indexes it with (year + 8) % 12.
        val s = AppStrings.stringProvider?.invoke("s_dizhi_chars", arrayOf()) ?: "子丑寅卯辰巳午未申酉戌亥"
        return s.toCharArray()
    }

    /** Clears the cached constellations so the next lookup rebuilds them. */
    fun clearCache() {
        // Forces getConstellations to reread the localized texts on its next call.
        _constellations = null
    }
}
