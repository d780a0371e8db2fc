package com.belrevex.musichero;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.belrevex.screens.GameScreen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The launcher: loads JAssets when the GL surface is created and starts on the GameScreen. */
public class GameActivity extends GLGame {

	@Override
	public GLScreen getStartScreen() {
		return new GameScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		JAssets.load(this);
	}
}
