package com.badlogic.androidgames.framework.gl;

/** Stand-in for the game framework's ambient light: it keeps its colour. */
public class AmbientLight {
	final float[] color = { 0.2f, 0.2f, 0.2f, 1 };

	public void setColor(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}
}
