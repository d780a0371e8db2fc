/*
 * Plays a round through Phone with the world's plate list emptied, then ends the round by setting
 * misses to 85. It checks taps by lane, scores of 2 and 4, vibration following the setting, a
 * single save at game over, and a new round on the next tap.
 */
package com.belrevex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.belrevex.musichero.GameActivity;
import com.belrevex.musichero.World;
import com.belrevex.musichero.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	@Test
	public void tapsHitPlatesInTheWindowAndARoundEndsOnce() throws InterruptedException {
		Phone phone = new Phone();
		GameActivity activity = phone.activity;
		GameScreen screen = new GameScreen(activity, activity);
		activity.setScreen(screen);
		World world = screen.world;
		Worlds.plates(world).clear(); // nothing moves or is recycled: the hit test reads the lane fields
		Vibrator vibrator = activity.getSystemService(Vibrator.class);

		activity.saveVibrationEnabled(false);
		// -0.6 is inside the hit window, so the middle tap scores 2; with vibration off, the
		// vibrator stays idle.
		world.greenOne.position.z = -0.6f;
		phone.tap(1);
		phone.frame();
		assertEquals(2, GameScreen.score);
		assertFalse(shadowOf(vibrator).isVibrating());

		activity.saveVibrationEnabled(true);
		world.yellowStar.position.z = -0.5f;
		phone.tap(2);
		// The left tap finds no blue plate inside the window, so only the star adds points: 2 + 4
		// = 6.
		phone.tap(0);
		phone.frame();
		assertEquals(6, GameScreen.score);
		assertEquals(1, GameScreen.Grade);
		assertTrue(shadowOf(vibrator).isVibrating());

		world.misses = 85;
		world.greenTwo.position.z = -10;
		Worlds.plates(world).add(world.greenTwo);
		phone.frame();
		// greenTwo still at -10 shows the world has stopped updating, and the score and one
		// completed track have been saved once.
		assertEquals(-10, phone.frame().get(0)[2], 0);
		assertEquals(6, activity.loadScore(GameScreen.SCORE_KEY));
		assertEquals(1, activity.getTracksCompleted());

		// This touch-down swaps in a new screen, and its constructor resets the static score.
		phone.tap(1);
		phone.frame();
		assertEquals(0, GameScreen.score);
	}
}
