/*
 * Holds a three-lane track of nine lane plates plus three stars and advances them each frame by
 * handing itself to every listed plate's update. The plates list is the live set: only plates in
 * it are updated and drawn, and Plate.update adds and removes stars and whole lanes while World
 * loops over it. Hit events go to a listener, and misses, raised by Plate on every pass, decides
 * game over.
 */
package com.belrevex.musichero;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {

	public interface WorldListener {
		public void hitBluePlate();
		public void hitYellowPlate();
		public void hitGreenPlate();
		public void hitStarPlate();
	};

	/**
	 * Starts with the nine lane plates only; stars join when Plate.update spawns them.
	 */
	List<Plate> plates;
	public Plate yellowOne, yellowTwo, yellowThree;
	public Plate blueOne, blueTwo, blueThree;
	public Plate greenOne, greenTwo, greenThree;
	public Plate blueStar, yellowStar, greenStar;
	/**
	 * Null until setWorldListener is called; the hit methods call it unchecked, so it must be set
	 * first.
	 */
	WorldListener listener;
	public int misses;


	public void setWorldListener(WorldListener listener) {
		this.listener = listener;
	}

	public World() {
		// Chooses which lane arrives first: its plates start at -20, -24.5 and -30.5, another lane
		// at -34 to -46 and the last at -48 to -60, so the lanes reach the player staggered.
		int startPos = new Random().nextInt(3);
		if(startPos == 0)
		{
			yellowOne = new Plate(2.7f, -4f, -48f);
			yellowOne.isYellow = true;
			yellowTwo = new Plate(2.7f, -4f, -54f);
			yellowTwo.isYellow = true;
			yellowThree = new Plate(2.7f, -4f, -60f);
			yellowThree.isYellow = true;
			
			blueOne = new Plate(-2.7f, -4f, -34f);
			blueOne.isBlue = true;
			blueTwo = new Plate(-2.7f, -4f, -40f);
			blueTwo.isBlue = true;
			blueThree = new Plate(-2.7f, -4f, -46f);
			blueThree.isBlue = true;
			
			greenOne = new Plate(0f, -4f, -20f);
			greenOne.isGreen = true;
			greenTwo = new Plate(0f, -4f, -24.5f);
			greenTwo.isGreen = true;
			greenThree = new Plate(0f, -4f, -30.5f);
			greenThree.isGreen = true;
		} else if(startPos == 1)
		{
			yellowOne = new Plate(2.7f, -4f, -34f);
			yellowOne.isYellow = true;
			yellowTwo = new Plate(2.7f, -4f, -40f);
			yellowTwo.isYellow = true;
			yellowThree = new Plate(2.7f, -4f, -46f);
			yellowThree.isYellow = true;
			
			blueOne = new Plate(-2.7f, -4f, -48f);
			blueOne.isBlue = true;
			blueTwo = new Plate(-2.7f, -4f, -54f);
			blueTwo.isBlue = true;
			blueThree = new Plate(-2.7f, -4f, -60f);
			blueThree.isBlue = true;
			
			greenOne = new Plate(0f, -4f, -20f);
			greenOne.isGreen = true;
			greenTwo = new Plate(0f, -4f, -24.5f);
			greenTwo.isGreen = true;
			greenThree = new Plate(0f, -4f, -30.5f);
			greenThree.isGreen = true;
		} else if(startPos == 2)
		{
			yellowOne = new Plate(2.7f, -4f, -20f);
			yellowOne.isYellow = true;
			yellowTwo = new Plate(2.7f, -4f, -24.5f);
			yellowTwo.isYellow = true;
			yellowThree = new Plate(2.7f, -4f, -30.5f);
			yellowThree.isYellow = true;
			
			blueOne = new Plate(-2.7f, -4f, -48f);
			blueOne.isBlue = true;
			blueTwo = new Plate(-2.7f, -4f, -54f);
			blueTwo.isBlue = true;
			blueThree = new Plate(-2.7f, -4f, -60f);
			blueThree.isBlue = true;
			
			greenOne = new Plate(0f, -4f, -34f);
			greenOne.isGreen = true;
			greenTwo = new Plate(0f, -4f, -40f);
			greenTwo.isGreen = true;
			greenThree = new Plate(0f, -4f, -46f);
			greenThree.isGreen = true;
		}
		
		// Stars are built in their lane columns but kept out of the list until spawned.
		blueStar = new Plate(-2.7f, -4f, -42f);
		blueStar.isStar = true;
		
		yellowStar = new Plate(2.7f, -4f, -56f);
		yellowStar.isStar = true;
		
		greenStar = new Plate(0f, -4f, -56f);
		greenStar.isStar = true;
		
		plates = new ArrayList<Plate>();
		plates.add(yellowOne);
		plates.add(yellowTwo);
		plates.add(yellowThree);
		
		plates.add(blueOne);
		plates.add(blueTwo);
		plates.add(blueThree);
		
		plates.add(greenOne);
		plates.add(greenTwo);
		plates.add(greenThree);
		
		this.misses = 0;
	}

	public void hitBluePlate() {	
		listener.hitBluePlate();
	}
	
	public void hitGreenPlate() {	
		listener.hitGreenPlate();
	}
	
	public void hitYellowPlate() {	
		listener.hitYellowPlate();
	}
	
	public void hitStarPlate() {	
		listener.hitStarPlate();
	}

	public boolean isGameOver() {
		// With 3 added per missed pass, the 29th miss brings the total to 87 and ends the game.
		if(misses >= 85)
			return true;
		else
			return false;
	}

	public void update(float deltaTime) {
		updatePlates(deltaTime);
		checkPlateCollisions();  
	}

	private void updatePlates(float deltaTime) {
		// size() is read on every iteration, so plates appended during this loop are updated in
		// the same frame.
		for (int i = 0; i < plates.size(); i++) 
		{
			Plate plate = plates.get(i);
			plate.update(deltaTime, this);
		}
		
	}

	private void checkPlateCollisions() {		
	}
	
	
	
}
