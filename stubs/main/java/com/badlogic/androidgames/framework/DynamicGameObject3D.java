package com.badlogic.androidgames.framework;

import com.badlogic.androidgames.framework.math.Sphere;
import com.badlogic.androidgames.framework.math.Vector3;

/** Stand-in for the game framework's moving 3D object: a position, a velocity and bounds. */
public class DynamicGameObject3D {
	public final Vector3 position = new Vector3();
	public final Vector3 velocity = new Vector3();
	public final Sphere bounds;

	public DynamicGameObject3D(float x, float y, float z, float radius) {
		position.set(x, y, z);
		bounds = new Sphere(x, y, z, radius);
	}
}
