/*
 * Callers aim it through the returned vectors; setMatrices resets both matrices first, so calls
 * never compound.
 */
package com.badlogic.androidgames.framework.gl;

import android.opengl.GLU;

import com.badlogic.androidgames.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the game framework's camera: a perspective projection looking from a position at a point, +y up. */
public class LookAtCamera {
	final Vector3 position = new Vector3();
	final Vector3 lookAt = new Vector3();
	final float fieldOfView, aspectRatio, near, far;

	public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far) {
		this.fieldOfView = fieldOfView;
		this.aspectRatio = aspectRatio;
		this.near = near;
		this.far = far;
	}

	public Vector3 getPosition() {
		return position;
	}

	public Vector3 getLookAt() {
		return lookAt;
	}

	public void setMatrices(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, fieldOfView, aspectRatio, near, far);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, 0, 1, 0);
	}
}
