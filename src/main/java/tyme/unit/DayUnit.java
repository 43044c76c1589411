/*
 * Adds a day to MonthUnit and adds it to the compare index; year 2024, month 3, day 15 gives
 * 20240000 + 600 + 15 = 20240615.
 */
package tyme.unit;

/**
 * 日
 */
public abstract class DayUnit extends MonthUnit {
  private final int day;

  public DayUnit(int year, int month, int day) {
    super(year, month);
    this.day = day;
  }

  @Override
  public long getCompareIndex() {
    return super.getCompareIndex() + day;
  }

  public final int getDay() {
    return day;
  }
}
