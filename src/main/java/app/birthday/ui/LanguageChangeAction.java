/*
 * Click handler for a rewarded ad: it finds the hosting Activity from the captured context, then
 * either shows an ad that is already loaded through the view model or asks the view model to load
 * one.
 */
package app.birthday.ui;

import android.app.Activity;
import android.content.Context;

import app.ads.RewardedAdManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LanguageChangeAction implements Function0 {
    public final int kind;
    public final Context context;
    public final BirthdayViewModel viewModel;

    public LanguageChangeAction(Context context, BirthdayViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // kind 0 and every other value run the same steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                {
                    Activity activity = BirthdayScreens.findActivity(this.context);
                    // Without an Activity nothing is shown or loaded and the call just returns.
                    if (activity != null) {
                        boolean loaded = RewardedAdManager.isLoaded();
                        BirthdayViewModel viewModel = this.viewModel;
                        // When no ad is ready this tap only requests a load; it does not wait for
                        // the load or show anything itself.
                        if (loaded) {
                            viewModel.showRewardedAd(activity);
                        } else {
                            viewModel.loadRewardedAd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Activity activity = BirthdayScreens.findActivity(this.context);
                    if (activity != null) {
                        boolean loaded = RewardedAdManager.isLoaded();
                        BirthdayViewModel viewModel = this.viewModel;
                        if (loaded) {
                            viewModel.showRewardedAd(activity);
                        } else {
                            viewModel.loadRewardedAd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
