/*
 * Runs the launcher screen Framework and the siren screen MainActivity under Robolectric, using
 * stubbed ad classes, to check visibility, navigation intents, siren playback and ad pacing. Both
 * screens share static state in Counter, SavedNotes and InterstitialHandler, so each test resets
 * it first and reaches the siren through SavedNotes.note1.
 */
package com.rb.firealarmsiren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() {
        // Registers a 10000 ms duration with no preparation delay for the siren's raw resource
        // URI, so the shadow player has media info to prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.rb.firealarmsiren/" + R.raw.firealarm2),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        // These statics outlive a test within one process. If note1 and the ad were left set, a
        // later launch would reuse the earlier test's objects.
        Counter.counter = 0;
        Counter.adNotAgain = Counter.fromFrame = Counter.firstInit = false;
        SavedNotes.note1 = null;
        InterstitialHandler.mInterstitialAd = null;
    }

    private Framework launch() {
        return Robolectric.buildActivity(Framework.class).setup().get();
    }

    private ActivityController<MainActivity> openSirenScreen() {
        launch();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private MediaPlayer siren() {
        return SavedNotes.note1.sound;
    }

    /**
     * Gives the class of the intent the activity started last, and throws a NullPointerException
     * if it started nothing.
     */
    private String nextStartedClass(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadingScreenRevealsButtonsAfterFiveSecondsAndBuildsOneSiren() throws Exception {
        Framework frame = launch();
        assertFalse(frame.getSupportActionBar().isShowing());
        assertEquals(View.GONE, frame.btn_start.getVisibility());
        assertEquals(View.VISIBLE, frame.progress.getVisibility());
        assertTrue(InterstitialHandler.mInterstitialAd.isLoaded());
        Note first = SavedNotes.note1;
        assertTrue(siren().isLooping());

        // Sleeps half a second past five seconds of real time, then idle runs whatever reached the
        // main looper in that time.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.btn_start.getVisibility());
        assertEquals(View.VISIBLE, frame.btn_store.getVisibility());
        assertEquals(View.GONE, frame.progress.getVisibility());
        assertEquals(View.GONE, frame.text.getVisibility());
        // A second launch must keep the first Note, so the siren is built only once while note1 is
        // set.
        launch();
        assertSame(first, SavedNotes.note1);
    }

    @Test
    public void startOpensSirenScreenAndCountsAnAdCall() {
        Framework frame = launch();
        frame.btn_start.performClick();
        assertEquals(MainActivity.class.getName(), nextStartedClass(frame));
        assertTrue(Counter.fromFrame && Counter.adNotAgain);
    }

    @Test
    public void storeOpensDeveloperPage() {
        Framework frame = launch();
        frame.btn_store.performClick();
        Intent next = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", next.getDataString());
    }

    @Test
    public void sirenScreenShowsBanner() {
        MainActivity main = openSirenScreen().get();
        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals("Ad", ((AdView) main.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void sirenButtonPlaysFromStartThenPauses() {
        View button = openSirenScreen().get().findViewById(R.id.siren);
        button.performClick();
        assertTrue(siren().isPlaying());
        // Advancing two seconds moves playback off position 0, so the later position check can
        // only pass if the player restarted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        button.performClick();
        assertEquals(State.PAUSED, shadowOf(siren()).getState());
        // Clicking from the paused state starts the siren again from the beginning instead of
        // resuming.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, siren().getCurrentPosition());
        assertTrue(siren().isPlaying());
    }

    @Test
    public void leavingSirenScreenStopsSiren() {
        ActivityController<MainActivity> controller = openSirenScreen();
        MainActivity main = controller.get();
        // Calling playsound with a null View starts the siren without needing a click.
        main.playsound(null);
        controller.pause();
        assertFalse(siren().isPlaying());
        main.playsound(null);
        main.onBackPressed();
        assertFalse(siren().isPlaying());
        assertEquals(Framework.class.getName(), nextStartedClass(main));
    }

    @Test
    public void adPacingShowsCountsDownAndRequests() {
        MainActivity main = openSirenScreen().get();
        // In the stub, show clears isLoaded, so the first call showing the ad reads as false. The
        // second call finding the ad loaded again shows that a new request was made.
        main.showAd();
        assertTrue(Counter.adNotAgain);
        assertFalse(InterstitialHandler.mInterstitialAd.isLoaded());
        main.showAd();
        assertTrue(InterstitialHandler.mInterstitialAd.isLoaded() && Counter.adNotAgain);
        main.showAd();
        assertFalse(Counter.adNotAgain);
        assertTrue(Counter.counter >= 0 && Counter.counter <= 2);
        // Forcing the count to 2 checks that one call lowers it by exactly one.
        Counter.counter = 2;
        main.showAd();
        assertEquals(1, Counter.counter);
    }

    @Test
    public void noteStopsOnlyWhenPlayingAndReleases() {
        launch();
        // A note that never played stays PREPARED through stopPlaying, and rel then moves it to
        // END.
        SavedNotes.note1.stopPlaying();
        assertEquals(State.PREPARED, shadowOf(siren()).getState());
        SavedNotes.note1.rel();
        assertEquals(State.END, shadowOf(siren()).getState());
    }

    @Test
    public void sirenScreenRestoredWithoutLauncherPlays() {
        // MainActivity opened with no Framework before it must still create SavedNotes.note1
        // itself.
        Robolectric.buildActivity(MainActivity.class).setup().get().playsound(null);
        assertTrue(siren().isPlaying());
    }
}
