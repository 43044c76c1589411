/*
 * Re-invokable composable body that redraws ProBanner with two booleans, a long and three
 * callbacks captured at construction.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProBannerWrapper implements Function2 {

    public final boolean isPro;

    public final boolean isPermanent;

    public final long proExpireTime;

    public final Function0 onWatchAd;

    public final Function0 onBuyPro;

    public final Function0 onShowComparison;

    public final int changed;

    /**
     * Arguments reach ProBanner in this order. The three Function0 parameters share a type,
     * so swapping them compiles but mixes up the handlers.
     */
    public ProBannerWrapper(boolean isPro, boolean isPermanent, long proExpireTime, Function0 onWatchAd, Function0 onBuyPro, Function0 onShowComparison, int changed) {
        this.isPro = isPro;
        this.isPermanent = isPermanent;
        this.proExpireTime = proExpireTime;
        this.onWatchAd = onWatchAd;
        this.onBuyPro = onBuyPro;
        this.onShowComparison = onShowComparison;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored mask is set before the adjustment, and the Integer argument is not
        // otherwise read.
        BirthdayScreens.ProBanner(this.isPro, this.isPermanent, this.proExpireTime, this.onWatchAd, this.onBuyPro, this.onShowComparison, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
