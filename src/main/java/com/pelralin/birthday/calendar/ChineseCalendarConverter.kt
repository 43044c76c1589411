/*
 * Converts dates between the solar (Gregorian) calendar and the Chinese lunar calendar using the
 * node table from CalendarTransTable, where each node pairs a solar start date with a lunar start
 * date and covers count consecutive days. Two per-year index tables narrow a lookup to one band of
 * node indices. A conversion then either walks outward from a caller-supplied node index or
 * binary-searches that band. The answer is written into a caller-supplied SolarDate or LunarDate,
 * and the returned node index (or -1) can be fed back as the next call's startIndex, which is
 * cheap for nearby dates. getSafeSkip builds on solarToLunar to report how many days remain in the
 * node holding a given solar date.
 */
package com.pelralin.birthday.calendar

import com.pelralin.birthday.calendar.CalendarTransTable.TransNode

/**
 * 阴阳历转换
 */
object ChineseCalendarConverter {
    // 依据公历年份查找数据节点区间
    // 第一行存放可查询的年份范围
    // 其余每行存放该年数据节点在数据集中的起止序数
    private val g2nMap = arrayOf(
        intArrayOf(1900, 2100),
        intArrayOf(0, 43), intArrayOf(44, 91), intArrayOf(92, 137), intArrayOf(138, 185),
        intArrayOf(186, 233), intArrayOf(234, 281), intArrayOf(282, 329), intArrayOf(330, 377),
        intArrayOf(378, 423), intArrayOf(424, 471), intArrayOf(472, 517), intArrayOf(518, 563),
        intArrayOf(564, 611), intArrayOf(612, 657), intArrayOf(658, 705), intArrayOf(706, 753),
        intArrayOf(754, 799), intArrayOf(800, 847), intArrayOf(848, 895), intArrayOf(896, 938),
        intArrayOf(939, 986), intArrayOf(987, 1032), intArrayOf(1033, 1080), intArrayOf(1081, 1128),
        intArrayOf(1129, 1174), intArrayOf(1175, 1222), intArrayOf(1223, 1270), intArrayOf(1271, 1315),
        intArrayOf(1316, 1363), intArrayOf(1364, 1408), intArrayOf(1409, 1455), intArrayOf(1456, 1503),
        intArrayOf(1504, 1549), intArrayOf(1550, 1597), intArrayOf(1598, 1645), intArrayOf(1646, 1691),
        intArrayOf(1692, 1739), intArrayOf(1740, 1787), intArrayOf(1788, 1831), intArrayOf(1832, 1879),
        intArrayOf(1880, 1925), intArrayOf(1926, 1973), intArrayOf(1974, 2021), intArrayOf(2022, 2067),
        intArrayOf(2068, 2115), intArrayOf(2116, 2163), intArrayOf(2164, 2208), intArrayOf(2209, 2256),
        intArrayOf(2257, 2302), intArrayOf(2303, 2349), intArrayOf(2350, 2397), intArrayOf(2398, 2443),
        intArrayOf(2444, 2491), intArrayOf(2492, 2539), intArrayOf(2540, 2586), intArrayOf(2587, 2634),
        intArrayOf(2635, 2681), intArrayOf(2682, 2725), intArrayOf(2726, 2773), intArrayOf(2774, 2819),
        intArrayOf(2820, 2867), intArrayOf(2868, 2915), intArrayOf(2916, 2962), intArrayOf(2963, 3010),
        intArrayOf(3011, 3058), intArrayOf(3059, 3103), intArrayOf(3104, 3151), intArrayOf(3152, 3198),
        intArrayOf(3199, 3246), intArrayOf(3247, 3294), intArrayOf(3295, 3340), intArrayOf(3341, 3388),
        intArrayOf(3389, 3436), intArrayOf(3437, 3483), intArrayOf(3484, 3531), intArrayOf(3532, 3579),
        intArrayOf(3580, 3623), intArrayOf(3624, 3671), intArrayOf(3672, 3717), intArrayOf(3718, 3765),
        intArrayOf(3766, 3813), intArrayOf(3814, 3860), intArrayOf(3861, 3908), intArrayOf(3909, 3956),
        intArrayOf(3957, 4000), intArrayOf(4001, 4048), intArrayOf(4049, 4095), intArrayOf(4096, 4142),
        intArrayOf(4143, 4190), intArrayOf(4191, 4237), intArrayOf(4238, 4285), intArrayOf(4286, 4333),
        intArrayOf(4334, 4380), intArrayOf(4381, 4428), intArrayOf(4429, 4476), intArrayOf(4477, 4519),
        intArrayOf(4520, 4567), intArrayOf(4568, 4613), intArrayOf(4614, 4661), intArrayOf(4662, 4709),
        intArrayOf(4710, 4756), intArrayOf(4757, 4804), intArrayOf(4805, 4852), intArrayOf(4853, 4895),
        intArrayOf(4896, 4943), intArrayOf(4944, 4989), intArrayOf(4990, 5036), intArrayOf(5037, 5084),
        intArrayOf(5085, 5131), intArrayOf(5132, 5179), intArrayOf(5180, 5227), intArrayOf(5228, 5273),
        intArrayOf(5274, 5321), intArrayOf(5322, 5369), intArrayOf(5370, 5413), intArrayOf(5414, 5461),
        intArrayOf(5462, 5506), intArrayOf(5507, 5554), intArrayOf(5555, 5602), intArrayOf(5603, 5650),
        intArrayOf(5651, 5698), intArrayOf(5699, 5746), intArrayOf(5747, 5790), intArrayOf(5791, 5838),
        intArrayOf(5839, 5883), intArrayOf(5884, 5930), intArrayOf(5931, 5978), intArrayOf(5979, 6024),
        intArrayOf(6025, 6072), intArrayOf(6073, 6120), intArrayOf(6121, 6165), intArrayOf(6166, 6213),
        intArrayOf(6214, 6261), intArrayOf(6262, 6305), intArrayOf(6306, 6353), intArrayOf(6354, 6398),
        intArrayOf(6399, 6446), intArrayOf(6447, 6494), intArrayOf(6495, 6541), intArrayOf(6542, 6589),
        intArrayOf(6590, 6637), intArrayOf(6638, 6681), intArrayOf(6682, 6729), intArrayOf(6730, 6775),
        intArrayOf(6776, 6822), intArrayOf(6823, 6870), intArrayOf(6871, 6916), intArrayOf(6917, 6964),
        intArrayOf(6965, 7012), intArrayOf(7013, 7057), intArrayOf(7058, 7105), intArrayOf(7106, 7153),
        intArrayOf(7154, 7197), intArrayOf(7198, 7245), intArrayOf(7246, 7291), intArrayOf(7292, 7339),
        intArrayOf(7340, 7387), intArrayOf(7388, 7434), intArrayOf(7435, 7482), intArrayOf(7483, 7530),
        intArrayOf(7531, 7576), intArrayOf(7577, 7624), intArrayOf(7625, 7669), intArrayOf(7670, 7716),
        intArrayOf(7717, 7764), intArrayOf(7765, 7810), intArrayOf(7811, 7858), intArrayOf(7859, 7906),
        intArrayOf(7907, 7953), intArrayOf(7954, 8001), intArrayOf(8002, 8049), intArrayOf(8050, 8093),
        intArrayOf(8094, 8141), intArrayOf(8142, 8187), intArrayOf(8188, 8235), intArrayOf(8236, 8283),
        intArrayOf(8284, 8329), intArrayOf(8330, 8377), intArrayOf(8378, 8425), intArrayOf(8426, 8470),
        intArrayOf(8471, 8518), intArrayOf(8519, 8565), intArrayOf(8566, 8613), intArrayOf(8614, 8661),
        intArrayOf(8662, 8708), intArrayOf(8709, 8756), intArrayOf(8757, 8804), intArrayOf(8805, 8851),
        intArrayOf(8852, 8899), intArrayOf(8900, 8945), intArrayOf(8946, 8989), intArrayOf(8990, 9037),
        intArrayOf(9038, 9083), intArrayOf(9084, 9131), intArrayOf(9132, 9179), intArrayOf(9180, 9226),
        intArrayOf(9227, 9274), intArrayOf(9275, 9322), intArrayOf(9323, 9365), intArrayOf(9366, 9413),
        intArrayOf(9414, 9461)
    )

    // 依据农历年份查找数据节点区间
    // 第一行存放可查询的年份范围
    // 其余每行存放该年数据节点在数据集中的起止序数
    private val n2gMap = arrayOf(
        intArrayOf(1899, 2100),
        intArrayOf(0, 1), intArrayOf(2, 49), intArrayOf(50, 97), intArrayOf(98, 139), intArrayOf(140, 191),
        intArrayOf(192, 239), intArrayOf(240, 283), intArrayOf(284, 335), intArrayOf(336, 382),
        intArrayOf(383, 425), intArrayOf(426, 477), intArrayOf(478, 519), intArrayOf(520, 569),
        intArrayOf(570, 617), intArrayOf(618, 659), intArrayOf(660, 711), intArrayOf(712, 759),
        intArrayOf(760, 801), intArrayOf(802, 853), intArrayOf(854, 898), intArrayOf(899, 944),
        intArrayOf(945, 992), intArrayOf(993, 1034), intArrayOf(1035, 1086), intArrayOf(1087, 1134),
        intArrayOf(1135, 1176), intArrayOf(1177, 1228), intArrayOf(1229, 1275), intArrayOf(1276, 1317),
        intArrayOf(1318, 1369), intArrayOf(1370, 1410), intArrayOf(1411, 1461), intArrayOf(1462, 1509),
        intArrayOf(1510, 1551), intArrayOf(1552, 1603), intArrayOf(1604, 1651), intArrayOf(1652, 1693),
        intArrayOf(1694, 1745), intArrayOf(1746, 1790), intArrayOf(1791, 1837), intArrayOf(1838, 1885),
        intArrayOf(1886, 1927), intArrayOf(1928, 1979), intArrayOf(1980, 2027), intArrayOf(2028, 2069),
        intArrayOf(2070, 2121), intArrayOf(2122, 2168), intArrayOf(2169, 2210), intArrayOf(2211, 2262),
        intArrayOf(2263, 2304), intArrayOf(2305, 2355), intArrayOf(2356, 2403), intArrayOf(2404, 2445),
        intArrayOf(2446, 2497), intArrayOf(2498, 2545), intArrayOf(2546, 2588), intArrayOf(2589, 2640),
        intArrayOf(2641, 2683), intArrayOf(2684, 2731), intArrayOf(2732, 2779), intArrayOf(2780, 2821),
        intArrayOf(2822, 2873), intArrayOf(2874, 2921), intArrayOf(2922, 2964), intArrayOf(2965, 3016),
        intArrayOf(3017, 3063), intArrayOf(3064, 3105), intArrayOf(3106, 3157), intArrayOf(3158, 3200),
        intArrayOf(3201, 3252), intArrayOf(3253, 3300), intArrayOf(3301, 3342), intArrayOf(3343, 3394),
        intArrayOf(3395, 3442), intArrayOf(3443, 3485), intArrayOf(3486, 3537), intArrayOf(3538, 3581),
        intArrayOf(3582, 3629), intArrayOf(3630, 3677), intArrayOf(3678, 3719), intArrayOf(3720, 3771),
        intArrayOf(3772, 3819), intArrayOf(3820, 3862), intArrayOf(3863, 3914), intArrayOf(3915, 3961),
        intArrayOf(3962, 4006), intArrayOf(4007, 4054), intArrayOf(4055, 4097), intArrayOf(4098, 4148),
        intArrayOf(4149, 4196), intArrayOf(4197, 4239), intArrayOf(4240, 4291), intArrayOf(4292, 4339),
        intArrayOf(4340, 4382), intArrayOf(4383, 4434), intArrayOf(4435, 4478), intArrayOf(4479, 4525),
        intArrayOf(4526, 4573), intArrayOf(4574, 4615), intArrayOf(4616, 4667), intArrayOf(4668, 4715),
        intArrayOf(4716, 4758), intArrayOf(4759, 4810), intArrayOf(4811, 4856), intArrayOf(4857, 4897),
        intArrayOf(4898, 4949), intArrayOf(4950, 4991), intArrayOf(4992, 5042), intArrayOf(5043, 5090),
        intArrayOf(5091, 5133), intArrayOf(5134, 5185), intArrayOf(5186, 5233), intArrayOf(5234, 5275),
        intArrayOf(5276, 5327), intArrayOf(5328, 5371), intArrayOf(5372, 5419), intArrayOf(5420, 5467),
        intArrayOf(5468, 5508), intArrayOf(5509, 5560), intArrayOf(5561, 5608), intArrayOf(5609, 5652),
        intArrayOf(5653, 5704), intArrayOf(5705, 5750), intArrayOf(5751, 5792), intArrayOf(5793, 5844),
        intArrayOf(5845, 5885), intArrayOf(5886, 5936), intArrayOf(5937, 5984), intArrayOf(5985, 6026),
        intArrayOf(6027, 6078), intArrayOf(6079, 6126), intArrayOf(6127, 6167), intArrayOf(6168, 6219),
        intArrayOf(6220, 6263), intArrayOf(6264, 6311), intArrayOf(6312, 6359), intArrayOf(6360, 6400),
        intArrayOf(6401, 6452), intArrayOf(6453, 6500), intArrayOf(6501, 6543), intArrayOf(6544, 6595),
        intArrayOf(6596, 6641), intArrayOf(6642, 6683), intArrayOf(6684, 6735), intArrayOf(6736, 6777),
        intArrayOf(6778, 6828), intArrayOf(6829, 6876), intArrayOf(6877, 6918), intArrayOf(6919, 6970),
        intArrayOf(6971, 7017), intArrayOf(7018, 7059), intArrayOf(7060, 7111), intArrayOf(7112, 7156),
        intArrayOf(7157, 7203), intArrayOf(7204, 7251), intArrayOf(7252, 7293), intArrayOf(7294, 7345),
        intArrayOf(7346, 7393), intArrayOf(7394, 7436), intArrayOf(7437, 7488), intArrayOf(7489, 7535),
        intArrayOf(7536, 7578), intArrayOf(7579, 7630), intArrayOf(7631, 7671), intArrayOf(7672, 7722),
        intArrayOf(7723, 7770), intArrayOf(7771, 7812), intArrayOf(7813, 7864), intArrayOf(7865, 7912),
        intArrayOf(7913, 7955), intArrayOf(7956, 8007), intArrayOf(8008, 8051), intArrayOf(8052, 8099),
        intArrayOf(8100, 8147), intArrayOf(8148, 8189), intArrayOf(8190, 8241), intArrayOf(8242, 8289),
        intArrayOf(8290, 8331), intArrayOf(8332, 8383), intArrayOf(8384, 8430), intArrayOf(8431, 8472),
        intArrayOf(8473, 8524), intArrayOf(8525, 8567), intArrayOf(8568, 8619), intArrayOf(8620, 8667),
        intArrayOf(8668, 8710), intArrayOf(8711, 8762), intArrayOf(8763, 8810), intArrayOf(8811, 8853),
        intArrayOf(8854, 8905), intArrayOf(8906, 8947), intArrayOf(8948, 8995), intArrayOf(8996, 9043),
        intArrayOf(9044, 9085), intArrayOf(9086, 9137), intArrayOf(9138, 9185), intArrayOf(9186, 9228),
        intArrayOf(9229, 9280), intArrayOf(9281, 9325), intArrayOf(9326, 9367), intArrayOf(9368, 9419),
        intArrayOf(9420, 9461)
    )

    /**
     * Row 0 holds the queryable year range 1900..2100 rather than node indices; row k holds the
     * first and last node index for solar year 1900 + k. Any index outside the array yields null
     * instead of throwing.
     */
    fun g2nMapGet(index: Int): IntArray? {
        return g2nMap.getOrNull(index)
    }

    /**
     * Counts the header row too, so the 200 year rows give 201.
     */
    fun g2nMapSize(): Int {
        return g2nMap.size
    }

    /**
     * Writes into the caller's object in place: year and month are copied from the node unchanged
     * and only the day gets the offset. Nothing carries into the next month here, so the result is
     * correct only while the offset stays inside the node's span.
     */
    private fun setSolarFromNode(dateOf: SolarDate, node: TransNode, day: Int) {
        dateOf.apply {
            year = node.solarYear
            month = node.solarMonth
            this.day = node.solarDay + day
        }
    }

    /**
     * Lunar counterpart of setSolarFromNode: it also copies cycle and the leap-month flag, and
     * only the day field receives the offset.
     */
    private fun setLunarFromNode(dateOf: LunarDate, node: TransNode, day: Int) {
        dateOf.apply {
            year = node.lunarYear
            month = node.lunarMonth
            cycle = node.lunarCycle
            leap = node.lunarLeap
            this.day = node.lunarDay + day
        }
    }

    /**
     * Returns how many more days after solar still fall in the same node, so a caller can advance
     * that far without another lookup. It returns 0 both when solar is the node's last day and
     * when no node is found.
     */
    fun getSafeSkip(solar: SolarDate, startIndex: Int): Int {
        val table = CalendarTransTable.get()
        // The LunarDate here is only an output buffer for solarToLunar; just the returned node
        // index is used.
        val lunar = solarToLunar(solar, LunarDate(0, 0, 0, false, 0), startIndex)
        if (lunar < 0) {
            return 0
        }
        val node = table.getItem(lunar)
        // Example: a node starting on solar day 10 with count 5 covers days 10..14; for solar.day
        // 12 the result is 10 + 4 - 12 = 2.
        return node.solarDay + (node.count - 1) - solar.day
    }

    /**
     * Fills solar with the date matching lunar and returns the index of the node used, or -1 if no
     * node matches. A startIndex inside the table selects the hint walk below; any other value,
     * such as -1, goes straight to the yearly binary search.
     */
    tailrec fun lunarToSolar(lunar: LunarDate, solar: SolarDate, startIndex: Int): Int {
        val table = CalendarTransTable.get()
        val len = table.tableLen
        // Hint path: it checks only the node at startIndex and recurses one node at a time toward
        // the target, as a tail call that runs as a loop, so a far hint costs time but no stack.
        // Walking off either end of the table makes startIndex leave 0..<len, so that call falls
        // through to the binary search.
        if (startIndex in 0..<len) {
            val target = table.getItem(startIndex)
            val start = LunarDate(
                target.lunarCycle,
                target.lunarYear,
                target.lunarMonth,
                target.lunarLeap,
                target.lunarDay
            )
            // prev and next are what lunar.minus returns against the node's first and last lunar
            // day; the code reads prev < 0 as lying before the node and next > 0 as lying after
            // it.
            val prev = lunar.minus(start)
            // The last covered day is built by raising only the day field by count - 1, the same
            // assumption setSolarFromNode makes: a node never needs a month change.
            val end = start.copy(day = target.lunarDay + (target.count - 1))
            val next = lunar.minus(end)

            if (prev < 0) {
                return lunarToSolar(lunar, solar, startIndex - 1)
            }

            if (next > 0) {
                return lunarToSolar(lunar, solar, startIndex + 1)
            }

            // Offset inside the node; the same offset is applied to the solar start day because
            // both calendars advance one day at a time within a node.
            val diff = lunar.day - target.lunarDay
            setSolarFromNode(solar, target, diff)
            return startIndex
        }

        // Lunar rows are offset by one from the range start: kYear 1899 uses row 1 and 2000 uses
        // row 102, i.e. nodes 4716..4758.
        val y = lunar.getKYear()
        var left: Int
        var right: Int
        if (y >= n2gMap[0][0] && y <= n2gMap[0][1]) {
            var n2y = y - n2gMap[0][0] + 1
            if (n2y < 1) n2y = 1
            // Guards the row lookup so a year inside the header range can never index past the
            // last row.
            if (n2y >= n2gMap.size) return -1
            left = n2gMap[n2y][0]
            right = n2gMap[n2y][1]
        } else {
            return -1
        }

        var start: LunarDate
        var end: LunarDate
        var n: TransNode
        // Binary search over the band; it requires nodes in the table to be in ascending date
        // order with non-overlapping spans.
        while (left <= right) {
            val mid = (left + right) / 2
            n = table.getItem(mid)
            start = LunarDate(
                n.lunarCycle,
                n.lunarYear,
                n.lunarMonth,
                n.lunarLeap,
                n.lunarDay
            )
            val prev = lunar.minus(start)
            end = start.copy(day = n.lunarDay + (n.count - 1))
            val next = lunar.minus(end)
            if (prev < 0) {
                right = mid - 1
            } else if (next > 0) {
                left = mid + 1
            } else {
                // Example: a node starting at lunar day 1 and solar day 5 with count 20; lunar day
                // 8 gives offset 7 and solar day 12.
                val _day = lunar.day - n.lunarDay
                setSolarFromNode(solar, n, _day)
                return mid
            }
        }
        // No node in the band contains the date; solar is left as it was.
        return -1
    }

    /**
     * Mirror of lunarToSolar: fills lunar from solar, returns the node index or -1, and uses
     * startIndex the same way as a hint that walks one node per (tail) recursive call.
     */
    tailrec fun solarToLunar(solar: SolarDate, lunar: LunarDate, startIndex: Int): Int {
        val table = CalendarTransTable.get()
        val len = table.tableLen
        if (startIndex in 0..<len) {
            val item = table.getItem(startIndex)
            // The node's first solar day; a negative prev is read as the target lying before this
            // node, so the walk steps back.
            val prev = solar.minus(
                SolarDate(
                    item.solarYear,
                    item.solarMonth,
                    item.solarDay
                )
            )
            // Last day of the node, formed by adding count - 1 to the day field alone, so the
            // comparison depends on minus accepting a day number that may exceed the month's
            // length.
            val next = solar.minus(
                SolarDate(
                    item.solarYear,
                    item.solarMonth,
                    item.solarDay + (item.count - 1)
                )
            )

            if (prev < 0) {
                return solarToLunar(solar, lunar, startIndex - 1)
            }

            if (next > 0) {
                return solarToLunar(solar, lunar, startIndex + 1)
            }

            // Day offset within the node, added to the node's lunar day by setLunarFromNode.
            val diff = solar.day - item.solarDay
            setLunarFromNode(lunar, item, diff)
            return startIndex
        }

        // Unlike n2gMap, the solar row is year - 1900 with 0 bumped to 1, so 1900 and 1901 share
        // row 1. Example: 2000 gives row 100, nodes 4662..4709, and the first probe is node 4685.
        val year = solar.year
        var left: Int
        var right: Int
        if (year >= g2nMap[0][0] && year <= g2nMap[0][1]) {
            var n2y = year - g2nMap[0][0]
            if (n2y == 0) n2y = 1
            if (n2y < 0 || n2y >= g2nMap.size) return -1
            left = g2nMap[n2y][0]
            right = g2nMap[n2y][1]
            // The first and last nodes of the chosen row are read to see whether their solar years
            // bracket the target. Only one neighbouring row is tried; for row 1 there is no
            // earlier row, so the search stays in row 1.
            val start = table.getItem(left)
            val end = table.getItem(right)
            if (year < start.solarYear) {
                // 目标年份早于该区间的起始节点时，改查上一年的区间
                if (n2y > 1) {
                    right = g2nMap[n2y - 1][1]
                    left = g2nMap[n2y - 1][0]
                }
            } else if (year > end.solarYear && n2y < g2nMap.size - 1) {
                // 目标年份晚于该区间的末尾节点时，改查下一年的区间
                right = g2nMap[n2y + 1][1]
                left = g2nMap[n2y + 1][0]
            }
        } else {
            return -1
        }

        var n: TransNode
        var start: SolarDate
        var end: SolarDate
        // Same binary search as in lunarToSolar, comparing against each node's solar span instead
        // of its lunar span.
        while (left <= right) {
            val mid = (left + right) / 2
            n = table.getItem(mid)
            start = SolarDate(
                n.solarYear,
                n.solarMonth,
                n.solarDay
            )
            val prev = solar.minus(start)
            end = SolarDate(
                n.solarYear,
                n.solarMonth,
                n.solarDay + (n.count - 1)
            )
            val next = solar.minus(end)
            if (prev < 0) {
                right = mid - 1
            } else if (next > 0) {
                left = mid + 1
            } else {
                // Example: a node starting on solar day 20 at lunar day 3 with count 10; solar day
                // 25 gives offset 5 and lunar day 8.
                val _day = solar.day - n.solarDay
                setLunarFromNode(lunar, n, _day)
                return mid
            }
        }
        // The date was outside every node of the chosen row, including the case where it lies
        // outside the single neighbour row switched to above; lunar keeps whatever it held.
        return -1
    }
}
