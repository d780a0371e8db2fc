package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGraphics;

/** Stand-in for the game framework's sprite batcher: room for maxSprites quads of x, y, u, v. */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	final float[] verticesBuffer;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		verticesBuffer = new float[maxSprites * 4 * 4];
	}
}
