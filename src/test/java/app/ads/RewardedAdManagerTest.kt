package app.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedAdManagerTest {
    @Test fun noAdLoadsAndNothingIsGranted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardedAdManager.appContext = activity.applicationContext
        ActionRunnable(activity, 1).run()
        assertTrue(RewardedAdManager.initialized.get())
        assertTrue(RewardedAdManager.loading.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RewardedAdManager.loading.get())
        assertFalse(RewardedAdManager.isLoaded())
        assertNull(RewardedAdManager.rewardedAd)
    }
}
