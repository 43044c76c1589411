package com.pelralin.birthday.calendar;

/**
 * Year ranges and month lengths for birthdays whose year is unknown.
 */
public final class YearUnknown {

    // Solar year with unknown birth year
    public static final int SOLAR_UNKNOWN_YEAR = 1904;

    // Valid year range
    public static final int YEAR_MIN = 1906;
    public static final int YEAR_MAX = 2100;
    public static final int YEAR_MIN_INC_UNKNOWN = 1901;

    // Month day counts for unknown years (indexed by month 1-12)
    private static final int[] N1901;
    private static final int[] N1902;
    private static final int[] N1903;

    // Day count of leap month 5 in 1903
    private static final int N1903_LEAP5 = 29;

    public static final YearUnknown INSTANCE = new YearUnknown();

    private YearUnknown() {
    }

    public int lunarUnknownYear(long month) {
        if (month < 1 || month > 12) {
            return YEAR_MIN_INC_UNKNOWN;
        }
        if (N1901[(int) month] == 30) {
            return 1901;
        } else if (N1902[(int) month] == 30) {
            return 1902;
        } else {
            return 1903;
        }
    }

    public boolean isCorrectYear(int year) {
        return YEAR_MIN <= year && year < YEAR_MAX + 1;
    }

    public boolean isYearUnknown(int year) {
        return YEAR_MIN_INC_UNKNOWN <= year && year < YEAR_MIN;
    }

    /**
     * Get the unknown year that has the given leap month.
     * Only 5-month is supported for unknown years (1903 is only known 5-month leap).
     *
     * @param month Month number (1-12)
     * @return 1903 for month 5, or null otherwise.
     */
    public Integer lunarUnknownYearForLeap(long month) {
        if (month < 1 || month > 12) {
            return null;
        }
        if (month == 5) {
            return 1903;
        }
        return null;
    }

    /**
     * Get maximum day count for a given unknown month.
     *
     * @param month   Month number (1-12)
     * @param isLeap  True for leap months, false for regular months
     * @return Day count, or 0 if invalid
     */
    public int maxDayForUnknownMonth(int month, boolean isLeap) {
        if (month < 1 || month > 12) {
            return 0;
        }
        if (isLeap) {
            return month == 5 ? N1903_LEAP5 : 0;
        } else {
            int year = lunarUnknownYear(month);
            switch (year) {
                case 1901:
                    return N1901[month];
                case 1902:
                    return N1902[month];
                case 1903:
                    return N1903[month];
                default:
                    return 0;
            }
        }
    }

    // Long overloads
    public boolean isCorrectYear(long year) {
        return YEAR_MIN <= year && year < YEAR_MAX + 1;
    }

    public boolean isYearUnknown(long year) {
        return YEAR_MIN_INC_UNKNOWN <= year && year < YEAR_MIN;
    }

    static {
        // N1901: unknown 1901 year month day
        N1901 = new int[]{0, 29, 30, 29, 29, 30, 29, 30, 29, 30, 30, 30, 29};

        // N1902: unknown 1902 year month day
        N1902 = new int[]{0, 30, 29, 30, 29, 29, 30, 29, 30, 29, 30, 30, 30};

        // N1903: unknown 1903 year month day
        N1903 = new int[]{0, 29, 30, 29, 30, 29, 30, 29, 29, 30, 30, 29, 30};
    }
}
