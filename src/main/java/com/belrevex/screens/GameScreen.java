/*
 * Runs one round. Each frame it reads the touches, turns every touch-down into a hit on the left,
 * middle or right third of the view, and advances the world until the world reports game over.
 * World forwards hits back through the WorldListener methods, which add points to static fields
 * that Plate and the tests also reach. At game over the score, one completed track and an
 * interstitial go to the PreferenceListener once, and the next touch-down starts a new screen.
 */
package com.belrevex.screens;

import android.view.MotionEvent;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLGame.TouchEvent;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.belrevex.musichero.Plate;
import com.belrevex.musichero.PreferenceListener;
import com.belrevex.musichero.World;
import com.belrevex.musichero.WorldRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the world and draws it on each frame. A touch-down on a lane hits that lane's plate in the
 * window (past z = -0.7, until it is recycled). Plate writes score, Grade and gradeX on a miss.
 */
public class GameScreen extends GLScreen implements World.WorldListener {

	/**
	 * Static, so it outlives the screen; the constructor resets it to 0 at the start of each
	 * round.
	 */
	public static int score;
	public static int Grade;
	public static int gradeX;

	public static final String SCORE_KEY = "score";

	World world;
	WorldRenderer renderer;
	PreferenceListener preferences;
	/**
	 * Limits the end-of-round saving to the first game-over frame.
	 */
	boolean roundSaved;

	public GameScreen(GLGame game, PreferenceListener preferences) {
		super(game);
		this.preferences = preferences;
		score = 0;
		world = new World();
		world.setWorldListener(this);
		renderer = new WorldRenderer(glGraphics);
	}

	@Override
	public void update(float deltaTime) {
		for (TouchEvent event : glGame.getTouchEvents()) {
			if (event.type != MotionEvent.ACTION_DOWN)
				continue;
			// A touch-down after game over swaps in a new round and drops the rest of this frame's
			// touches.
			if (world.isGameOver()) {
				glGame.setScreen(new GameScreen(glGame, preferences));
				return;
			}
			// Integer division picks the lane. On a 480-wide view, x 100 gives 300/480 = 0, x 200
			// gives 1 and x 479 gives 2; any value above 1 falls to the yellow lane.
			hit(event.x * 3 / glGraphics.getWidth());
		}
		if (!world.isGameOver())
			world.update(deltaTime);
		else if (!roundSaved) {
			roundSaved = true;
			preferences.saveScores(SCORE_KEY, score);
			preferences.setTracksCompleted();
			preferences.showInterstitial();
		}
	}

	/** Lane 0 is blue (left), 1 green (middle), 2 yellow (right). */
	void hit(int lane) {
		// Index 3 of each array is the lane's star plate, which the identity check below depends
		// on.
		Plate[] plates = lane == 0 ? new Plate[] { world.blueOne, world.blueTwo, world.blueThree, world.blueStar }
				: lane == 1 ? new Plate[] { world.greenOne, world.greenTwo, world.greenThree, world.greenStar }
				: new Plate[] { world.yellowOne, world.yellowTwo, world.yellowThree, world.yellowStar };
		// Plates are checked in array order and the method returns after the first match, so one
		// tap scores at most one plate.
		for (Plate plate : plates)
			if (plate.position.z > -0.7f) {
				// A star scores 4 through hitStarPlate; any other plate scores 2 through its
				// lane's method.
				if (plate == plates[3])
					world.hitStarPlate();
				else if (lane == 0)
					world.hitBluePlate();
				else if (lane == 1)
					world.hitGreenPlate();
				else
					world.hitYellowPlate();
				return;
			}
	}

	@Override
	public void hitBluePlate() {
		scored(2);
	}

	@Override
	public void hitGreenPlate() {
		scored(2);
	}

	@Override
	public void hitYellowPlate() {
		scored(2);
	}

	@Override
	public void hitStarPlate() {
		scored(4);
	}

	void scored(int points) {
		score += points;
		// A hit sets Grade to 1 and gradeX to 240. WorldTest expects a miss to leave Grade at 0
		// with gradeX at 240.
		Grade = 1;
		gradeX = 240;
		// The setting is read on every hit, so changing it affects the very next hit.
		if (preferences.loadVibrationEnabled())
			preferences.vibrate();
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// Clears colour and depth on each frame before the renderer draws the world.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		renderer.render(world, deltaTime);
	}
}
