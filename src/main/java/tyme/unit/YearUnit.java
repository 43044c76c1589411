/*
 * Root of the year, month and day unit chain; the compare index starts at year times 10000, so
 * 2024 gives 20240000 and leaves room below for month and day.
 */
package tyme.unit;

import tyme.AbstractTyme;

/**
 * 年
 */
public abstract class YearUnit extends AbstractTyme {
  private final int year;

  public YearUnit(int year) {
    this.year = year;
  }

  /**
   * 用于比较的索引
   *
   * @return 年*10000
   */
  public long getCompareIndex() {
    return year * 10000L;
  }

  public final int getYear() {
    return year;
  }
}
