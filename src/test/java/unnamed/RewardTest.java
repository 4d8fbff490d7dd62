/*
 * Checks MainActivity's rewarded-ad flow and CountdownService, which counts the remaining time
 * down on the main looper. Each press of the add-time button grants a reward at once. Time moves
 * through wait, which advances Robolectric's main looper clock, and is read from the activity's
 * time-left text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.ui.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private final MainActivity activity = Screen.start();
    /**
     * Declared after activity, so the activity exists when this initialiser runs.
     */
    private final TextView timeLeft = activity.getBinding().timeLeftText;

    /**
     * idleFor moves the looper clock forward and runs every task that falls due within that span.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startGathersConsentAndLoadsTheAd() {
        assertTrue(activity.consentGathered.get());
        assertNotNull(activity.rewardedAd);
    }

    @Test
    public void refusedConsentStillCountsAsGatheredButLoadsNoAd() {
        // Undoes what setup already did, so the assertions below reflect only this gatherConsent
        // call.
        activity.consentGathered.set(false);
        activity.rewardedAd = null;
        activity.googleMobileAdsConsentManager.consentInformation = new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return false;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                onFailure.onConsentInfoUpdateFailure(new FormError(2, "offline"));
            }
        };
        activity.googleMobileAdsConsentManager.gatherConsent(activity, new MainActivityCallbacks(activity));
        // A failed update still marks consent as gathered, but with canRequestAds false no ad is
        // loaded.
        assertTrue(activity.consentGathered.get());
        assertNull(activity.rewardedAd);
    }

    @Test
    public void eachRewardAddsTwoHours() {
        // The timer starts at one hour, so one reward makes 03:00:00 and a second makes 05:00:00.
        activity.getBinding().addTimeButton.performClick();
        assertEquals("03:00:00", timeLeft.getText().toString());
        assertEquals("Thank you for your support!!!", ShadowToast.getTextOfLatestToast());
        activity.getBinding().addTimeButton.performClick();
        assertEquals("05:00:00", timeLeft.getText().toString());
    }

    @Test
    public void rewardRestartsARunningCountdownFromTheNewTotal() {
        // Starts the countdown as the system would, with no flags and start id 1.
        ServiceController<CountdownService> countdown = Robolectric.buildService(CountdownService.class).create().startCommand(0, 1);
        try {
            wait(1);
            assertEquals("00:59:59", timeLeft.getText().toString());
            activity.getBinding().addTimeButton.performClick();
            // The reward stops the running service and starts it again, so it resumes from the new
            // total: 00:59:59 plus two hours is 02:59:59.
            assertEquals(CountdownService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
            assertEquals(CountdownService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
            assertEquals("02:59:59", timeLeft.getText().toString());
            wait(2);
            // Two seconds later it reads two seconds less, one tick per second.
            assertEquals("02:59:57", timeLeft.getText().toString());
        } finally {
            countdown.destroy();
        }
    }

    @Test
    public void countdownStopsItselfAtZero() {
        // A stored TimeLeft of 1500 runs out within the three seconds waited below.
        Prefs.getStorage().putLong(1500L, "TimeLeft");
        ServiceController<CountdownService> countdown = Robolectric.buildService(CountdownService.class).create().startCommand(0, 1);
        try {
            wait(3);
            assertEquals("00:00:00", timeLeft.getText().toString());
            // Once it reaches zero, the service ends by calling stopSelf.
            assertTrue(shadowOf(countdown.get()).isStoppedBySelf());
        } finally {
            countdown.destroy();
        }
    }
}
