/*
 * Connects the game to Android. The framework asks it for the first screen, and when the GL
 * surface is created it runs the framework's setup first and then loads the plate model and
 * textures, which need that surface's GL. The same object is the GameScreen's PreferenceListener,
 * so every score, counter, toggle and achievement goes through preferences() into one private
 * SharedPreferences file. Vibration, links and the interstitial also reach the system through it,
 * and link and ad calls are posted to the UI thread because the screen makes them from the
 * renderer thread.
 */
package com.belrevex.musichero;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.belrevex.screens.GameScreen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ads.InterstitialAd;

/**
 * The launcher: loads JAssets when the GL surface is created and starts on the GameScreen. It is
 * the platform side of PreferenceListener, storing in one SharedPreferences file.
 */
public class GameActivity extends GLGame implements PreferenceListener {

	/**
	 * Created with the activity and shown only through showInterstitial, on the UI thread.
	 */
	final InterstitialAd interstitial = new InterstitialAd();

	@Override
	public GLScreen getStartScreen() {
		// Passes itself twice: once as the game that hosts the screen and once as the store the
		// screen saves to.
		return new GameScreen(this, this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// Comes after the super call so the new surface's GL is in place for the textures.
		// GLSurfaceView calls this each time it creates a surface, so the assets are rebuilt every
		// time.
		JAssets.load(this);
	}

	SharedPreferences preferences() {
		// Android returns the same instance for the same name, so each call sees edits made
		// through earlier calls.
		return getSharedPreferences("musichero", MODE_PRIVATE);
	}

	@Override
	public int loadScore(String file) {
		// A key that was never saved reads as 0, so an unplayed track has a score of 0.
		return preferences().getInt(file, 0);
	}

	@Override
	public void saveScores(String file, int score) {
		// The high score is read before this edit and keeps the larger value, so saving 20 after
		// 30 leaves it at 30. The track's own key is overwritten even when the new score is lower.
		preferences().edit().putInt(file, score).putInt("highScore", Math.max(score, loadHighScore())).apply();
	}

	@Override
	public int loadHighScore() {
		return preferences().getInt("highScore", 0);
	}

	@Override
	public int getTracksCompleted() {
		return preferences().getInt("tracksCompleted", 0);
	}

	@Override
	public void setTracksCompleted() {
		// Adds one to the stored count, so the first call stores 1 because an absent key reads as
		// 0.
		preferences().edit().putInt("tracksCompleted", getTracksCompleted() + 1).apply();
	}

	@Override
	public boolean loadSoundEnabled() {
		// Sound, music and vibration count as on until a save stores false.
		return preferences().getBoolean("sound", true);
	}

	@Override
	public boolean loadMusicEnabled() {
		return preferences().getBoolean("music", true);
	}

	@Override
	public boolean loadVibrationEnabled() {
		return preferences().getBoolean("vibration", true);
	}

	@Override
	public void saveSoundEnabled(boolean sound) {
		preferences().edit().putBoolean("sound", sound).apply();
	}

	@Override
	public void saveMusicEnabled(boolean music) {
		preferences().edit().putBoolean("music", music).apply();
	}

	@Override
	public void saveVibrationEnabled(boolean vibration) {
		preferences().edit().putBoolean("vibration", vibration).apply();
	}

	@Override
	public void saveAchievements(boolean scoreAch, boolean tracksAch, boolean vidvan, boolean shrestha, boolean guru) {
		// All five flags are written in one edit, so each call replaces every earlier value.
		preferences().edit().putBoolean("scoreAch", scoreAch).putBoolean("tracksAch", tracksAch)
				.putBoolean("vidvan", vidvan).putBoolean("shrestha", shrestha).putBoolean("guru", guru).apply();
	}

	/**
	 * Gives a single 100 ms pulse at the device's default strength. The caller checks
	 * loadVibrationEnabled first.
	 */
	@Override
	public void vibrate() {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
	}

	@Override
	public void loadUrl(String url) {
		// Activities are started from the UI thread. The URL becomes the data of a VIEW intent, so
		// whichever app handles that link opens it.
		runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
	}

	@Override
	public void showInterstitial() {
		runOnUiThread(interstitial::show);
	}
}
