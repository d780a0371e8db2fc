/*
 * Declares the platform services the game core calls: saved scores and settings, track count,
 * achievements, interstitial ads, opening a URL and vibration.
 */
package com.belrevex.musichero;

public interface PreferenceListener {
	
	public int loadScore(String file);
	public void saveScores(String file, int score);
	public boolean loadSoundEnabled();
	public boolean loadMusicEnabled();
	public int loadHighScore();
	public int getTracksCompleted();
	/**
	 * Takes no value, so what it records is up to the implementation.
	 */
	public void setTracksCompleted();
	public void saveMusicEnabled(boolean music);
	public boolean loadVibrationEnabled();
	public void showInterstitial();
	public void loadUrl(String url);
	public void vibrate();
	public void saveSoundEnabled(boolean sound);
	public void saveVibrationEnabled(boolean vibration);
	public void saveAchievements(boolean scoreAch, boolean tracksAch, boolean vidvan, boolean shrestha, boolean guru);

}
