/*
 * Adds a month and widens the compare index: month m adds 200m and month -m adds 200m + 100, so -4
 * gives 900, between 4 (800) and 5 (1000).
 */
package tyme.unit;

/**
 * 月
 */
public abstract class MonthUnit extends YearUnit {
  private final int month;

  public MonthUnit(int year, int month) {
    super(year);
    this.month = month;
  }

  @Override
  public long getCompareIndex() {
    return super.getCompareIndex() + (month > 0 ? month * 2L : (-month) * 2L + 1) * 100;
  }

  public final int getMonth() {
    return month;
  }
}
