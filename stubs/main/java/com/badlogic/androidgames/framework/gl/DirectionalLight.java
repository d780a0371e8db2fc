package com.badlogic.androidgames.framework.gl;

/** Stand-in for the game framework's directional light: it keeps the direction it shines in. */
public class DirectionalLight {
	final float[] direction = { 0, 0, -1 };

	public void setDirection(float x, float y, float z) {
		direction[0] = x;
		direction[1] = y;
		direction[2] = z;
	}
}
