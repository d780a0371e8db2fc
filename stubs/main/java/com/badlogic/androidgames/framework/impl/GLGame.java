package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the game framework's activity: it owns a GLSurfaceView and is its renderer. The
 * start screen is created when the surface is first created; each frame updates and presents the
 * current screen with the seconds since the last frame. Touches are kept until the screen reads them.
 */
public abstract class GLGame extends Activity implements Renderer, OnTouchListener {

	public static class TouchEvent {
		public final int type, x, y;

		TouchEvent(int type, int x, int y) {
			this.type = type;
			this.x = x;
			this.y = y;
		}
	}

	GLSurfaceView glView;
	GLGraphics glGraphics;
	GLScreen screen;
	final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	long lastFrameTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
	}

	public abstract GLScreen getStartScreen();

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public void setScreen(GLScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.gl = gl;
		if (screen == null)
			screen = getStartScreen();
		lastFrameTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = System.nanoTime();
		float deltaTime = (now - lastFrameTime) / 1000000000f;
		lastFrameTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	protected void onPause() {
		glView.onPause();
		super.onPause();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		synchronized (touchEvents) {
			touchEvents.add(new TouchEvent(event.getActionMasked(), (int) event.getX(), (int) event.getY()));
		}
		return true;
	}

	/** The touches since the last call, oldest first. */
	public List<TouchEvent> getTouchEvents() {
		synchronized (touchEvents) {
			List<TouchEvent> events = new ArrayList<TouchEvent>(touchEvents);
			touchEvents.clear();
			return events;
		}
	}
}
