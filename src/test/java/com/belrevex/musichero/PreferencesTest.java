/*
 * Calls GameActivity's PreferenceListener methods directly on a Robolectric activity. It covers
 * the toggles' defaults and saved values, scores and the high score, the tracks counter, and the
 * link and vibration calls, which it checks through Robolectric shadows.
 */
package com.belrevex.musichero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void storesSettingsScoresAndTracksAndReachesTheSystem() {
		GameActivity activity = new Phone().activity;
		assertTrue(activity.loadSoundEnabled() && activity.loadMusicEnabled() && activity.loadVibrationEnabled());
		activity.saveSoundEnabled(false);
		activity.saveMusicEnabled(false);
		activity.saveVibrationEnabled(false);
		assertFalse(activity.loadSoundEnabled() || activity.loadMusicEnabled() || activity.loadVibrationEnabled());

		assertEquals(0, activity.loadScore("track1"));
		activity.saveScores("track1", 30);
		activity.saveScores("track2", 20);
		assertEquals(30, activity.loadScore("track1"));
		// Saving 20 under another key leaves the high score at 30, because saveScores keeps the
		// larger value.
		assertEquals(30, activity.loadHighScore());

		assertEquals(0, activity.getTracksCompleted());
		activity.setTracksCompleted();
		activity.setTracksCompleted();
		assertEquals(2, activity.getTracksCompleted());

		// The test runs on the main thread, so runOnUiThread runs the action at once and the
		// intent has already started by the next line.
		activity.loadUrl("https://example.com/more");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/more", intent.getDataString());

		activity.vibrate();
		// Looks the vibrator up by class, which reaches the same service the activity gets by
		// name.
		assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
	}
}
