/*
 * Tests World and Plate logic without Android. It covers recycling a plate that passes the player,
 * star plates, lanes removed and restored, the spacing of bunched plates, and the game-over
 * threshold. updateAt places one plate and runs its update, and place sets the depths of a lane's
 * first three plates. The static GameScreen fields are set by hand because Plate writes to them.
 */
package com.belrevex.musichero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrevex.screens.GameScreen;

import org.junit.Test;

import java.util.List;

public class WorldTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from a fresh World.
	 */
	World world = new World();

	/** Puts a plate at z and updates it with a time step, so that it moves speed * step. */
	void updateAt(Plate plate, float z, float deltaTime) {
		plate.position.z = z;
		plate.update(deltaTime, world);
	}

	/**
	 * Reads the varargs in order and uses only the first three plates.
	 */
	void place(float one, float two, float three, Plate... lane) {
		lane[0].position.z = one;
		lane[1].position.z = two;
		lane[2].position.z = three;
	}

	@Test
	public void recycledPlateCountsAMissAndGoesBackToItsSlotDepth() {
		// The score goes from 1 to 0 after the first miss and stays 0 after the second, so it
		// never goes below 0 here.
		GameScreen.score = 1;
		GameScreen.Grade = 1;
		GameScreen.gradeX = 0;
		// From -0.35, a step of 0.1 carries the plate past the recycle point; each recycle is
		// expected to add 3 misses.
		updateAt(world.greenOne, -0.35f, 0.1f);
		assertEquals(3, world.misses);
		assertEquals(0, GameScreen.score);
		assertEquals(0, GameScreen.Grade);
		assertEquals(240, GameScreen.gradeX);
		// The recycled plate returns to one of its lane's three slot depths, at y -4, with speed
		// trackVel plus 0.6.
		assertTrue(List.of(-20f, -25f, -30f).contains(world.greenOne.position.z));
		assertEquals(-4f, world.greenOne.position.y, 0);
		assertEquals(Plate.trackVel + 0.6f, world.greenOne.greenOneVel, 0);

		updateAt(world.greenOne, -0.35f, 0.1f);
		assertEquals(6, world.misses);
		assertEquals(0, GameScreen.score);
	}

	@Test
	public void recycledStarIsParkedAndAllStarsLeave() {
		place(-10, -10, -10, world.blueOne, world.yellowOne, world.greenOne);
		world.plates.add(world.blueStar);
		world.plates.add(world.greenStar);
		updateAt(world.blueStar, -0.35f, 0.1f);
		// The recycled star is parked at -56 at its lane's x with speed trackVel, and recycling
		// one star removes every star from the list.
		assertEquals(-56f, world.blueStar.position.z, 0);
		assertEquals(-2.7f, world.blueStar.position.x, 0);
		assertEquals(Plate.trackVel, world.blueStar.starVel, 0);
		assertFalse(world.plates.contains(world.blueStar));
		assertFalse(world.plates.contains(world.greenStar));
	}

	@Test
	public void starIsQueuedTenBehindTheFarthestPlateOfTheFirstLaneFarEnough() {
		place(-20, -26, -32, world.blueOne, world.blueTwo, world.blueThree);
		// Updates yellowOne up to 200 times until blueStar joins the list. The farthest blue plate
		// sits at -32, so the star is expected 10 behind it, at -42.
		for (int i = 0; i < 200 && !world.plates.contains(world.blueStar); i++)
			updateAt(world.yellowOne, -0.35f, 0.1f);
		assertTrue(world.plates.contains(world.blueStar));
		assertEquals(-42f, world.blueStar.position.z, 0);
	}

	@Test
	public void laneFarBackIsRemovedThenReturnsWhenTheCounterReachesTwelve() {
		// yellowOne is the plate whose update checks the lanes; a step of 0 keeps it from moving.
		Plate blueOne = world.blueOne, blueTwo = world.blueTwo, blueThree = world.blueThree, checker = world.yellowOne;
		place(-25, -30, -35, blueOne, blueTwo, blueThree);
		for (int i = 0; i < 200 && world.plates.contains(blueOne); i++)
			updateAt(checker, -0.5f, 0);
		assertFalse(world.plates.contains(blueOne) || world.plates.contains(blueTwo) || world.plates.contains(blueThree));

		// Starting at 10 shortens the wait. When the counter reaches 12 the lane returns, with its
		// plates reset to -20, -26 and -32.
		checker.blueCounter = 10;
		for (int i = 0; i < 200 && !world.plates.contains(blueOne); i++)
			updateAt(checker, -0.5f, 0);
		assertEquals(12, checker.blueCounter);
		assertTrue(world.plates.contains(blueTwo) && world.plates.contains(blueThree));
		assertEquals(List.of(-20f, -26f, -32f), List.of(blueOne.position.z, blueTwo.position.z, blueThree.position.z));
	}

	@Test
	public void platesTogetherJustBehindTheCutoffAreSpacedSixApart() {
		// Plates at -21, -22 and -23 are bunched just behind -20; one update with a step of 0
		// should space them 6 apart starting from -20.
		place(-21, -22, -23, world.greenOne, world.greenTwo, world.greenThree);
		world.greenOne.update(0, world);
		assertEquals(List.of(-20f, -26f, -32f), List.of(world.greenOne.position.z, world.greenTwo.position.z, world.greenThree.position.z));
	}

	@Test
	public void gameIsOverAtEightyFiveMisses() {
		// 84 misses still leave the game running, and 85 end it.
		world.misses = 84;
		assertFalse(world.isGameOver());
		world.misses = 85;
		assertTrue(world.isGameOver());
	}
}
