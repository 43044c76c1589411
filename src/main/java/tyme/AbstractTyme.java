/*
 * Common base for tyme time values, requiring every concrete subclass to implement next(int n).
 */
package tyme;

import com.tyme.AbstractCulture;
import com.tyme.Tyme;

/**
 * 抽象时间
 */
public abstract class AbstractTyme extends AbstractCulture implements Tyme {
  @Override
  public abstract Tyme next(int n);
}
