package com.belrevex.screens;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.belrevex.musichero.World;
import com.belrevex.musichero.WorldRenderer;

import javax.microedition.khronos.opengles.GL10;

/** Runs the world and draws it on each frame. Plate writes score, Grade and gradeX. */
public class GameScreen extends GLScreen {

	public static int score;
	public static int Grade;
	public static int gradeX;

	World world;
	WorldRenderer renderer;

	public GameScreen(GLGame game) {
		super(game);
		world = new World();
		renderer = new WorldRenderer(glGraphics);
	}

	@Override
	public void update(float deltaTime) {
		world.update(deltaTime);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		renderer.render(world, deltaTime);
	}
}
