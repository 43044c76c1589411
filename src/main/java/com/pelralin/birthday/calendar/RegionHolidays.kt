/*
 * Builds per-region lists of holidays and observances for a given year, each as a month and day
 * with a localized and an English name, flagged as official or not. The public entry point maps a
 * region code to one region builder. Each builder mixes fixed dates with dates computed by the
 * helpers: the nth or last weekday of a month, Easter, solar terms, lunar-to-solar conversion and
 * a fixed per-year table for feasts that cannot be computed here. Japan and Korea then derive
 * substitute days from the official entries already added. Every list is sorted by month and then
 * day before it is returned.
 */
package com.pelralin.birthday.calendar

import com.tyme.solar.SolarTerm
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * 各地区节假日数据
 */
object RegionHolidays {

    /**
     * One holiday occurrence within a single year, with no year stored. `month` is 1–12.
     * `localName` is the regional name and `name` is the English one. Only entries with
     * `isOfficial` true take part in the Japanese and Korean substitute-day logic. `lunarLabel` is
     * set only on entries derived from a lunar date, and names that date for display.
     */
    data class Holiday(
        val month: Int,
        val day: Int,
        val localName: String,
        val name: String,
        val isOfficial: Boolean = true,
        val lunarLabel: String? = null
    ) {
        /**
         * The holiday list's mark: a lantern for lunar-date festivals, a party popper for other
         * official holidays, a calendar for observances.
         */
        val emoji: String get() = when {
            lunarLabel != null -> "🏮"
            isOfficial -> "🎉"
            else -> "📅"
        }
    }

    /**
     * 获取美国节假日
     */
    private fun getUSHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "New Year's Day", "New Year's Day"))
        /**
         * Third Monday of January. For any month shorter than n matching weekdays, `nthWeekday`
         * would fall back to day 1.
         */
        add(Holiday(1, nthWeekday(year, 1, DayOfWeek.MONDAY, 3), "Martin Luther King Jr. Day", "MLK Day"))
        add(Holiday(2, nthWeekday(year, 2, DayOfWeek.MONDAY, 3), "Presidents' Day", "Presidents' Day"))
        add(Holiday(2, 14, "Valentine's Day", "Valentine's Day", false))
        add(Holiday(3, 17, "St. Patrick's Day", "St. Patrick's Day", false))
        add(Holiday(4, 1, "April Fools' Day", "April Fools' Day", false))
        /**
         * Easter comes back as a bare month/day pair, so its month is taken from the result and
         * not fixed at April.
         */
        val easter = calculateEaster(year)
        add(Holiday(easter.month, easter.day, "Easter", "Easter Sunday", false))
        add(Holiday(4, 22, "Earth Day", "Earth Day", false))
        add(Holiday(5, 5, "Cinco de Mayo", "Cinco de Mayo", false))
        /**
         * Last Monday of May: in 2024, May 31 is a Friday, so the backward walk stops at Monday
         * the 27th.
         */
        add(Holiday(5, lastWeekday(year, 5, DayOfWeek.MONDAY), "Memorial Day", "Memorial Day"))
        add(Holiday(6, 19, "Juneteenth", "Juneteenth National Independence Day"))
        add(Holiday(7, 4, "Independence Day", "Independence Day"))
        add(Holiday(9, nthWeekday(year, 9, DayOfWeek.MONDAY, 1), "Labor Day", "Labor Day"))
        add(Holiday(9, 11, "Patriot Day", "Patriot Day", false))
        add(Holiday(10, nthWeekday(year, 10, DayOfWeek.MONDAY, 2), "Columbus Day", "Columbus Day"))
        add(Holiday(10, 31, "Halloween", "Halloween", false))
        add(Holiday(11, 11, "Veterans Day", "Veterans Day"))
        /**
         * Fourth Thursday of November: in 2024, November 1 is a Friday, so the Thursdays are 7,
         * 14, 21 and 28, and 28 is returned.
         */
        add(Holiday(11, nthWeekday(year, 11, DayOfWeek.THURSDAY, 4), "Thanksgiving", "Thanksgiving"))
        add(Holiday(11, nthWeekday(year, 11, DayOfWeek.THURSDAY, 4) + 1, "Black Friday", "Black Friday", false))
        add(Holiday(12, 24, "Christmas Eve", "Christmas Eve", false))
        add(Holiday(12, 25, "Christmas", "Christmas Day"))
        add(Holiday(12, 31, "New Year's Eve", "New Year's Eve", false))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取中国节假日
     */
    private fun getChinaHolidays(year: Int): List<Holiday> = buildList {
        // Every lunar entry below is guarded by `m > 0` because a failed conversion returns the
        // (0, 0) sentinel, and a failed solar-term lookup returns null. In both cases the entry is
        // skipped rather than given a bogus date.
        add(Holiday(1, 1, "元旦", "New Year's Day"))
        
        // 春节 - 正月初一
        lunarToSolarDate(year, 1, 1).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "春节", "Spring Festival", lunarLabel = "正月初一"))
        }
        
        // 元宵节 - 正月十五
        lunarToSolarDate(year, 1, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "元宵节", "Lantern Festival", isOfficial = false, lunarLabel = "正月十五"))
        }
        
        // 清明节 - 二十四节气
        getSolarTermDate(year, "清明")?.let { (m, d) ->
            add(Holiday(m, d, "清明节", "Tomb Sweeping Day"))
        }
        
        // 劳动节
        add(Holiday(5, 1, "劳动节", "Labour Day"))
        
        // 端午节 - 五月初五
        lunarToSolarDate(year, 5, 5).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "端午节", "Dragon Boat Festival", lunarLabel = "五月初五"))
        }
        
        // 七夕节 - 七月初七
        lunarToSolarDate(year, 7, 7).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "七夕节", "Qixi Festival", isOfficial = false, lunarLabel = "七月初七"))
        }
        
        // 中元节 - 七月十五
        lunarToSolarDate(year, 7, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "中元节", "Ghost Festival", isOfficial = false, lunarLabel = "七月十五"))
        }
        
        // 中秋节 - 八月十五
        lunarToSolarDate(year, 8, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "中秋节", "Mid-Autumn Festival", lunarLabel = "八月十五"))
        }
        
        // 重阳节 - 九月初九
        lunarToSolarDate(year, 9, 9).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "重阳节", "Chongyang Festival", isOfficial = false, lunarLabel = "九月初九"))
        }
        
        // 国庆节
        add(Holiday(10, 1, "国庆节", "National Day"))
        
        // 腊八节 - 腊月初八. The previous lunar year's falls in this January, or in last December;
        // this lunar year's falls in next January, or in this December. So a year may have two or
        // none.
        for (lunarYear in year - 1..year) lunarToSolarDate(lunarYear, 12, 8).let { (m, d) ->
            if (m == (if (lunarYear < year) 1 else 12)) add(Holiday(m, d, "腊八节", "Laba Festival", isOfficial = false, lunarLabel = "腊月初八"))
        }
        
        // 除夕
        lunarLastDayOfPrevMonth(year).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "除夕", "New Year's Eve", isOfficial = false, lunarLabel = "腊月廿九/三十"))
        }
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取日本节假日（包含法定节假日与传统节日）
     */
    private fun getJapanHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "元日", "New Year's Day"))
        add(Holiday(1, nthWeekday(year, 1, DayOfWeek.MONDAY, 2), "成人の日", "Coming of Age Day"))
        add(Holiday(2, 11, "建国記念の日", "National Foundation Day"))
        add(Holiday(2, 23, "天皇誕生日", "Emperor's Birthday"))
        getSolarTermDate(year, "春分")?.let { (m, d) ->
            add(Holiday(m, d, "春分の日", "Vernal Equinox Day"))
        }
        add(Holiday(4, 29, "昭和の日", "Showa Day"))
        add(Holiday(5, 3, "憲法記念日", "Constitution Day"))
        add(Holiday(5, 4, "みどりの日", "Greenery Day"))
        add(Holiday(5, 5, "こどもの日", "Children's Day"))
        add(Holiday(7, nthWeekday(year, 7, DayOfWeek.MONDAY, 3), "海の日", "Marine Day"))
        add(Holiday(8, 11, "山の日", "Mountain Day"))
        add(Holiday(9, nthWeekday(year, 9, DayOfWeek.MONDAY, 3), "敬老の日", "Respect for the Aged Day"))
        getSolarTermDate(year, "秋分")?.let { (m, d) ->
            add(Holiday(m, d, "秋分の日", "Autumnal Equinox Day"))
        }
        add(Holiday(10, nthWeekday(year, 10, DayOfWeek.MONDAY, 2), "スポーツの日", "Sports Day"))
        add(Holiday(11, 3, "文化の日", "Culture Day"))
        add(Holiday(11, 23, "勤労感謝の日", "Labor Thanksgiving Day"))
        // Must run after all official Japanese dates are in the builder and before the
        // non-official ones. The helper reads the list built so far to find official dates, and
        // appends its extra days to that same list.
        addJapanSubstituteHolidays(this, year)

        add(Holiday(2, 14, "バレンタインデー", "Valentine's Day", false))
        // Setsubun is the day before the 立春 solar term, computed with real date arithmetic. The
        // year check drops it if stepping back would cross into the previous year.
        getSolarTermDate(year, "立春")?.let { (m, d) ->
            val eve = LocalDate(year, m, d).minus(DateTimeUnit.DAY)
            if (eve.year == year) {
                add(Holiday(eve.monthNumber, eve.dayOfMonth, "節分", "Setsubun", isOfficial = false))
            }
        }
        add(Holiday(3, 3, "ひな祭り", "Hinamatsuri (Doll's Festival)", false))
        add(Holiday(3, 14, "ホワイトデー", "White Day", false))
        add(Holiday(7, 7, "七夕", "Tanabata", false))
        add(Holiday(8, 15, "お盆", "Obon", false))
        add(Holiday(11, 15, "七五三", "Shichi-Go-San", false))
        add(Holiday(12, 25, "クリスマス", "Christmas Day", false))
        add(Holiday(12, 31, "大晦日", "Omisoka (New Year's Eve)", false))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取韩国节假日（包括农历节日）
     */
    private fun getKoreaHolidays(year: Int): List<Holiday> = buildList {
        // The Seollal block adds three official entries: the solar day before lunar 1/1, lunar 1/1
        // itself and lunar 1/2. All three names contain "설날", so the substitute logic treats them
        // as one group.
        add(Holiday(1, 1, "신정", "New Year's Day"))
        // 设날：农历正月初一（及邻接休假日）
        lunarLastDayOfPrevMonth(year).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "설날 연휴", "Seollal Holiday", lunarLabel = "12월 말일"))
        }
        lunarToSolarDate(year, 1, 1).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "설날", "Seollal (Lunar New Year)", lunarLabel = "1월 1일"))
        }
        lunarToSolarDate(year, 1, 2).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "설날 연휴", "Seollal Holiday"))
        }
        add(Holiday(3, 1, "삼일절", "Independence Movement Day"))
        // 어린이날
        add(Holiday(5, 5, "어린이날", "Children's Day"))
        // 부처님오신날：农历四月初八
        lunarToSolarDate(year, 4, 8).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "부처님오신날", "Buddha's Birthday", lunarLabel = "4월 8일"))
        }
        // 현충일
        add(Holiday(6, 6, "현충일", "Memorial Day"))
        // 광복절
        add(Holiday(8, 15, "광복절", "Liberation Day"))
        // 추석：农历八月十五（及邻接休假日）
        lunarToSolarDate(year, 8, 14).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "추석 연휴", "Chuseok Holiday"))
        }
        // The converted 15th is kept in a variable because the 16th-day entry below falls back to
        // it when converting lunar 8/16 fails.
        val chuseok = lunarToSolarDate(year, 8, 15)
        chuseok.let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "추석", "Chuseok (Korean Thanksgiving)", lunarLabel = "8월 15일"))
        }
        // A successful conversion is used directly. On the (0, 0) sentinel, the day after lunar
        // 8/15 is computed by date arithmetic so the three-day Chuseok block still has its last
        // day.
        lunarToSolarDate(year, 8, 16).let { (cm, cd) ->
            if (cm > 0 && cd > 0) {
                add(Holiday(cm, cd, "추석 연휴", "Chuseok Holiday"))
            } else {
                val (m0, d0) = chuseok
                if (m0 > 0) {
                    val next = LocalDate(year, m0, d0).plus(1, DateTimeUnit.DAY)
                    add(Holiday(next.monthNumber, next.dayOfMonth, "추석 연휴", "Chuseok Holiday"))
                }
            }
        }
        // 개천절
        add(Holiday(10, 3, "개천절", "National Foundation Day"))
        // 한글날
        add(Holiday(10, 9, "한글날", "Hangul Day"))
        // 크리스마스
        add(Holiday(12, 25, "기독탄신일", "Christmas Day"))
        // Runs after every official Korean entry is added. Entries added afterwards are all
        // non-official and so would be ignored by the substitute logic anyway.
        addKoreaSubstituteHolidays(this, year)

        // Dates/anniversaries
        add(Holiday(2, 14, "밸런타인데이", "Valentine's Day", false))
        // 정월대보름：正月十五
        lunarToSolarDate(year, 1, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "정월대보름", "Daeboreum (First Full Moon)", isOfficial = false, lunarLabel = "1월 15일"))
        }
        add(Holiday(3, 14, "화이트데이", "White Day", false))
        // 한식：冬至后 105 天（公历计算）
        getSolarTermDate(year, "冬至")?.let { (m, d) ->
            val hansik = LocalDate(year - 1, m, d).plus(105, DateTimeUnit.DAY)
            // Hansik is 105 days after the previous year's winter solstice. A solstice on Dec 21
            // gives April 5 when February has 28 days: 10 days to Dec 31, then 31, 28 and 31 days,
            // then 5 more. The result is kept only if it lands in the requested year.
            if (hansik.year == year) add(Holiday(hansik.monthNumber, hansik.dayOfMonth, "한식", "Hansik (Cold Food Day)", isOfficial = false))
        }
        // 단오：五月初五
        lunarToSolarDate(year, 5, 5).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "단오", "Dano Festival", isOfficial = false, lunarLabel = "5월 5일"))
        }
        add(Holiday(5, 8, "어버이날", "Parents' Day", false))
        add(Holiday(5, 15, "스승의날", "Teachers' Day", false))
        // Stored as non-official, so it never triggers or blocks a Korean substitute day.
        add(Holiday(5, nthWeekday(year, 5, DayOfWeek.MONDAY, 3), "성년의날", "Coming of Age Day", false))
        // 칠석：七月初七
        lunarToSolarDate(year, 7, 7).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "칠석", "Chilseok", isOfficial = false, lunarLabel = "7월 7일"))
        }
        add(Holiday(11, 11, "빼빼로데이", "Pepero Day", false))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取马来西亚节假日（包括伊斯兰教节日）
     */
    private fun getMalaysiaHolidays(year: Int): List<Holiday> = buildList {
        // Chinese New Year appears twice below, for lunar 1/1 and lunar 1/2, each under its own
        // English name and lunar label.
        add(Holiday(1, 1, "元旦", "New Year's Day"))
        // 农历新年：正月初一及初二
        lunarToSolarDate(year, 1, 1).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "农历新年", "Chinese New Year", lunarLabel = "正月初一"))
        }
        lunarToSolarDate(year, 1, 2).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "农历新年", "Chinese New Year Day 2", lunarLabel = "正月初二"))
        }
        add(Holiday(2, 1, "联邦直辖区日", "Federal Territory Day"))
        // 开斋节 (Hari Raya Aidilfitri)
        movableDate(MovableFeast.AIDILFITRI, year)?.let { (m, d) -> add(Holiday(m, d, "开斋节", "Hari Raya Aidilfitri")) }
        add(Holiday(5, 1, "劳动节", "Labour Day"))
        // 卫塞节：农历四月十五
        lunarToSolarDate(year, 4, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "卫塞节", "Wesak Day", lunarLabel = "四月十五"))
        }
        // Feasts looked up in the fixed per-year table come back null for years the table lacks,
        // and are then simply left out of the list.
        movableDate(MovableFeast.HAJI, year)?.let { (m, d) -> add(Holiday(m, d, "哈芝节", "Hari Raya Haji")) }
        // 国家元首诞辰（近似）：六月第一个周一
        add(Holiday(6, nthWeekday(year, 6, DayOfWeek.MONDAY, 1), "国家元首诞辰", "Agong's Birthday"))
        add(Holiday(8, 31, "国庆日", "National Day (Merdeka)"))
        movableDate(MovableFeast.MAULID, year)?.let { (m, d) -> add(Holiday(m, d, "圣纪节", "Prophet Muhammad's Birthday")) }
        add(Holiday(9, 16, "马来西亚日", "Malaysia Day"))
        // 屠妖节 (Deepavali/Diwali)
        movableDate(MovableFeast.DEEPAVALI, year)?.let { (m, d) -> add(Holiday(m, d, "屠妖节", "Deepavali")) }
        add(Holiday(12, 25, "圣诞节", "Christmas Day"))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取新加坡节假日（包括伊斯兰教节日）
     */
    private fun getSingaporeHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "元旦", "New Year's Day"))
        lunarToSolarDate(year, 1, 1).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "农历新年", "Chinese New Year", lunarLabel = "正月初一"))
        }
        lunarToSolarDate(year, 1, 2).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "农历新年", "Chinese New Year Day 2", lunarLabel = "正月初二"))
        }
        // 耶稣受难节 (Good Friday)
        calculateEaster(year).let { easter ->
            val gf = easter.addDays(-2)
            // Good Friday is Easter minus two days, shifted inside `SimpleDate`. In 2024, Easter
            // on March 31 gives March 29.
            add(Holiday(gf.month, gf.day, "耶稣受难节", "Good Friday"))
        }
        // 开斋节 (Hari Raya Puasa)
        movableDate(MovableFeast.AIDILFITRI, year)?.let { (m, d) -> add(Holiday(m, d, "开斋节", "Hari Raya Puasa")) }
        add(Holiday(5, 1, "劳动节", "Labour Day"))
        // 卫塞节：农历四月十五
        lunarToSolarDate(year, 4, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "卫塞节", "Vesak Day", lunarLabel = "四月十五"))
        }
        movableDate(MovableFeast.HAJI, year)?.let { (m, d) -> add(Holiday(m, d, "哈芝节", "Hari Raya Haji")) }
        add(Holiday(8, 9, "国庆日", "National Day"))
        // 屠妖节 (Deepavali)
        movableDate(MovableFeast.DEEPAVALI, year)?.let { (m, d) -> add(Holiday(m, d, "屠妖节", "Deepavali")) }
        add(Holiday(12, 25, "圣诞节", "Christmas Day"))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取台湾节假日
     */
    private fun getTaiwanHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "元旦", "New Year's Day"))
        // The eve entry is the solar day before lunar 1/1, or nothing if that conversion fails.
        lunarLastDayOfPrevMonth(year).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "農曆除夕", "Chinese New Year's Eve", lunarLabel = "腊月廿九/三十"))
        }
        lunarToSolarDate(year, 1, 1).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "春節", "Chinese New Year", lunarLabel = "正月初一"))
        }
        lunarToSolarDate(year, 1, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "元宵節", "Lantern Festival", isOfficial = false, lunarLabel = "正月十五"))
        }
        add(Holiday(2, 28, "和平紀念日", "Peace Memorial Day"))
        add(Holiday(4, 4, "兒童節", "Children's Day"))
        getSolarTermDate(year, "清明")?.let { (m, d) ->
            add(Holiday(m, d, "清明節", "Tomb Sweeping Day"))
        }
        add(Holiday(5, 1, "勞動節", "Labour Day"))
        lunarToSolarDate(year, 5, 5).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "端午節", "Dragon Boat Festival", lunarLabel = "五月初五"))
        }
        lunarToSolarDate(year, 7, 7).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "七夕", "Qixi Festival", isOfficial = false, lunarLabel = "七月初七"))
        }
        lunarToSolarDate(year, 8, 15).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "中秋節", "Mid-Autumn Festival", lunarLabel = "八月十五"))
        }
        lunarToSolarDate(year, 9, 9).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "重陽節", "Chung Yeung Festival", isOfficial = false, lunarLabel = "九月初九"))
        }
        // 国庆节
        add(Holiday(10, 10, "國慶日", "National Day"))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取加拿大节假日
     */
    private fun getCanadaHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "New Year's Day", "New Year's Day"))
        add(Holiday(2, 14, "Valentine's Day", "Valentine's Day", false))
        add(Holiday(3, 17, "St. Patrick's Day", "St. Patrick's Day", false))
        add(Holiday(4, 1, "April Fools' Day", "April Fools' Day", false))
        // 耶稣受难节 (Good Friday) 与复活节星期一
        calculateEaster(year).let { easter ->
            val gf = easter.addDays(-2)
            add(Holiday(gf.month, gf.day, "Good Friday", "Good Friday"))
            val em = easter.addDays(1)
            // Easter Monday is Easter plus one day, so an Easter on March 31 yields April 1, with
            // the month rolling over inside `addDays`.
            add(Holiday(em.month, em.day, "Easter Monday", "Easter Monday", isOfficial = false))
        }
        // 维多利亚日：5月25日之前最近的周一（即5月24日当天或之前）
        add(Holiday(5, weekdayBefore(year, 5, 24, DayOfWeek.MONDAY), "Victoria Day", "Victoria Day"))
        add(Holiday(5, nthWeekday(year, 5, DayOfWeek.SUNDAY, 2), "Mother's Day", "Mother's Day", false))
        add(Holiday(7, 1, "Canada Day", "Canada Day"))
        add(Holiday(8, nthWeekday(year, 8, DayOfWeek.MONDAY, 1), "Civic Holiday", "Civic Holiday", false))
        add(Holiday(9, nthWeekday(year, 9, DayOfWeek.MONDAY, 1), "Labour Day", "Labour Day"))
        add(Holiday(9, 30, "Truth and Reconciliation Day", "National Day for Truth and Reconciliation"))
        add(Holiday(10, nthWeekday(year, 10, DayOfWeek.MONDAY, 2), "Thanksgiving", "Thanksgiving"))
        add(Holiday(10, 31, "Halloween", "Halloween", false))
        add(Holiday(11, 11, "Remembrance Day", "Remembrance Day"))
        add(Holiday(11, nthWeekday(year, 11, DayOfWeek.THURSDAY, 4) + 1, "Black Friday", "Black Friday", false))
        add(Holiday(12, 24, "Christmas Eve", "Christmas Eve", false))
        add(Holiday(12, 25, "Christmas", "Christmas Day"))
        add(Holiday(12, 26, "Boxing Day", "Boxing Day"))
        add(Holiday(12, 31, "New Year's Eve", "New Year's Eve", false))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * 获取香港节假日
     */
    private fun getHongKongHolidays(year: Int): List<Holiday> = buildList {
        add(Holiday(1, 1, "元旦", "New Year's Day"))
        // Only lunar 1/3 is listed for the New Year here, not 1/1 or 1/2.
        lunarToSolarDate(year, 1, 3).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "農曆新年", "Chinese New Year", lunarLabel = "正月初三"))
        }
        getSolarTermDate(year, "清明")?.let { (m, d) -> add(Holiday(m, d, "清明節", "Ching Ming Festival")) }
        calculateEaster(year).let { easter ->
            val gf = easter.addDays(-2)
            add(Holiday(gf.month, gf.day, "耶穌受難節", "Good Friday"))
            val em = easter.addDays(1)
            add(Holiday(em.month, em.day, "復活節星期一", "Easter Monday"))
        }
        add(Holiday(5, 1, "勞動節", "Labour Day"))
        lunarToSolarDate(year, 4, 8).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "佛誕", "Buddha's Birthday", lunarLabel = "四月初八"))
        }
        lunarToSolarDate(year, 5, 5).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "端午節", "Dragon Boat Festival", lunarLabel = "五月初五"))
        }
        add(Holiday(7, 1, "香港特別行政區成立紀念日", "HK SAR Establishment Day"))
        // Records whether the lunar 8/16 conversion succeeded, so the fallback below runs only
        // when it did not and the day is never added twice.
        var added = false
        lunarToSolarDate(year, 8, 16).let { (m, d) ->
            if (m > 0 && d > 0) {
                add(Holiday(m, d, "中秋節翌日", "Day after Mid-Autumn", lunarLabel = "八月十六"))
                added = true
            }
        }
        if (!added) {
            lunarToSolarDate(year, 8, 15).let { (m, d) ->
                if (m > 0 && d > 0) {
                    // Fallback: the day after the converted lunar 8/15, computed by solar date
                    // arithmetic in the requested year.
                    val sun = LocalDate(year, m, d).plus(1, DateTimeUnit.DAY)
                    add(Holiday(sun.monthNumber, sun.dayOfMonth, "中秋節翌日", "Day after Mid-Autumn", lunarLabel = "八月十五翌日"))
                }
            }
        }
        add(Holiday(10, 1, "國慶日", "National Day"))
        lunarToSolarDate(year, 9, 9).let { (m, d) ->
            if (m > 0) add(Holiday(m, d, "重陽節", "Chung Yeung Festival", lunarLabel = "九月初九"))
        }
        add(Holiday(12, 25, "聖誕節", "Christmas Day"))
        add(Holiday(12, 26, "聖誕節翌日", "Boxing Day"))
    }.sortedWith(compareBy({ it.month }, { it.day }))

    /**
     * Appends the Japanese bridge days and Sunday substitute days to `list` in place, and must see
     * every official entry before it runs. Dates are handled as month*100+day integer keys.
     */
    private fun addJapanSubstituteHolidays(list: MutableList<Holiday>, year: Int) {
        // The set starts with the official dates and grows as days are added. A bridge or
        // substitute day added earlier therefore blocks the same day from being added again, and
        // pushes later substitutes further out.
        val officialDates = list
            .filter { it.isOfficial }
            .map { japanMonthDayKey(it.month, it.day) }
            .toMutableSet()

        // 国民の休日：两个法定假日夹一天
        officialDates.toList().forEach { key ->
            val month = key / 100
            // Decodes the key: 923 gives month 9 and day 23.
            val day = key % 100
            val start = LocalDate(year, month, day)
            val candidate = start.plus(1, DateTimeUnit.DAY)
            val next = candidate.plus(1, DateTimeUnit.DAY)
            // Both following days must stay in the same year, so a December 30 or 31 start never
            // tries to create a day in the next year.
            if (candidate.year == year && next.year == year) {
                val candidateKey = japanMonthDayKey(candidate.monthNumber, candidate.dayOfMonth)
                val nextKey = japanMonthDayKey(next.monthNumber, next.dayOfMonth)
                // A non-official day sandwiched between two official ones becomes a holiday. With
                // official keys 921 and 923, key 922 is added. The loop walks a snapshot of the
                // original keys, so a day added here does not start another sandwich check.
                if (!officialDates.contains(candidateKey) && officialDates.contains(nextKey)) {
                    officialDates.add(candidateKey)
                    list.add(
                        Holiday(
                            month = candidate.monthNumber,
                            day = candidate.dayOfMonth,
                            localName = "国民の休日",
                            name = "Citizen's Holiday"
                        )
                    )
                }
            }
        }

        // 振替休日：法定假日落在周日时，顺延到之后第一个非法定假日
        for (base in list.toList()) {
            // Iterates a snapshot that already includes the bridge days added above. Those count
            // as official, because `Holiday` defaults `isOfficial` to true.
            if (!base.isOfficial) continue
            val date = LocalDate(year, base.month, base.day)
            if (date.dayOfWeek == DayOfWeek.SUNDAY) {
                var sub = date.plus(1, DateTimeUnit.DAY)
                // Steps past every day already in the set. A Sunday May 3 with May 4 and 5
                // official yields Wednesday May 6.
                while (sub.year == year && officialDates.contains(japanMonthDayKey(sub.monthNumber, sub.dayOfMonth))) {
                    sub = sub.plus(1, DateTimeUnit.DAY)
                }
                // Nothing is added if the search runs past December 31.
                if (sub.year == year) {
                    officialDates.add(japanMonthDayKey(sub.monthNumber, sub.dayOfMonth))
                    list.add(
                        Holiday(
                            month = sub.monthNumber,
                            day = sub.dayOfMonth,
                            localName = "振替休日",
                            name = "Substitute Holiday"
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds Korean substitute days after groups of target holidays that touch a Saturday or Sunday.
     * Unlike the Japanese rule, it does this once per group rather than once per day.
     */
    private fun addKoreaSubstituteHolidays(list: MutableList<Holiday>, year: Int) {
        // 대체공휴일 적용 대상（按名称匹配）
        val substituteTargets = setOf("설날", "삼일절", "어린이날", "부처님오신날", "광복절", "개천절", "한글날", "기독탄신일", "추석")
        // Seeded with all official dates. Each substitute day is added to it, so later groups skip
        // past days already taken.
        val officialDates = list
            .filter { it.isOfficial }
            .map { koreaMonthDayKey(it.month, it.day) }
            .toMutableSet()

        // Name matching uses `contains`, so "설날 연휴" and "추석 연휴" match their base targets. Entries
        // sharing a name, such as the two "추석 연휴" days, land in one group.
        val groups = list
            .filter { it.isOfficial && substituteTargets.any { t -> it.localName.contains(t) } }
            .groupBy { it.localName }
            .mapValues { entry -> entry.value.map { LocalDate(year, it.month, it.day) } }

        // 설날、추석 연휴는 각각 하나의 묶음으로, 나머지는 명칭별로 처리
        val sortedGroups = mutableListOf<List<LocalDate>>()
        // All Seollal-related dates are merged into one group, and all Chuseok-related ones into
        // another. Each remaining holiday stays a group of its own.
        groups.filterKeys { it.contains("설날") }.values.flatten().let { if (it.isNotEmpty()) sortedGroups.add(it) }
        groups.filterKeys { it.contains("추석") }.values.flatten().let { if (it.isNotEmpty()) sortedGroups.add(it) }
        groups.filterKeys { !it.contains("설날") && !it.contains("추석") }.values.forEach { sortedGroups.add(it) }

        // Groups are processed in order of their earliest date, so an earlier group claims the
        // nearest free weekday first.
        sortedGroups.sortedBy { it.minOrNull() }.forEach { groupedDates ->
            val hasWeekend = groupedDates.any { it.dayOfWeek == DayOfWeek.SATURDAY || it.dayOfWeek == DayOfWeek.SUNDAY }
            // A group with no weekend day gets no substitute, even if it overlaps another holiday.
            if (!hasWeekend) return@forEach

            // 묶음 마지막 날 이후 주말·공휴일이 아닌 첫 날
            var sub = groupedDates.maxOf { it }.plus(1, DateTimeUnit.DAY)
            // Starting the day after the group's last date, skips Saturdays, Sundays and already
            // official days. A Chuseok block ending on a Sunday moves to Monday, unless Monday is
            // already official.
            while (sub.year == year && 
                  (sub.dayOfWeek == DayOfWeek.SATURDAY || sub.dayOfWeek == DayOfWeek.SUNDAY ||
                   officialDates.contains(koreaMonthDayKey(sub.monthNumber, sub.dayOfMonth))) ) {
                sub = sub.plus(1, DateTimeUnit.DAY)
            }
            // If the search leaves the year, no substitute is added.
            if (sub.year == year) {
                officialDates.add(koreaMonthDayKey(sub.monthNumber, sub.dayOfMonth))
                list.add(Holiday(sub.monthNumber, sub.dayOfMonth, "대체공휴일", "Substitute Holiday"))
            }
        }
    }
    

    /**
     * Walks backward from the given date, including that date itself, to the nearest matching
     * weekday and returns its day of month. May 24, 2024 is a Friday, so the result is Monday the
     * 20th.
     */
    private fun weekdayBefore(year: Int, month: Int, day: Int, dow: DayOfWeek): Int {
        var date = LocalDate(year, month, day)
        while (date.dayOfWeek != dow) {
            date = date.minus(DateTimeUnit.DAY)
        }
        return date.dayOfMonth
    }

    // ---- Helpers ----
    private fun koreaMonthDayKey(month: Int, day: Int) = month * 100 + day
    /**
     * Packs a month and day into one sortable integer. November 23 becomes 1123, and since a day
     * is below 100 the keys never collide.
     */
    private fun japanMonthDayKey(month: Int, day: Int) = month * 100 + day

    /**
     * Scans forward from day 1 of the month, counting days that match the weekday, and returns the
     * day of month of the n-th match.
     */
    private fun nthWeekday(year: Int, month: Int, dayOfWeek: DayOfWeek, n: Int): Int {
        var date = LocalDate(year, month, 1)
        var count = 0
        while (date.monthNumber == month) {
            if (date.dayOfWeek == dayOfWeek) {
                count++
                if (count == n) return date.dayOfMonth
            }
            date = date.plus(1, DateTimeUnit.DAY)
        }
        // Reached only when the month has fewer than n matching weekdays.
        return 1
    }

    private fun lastWeekday(year: Int, month: Int, dayOfWeek: DayOfWeek): Int {
        // Adding one month to the 1st and then subtracting a day gives the month's last day,
        // whatever its length.
        var date = LocalDate(year, month, 1)
            .plus(1, DateTimeUnit.MONTH)
            .minus(DateTimeUnit.DAY)
        while (date.dayOfWeek != dayOfWeek) {
            date = date.minus(DateTimeUnit.DAY)
        }
        return date.dayOfMonth
    }

    /**
     * Returns Easter Sunday as a month/day pair. For 2024: a=10, b=20, c=24, h=4, l=5 and m=0, so
     * (4+5+114)=123 gives month 123/31=3 and day 123%31+1=31, which is March 31.
     */
    private fun calculateEaster(year: Int): SimpleDate {
        // Anonymous Gregorian algorithm
        val a = year % 19
        val b = year / 100
        val c = year % 100
        val d = b / 4
        val e = b % 4
        val f = (b + 8) / 25
        val g = (b - f + 1) / 3
        val h = (19 * a + b - d - g + 15) % 30
        val i = c / 4
        val k = c % 4
        val l = (32 + 2 * e + 2 * i - h - k) % 7
        val m = (a + 11 * h + 22 * l) / 451
        val month = (h + l - 7 * m + 114) / 31
        val day = ((h + l - 7 * m + 114) % 31) + 1
        return SimpleDate(month, day)
    }

    /**
     * A yearless month/day pair used for dates derived from Easter.
     */
    data class SimpleDate(val month: Int, val day: Int) {
        fun addDays(delta: Int): SimpleDate {
            // Anchored to year 2000, a leap year, so any month/day including February 29 can be
            // built. The shift rolls over month boundaries, but it ignores the real year's length.
            val date = LocalDate(2000, month, day).plus(delta, DateTimeUnit.DAY)
            return SimpleDate(date.monthNumber, date.dayOfMonth)
        }
    }

    /**
     * Maps a solar-term name to its position in this list, which starts at 冬至, and asks the tyme
     * library for that term in `year`. The date's month and day are returned.
     */
    private fun getSolarTermDate(year: Int, termName: String): Pair<Int, Int>? {
        val idx = arrayOf("冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", 
                         "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
                         "秋分", "寒露", "霜降", "立冬", "小雪", "大雪").indexOf(termName)
        // An unknown term name yields null, and so does any exception thrown by the library call.
        // Callers then skip the holiday.
        if (idx < 0) return null
        return try {
            val term = SolarTerm.fromIndex(year, idx)
            val sd = term.getSolarDay()
            Pair(sd.getMonth(), sd.getDay())
        } catch (e: Exception) { null }
    }

    /**
     * A double lookup, by feast and then by year. It is null when either key is absent.
     */
    private fun movableDate(feast: MovableFeast, year: Int): Pair<Int, Int>? = movableFeastDates[feast]?.get(year)

    enum class MovableFeast { AIDILFITRI, HAJI, MAULID, DEEPAVALI }

    /**
     * Fixed month/day pairs per feast and per year. Only the years listed here can produce these
     * feasts.
     */
    private val movableFeastDates: Map<MovableFeast, Map<Int, Pair<Int, Int>>> = mapOf(
        MovableFeast.AIDILFITRI to mapOf(
            2024 to Pair(4, 10), 2025 to Pair(3, 31), 2026 to Pair(3, 21), 2027 to Pair(3, 10)
        ),
        MovableFeast.HAJI to mapOf(
            2024 to Pair(6, 17), 2025 to Pair(6, 7), 2026 to Pair(5, 27), 2027 to Pair(5, 16)
        ),
        MovableFeast.MAULID to mapOf(
            2024 to Pair(9, 16), 2025 to Pair(9, 5), 2026 to Pair(8, 25), 2027 to Pair(8, 14)
        ),
        MovableFeast.DEEPAVALI to mapOf(
            2024 to Pair(10, 31), 2025 to Pair(10, 20), 2026 to Pair(11, 8), 2027 to Pair(10, 29)
        )
    )

    /**
     * Converts a lunar month and day in `year` to a solar month/day pair. On failure it returns
     * the (0, 0) sentinel, which every caller tests through the month being greater than zero.
     */
    private fun lunarToSolarDate(year: Int, lunarMonth: Int, lunarDay: Int): Pair<Int, Int> {
        val ld = BirthTime(CalendarType.LUNAR, year, lunarMonth, lunarDay, false)
        val sd = LunarCalendar.toSolar(ld)
        // A conversion counts as successful only when the converted year is positive.
        if (sd.year > 0) return Pair(sd.month.toInt(), sd.day.toInt())
        
        return Pair(0, 0)
    }

    /**
     * Returns the solar date of the day before lunar 1/1, or (0, 0) when that conversion failed.
     */
    private fun lunarLastDayOfPrevMonth(year: Int): Pair<Int, Int> {
        // 除夕 = 正月初一 - 1 天
        val springFestival = lunarToSolarDate(year, 1, 1)
        // Checking the month alone is enough, because the sentinel is the only result with month
        // 0.
        if (springFestival.first > 0) {
            val eve = LocalDate(year, springFestival.first, springFestival.second).minus(DateTimeUnit.DAY)
            return Pair(eve.monthNumber, eve.dayOfMonth)
        }
        return Pair(0, 0)
    }

    /**
     * Public entry point. It dispatches on the region code, and each call rebuilds and re-sorts
     * the list from scratch.
     */
    fun getHolidays(code: String, year: Int): List<Holiday> {
        // The code is upper-cased and trimmed, so " jp " selects Japan. Any unrecognized code
        // gives an empty list.
        return when (code.uppercase().trim()) {
            "US" -> getUSHolidays(year)
            "CA" -> getCanadaHolidays(year)
            "CN" -> getChinaHolidays(year)
            "HK" -> getHongKongHolidays(year)
            "JP" -> getJapanHolidays(year)
            "KR" -> getKoreaHolidays(year)
            "MY" -> getMalaysiaHolidays(year)
            "SG" -> getSingaporeHolidays(year)
            "TW" -> getTaiwanHolidays(year)
            else -> emptyList()
        }
    }
}
