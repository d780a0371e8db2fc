package com.badlogic.androidgames.framework.impl;

/** Stand-in for the game framework's screen: GLGame updates and presents it on each frame. */
public abstract class GLScreen {
	protected final GLGame glGame;
	protected final GLGraphics glGraphics;

	public GLScreen(GLGame glGame) {
		this.glGame = glGame;
		glGraphics = glGame.glGraphics;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);
}
