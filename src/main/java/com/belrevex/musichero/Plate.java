/*
 * Moves one note plate toward the camera along +z, slows and lifts it once it passes z -0.7, and
 * when it passes -0.3 recycles it to a new depth behind the track and charges a miss. World calls
 * update on every listed plate each frame, and the plate finds its speed by comparing itself with
 * World's named plate fields, so the lane flags World sets and those identities must agree.
 * Besides moving itself, update changes shared state: other plates' depths through spaceUp,
 * World's plates list when stars or whole lanes are added or dropped, World.misses, and
 * GameScreen's static score fields.
 */
package com.belrevex.musichero;

import com.badlogic.androidgames.framework.DynamicGameObject3D;
import com.belrevex.screens.GameScreen;

import java.util.Random;

public class Plate extends DynamicGameObject3D
{

    static float PLATE_RADIUS = 0.5f;
    
    float stateTime = 0;
    
    /**
     * Lane flags set by World after construction; update tests yellow, then blue, then green, and
     * matches star plates by identity, so only the first true flag in that order takes effect.
     */
    boolean isYellow = false;
    boolean isGreen = false;
    boolean isBlue = false;
    boolean isStar = false;
    
    /**
     * Base speed in z units per second, shared by every plate; the speed fields copy it when a
     * plate is built and it is restored on recycle. At 7.5 a plate covers -20 to -0.7 in about 2.6
     * seconds.
     */
    static public float trackVel = 7.5f;
    
    /**
     * Each instance holds its own copy of all nine lane speeds, but only the field matching this
     * plate's identity in World drives it; world.blueTwo, for example, moves at its own
     * blueTwoVel.
     */
    public float yellowOneVel = trackVel;
    public float yellowTwoVel = trackVel;
    public float yellowThreeVel = trackVel;
    
    public float blueOneVel = trackVel;
    public float blueTwoVel = trackVel;
    public float blueThreeVel = trackVel;
    
    public float greenOneVel = trackVel;
    public float greenTwoVel = trackVel;
    public float greenThreeVel = trackVel;
    
    /**
     * Stars start one unit per second faster than the track, 8.5 with the default trackVel.
     */
    public float starVel = trackVel+1;
    
    
    public Plate(float x, float y, float z)
    {
        super(x, y, z, PLATE_RADIUS);
        
    }

    
    /**
     * The speed picked first is the one used for this frame's move, so the slowdown set further
     * down only takes effect on the next call.
     */
    public void update(float deltaTime, World world)
    {
		// A plate that matches none of these branches keeps its previous velocity.
		if(isYellow)
		{
			if(this == world.yellowOne)
		    	velocity.set(0,0,yellowOneVel);
			else if(this == world.yellowTwo)
		    	velocity.set(0,0,yellowTwoVel);
			else if(this == world.yellowThree)
		    	velocity.set(0,0,yellowThreeVel);
		}
		else if(isBlue)
		{
			if(this == world.blueOne)
		    	velocity.set(0,0,blueOneVel);
			else if(this == world.blueTwo)
		    	velocity.set(0,0,blueTwoVel);
			else if(this == world.blueThree)
		    	velocity.set(0,0,blueThreeVel);
		}
		else if(isGreen)
		{
			if(this == world.greenOne)
		    	velocity.set(0,0,greenOneVel);
			else if(this == world.greenTwo)
		    	velocity.set(0,0,greenTwoVel);
			else if(this == world.greenThree)
		    	velocity.set(0,0,greenThreeVel);
		}
		else if(this == world.blueStar || this == world.yellowStar || this == world.greenStar)
			velocity.set(0,0,starVel);
		
		// Only z moves here; x and y change only in the hit-zone and recycle steps. At 8.1 and a
		// 0.016 s frame the plate advances about 0.13.
		position.add(0, 0, velocity.z*deltaTime);	
		bounds.center.set(position);
        
        stateTime += deltaTime;
        
        // Past -0.7 the plate is in the hit zone: it is raised from y -4 to -1.5 and its speed
        // drops to 1.2, so the last 0.4 units to -0.3 take about a third of a second.
        if(position.z > -0.7f)
        {
        	position.y = -1.5f;
        	
        	if(this == world.yellowOne)
        		yellowOneVel = 1.2f;
        	else if(this == world.yellowTwo)
        		yellowTwoVel = 1.2f;
        	else if(this == world.yellowThree)
        		yellowThreeVel = 1.2f;	
        	else if(this == world.blueOne)
        		blueOneVel = 1.2f;
        	else if(this == world.blueTwo)
        		blueTwoVel = 1.2f;
        	else if(this == world.blueThree)
        		blueThreeVel = 1.2f;
        	else if(this == world.greenOne)
        		greenOneVel = 1.2f;
        	else if(this == world.greenTwo)
        		greenTwoVel = 1.2f;
        	else if(this == world.greenThree)
        		greenThreeVel = 1.2f;
        	else if(isStar)
        		starVel = 1.2f;
					
			// Past -0.3 the plate counts as missed and is recycled; the block runs once per pass
			// because the new z is far behind -0.3.
			if(position.z > -0.3)
	        {
				// A star that gets through removes all three stars from the list, not only itself;
				// once out of the list World stops updating it, and the spawn step sets a fresh z
				// when one is added back.
				if(isStar)
				{
					position.z = -56f;
	        		if(world.plates.contains(world.blueStar))
	        			world.plates.remove(world.blueStar);
	    			if(world.plates.contains(world.yellowStar))
	    				world.plates.remove(world.yellowStar);
	    			if(world.plates.contains(world.greenStar))
	    				world.plates.remove(world.greenStar);
				}
				else
				{
	        		// The new depth depends on the slot, with the Three plate furthest back; case
	        		// 1, for example, sends a Three plate to -41, a Two plate to -36 and a One
	        		// plate to -30.
	        		Random rand = new Random();
	        		switch (rand.nextInt(4)) {
	    			    case 0:
	    			    	if(this == world.yellowThree || this == world.blueThree || this == world.greenThree)
						    	position.z = -31f;
						    else if(this == world.yellowTwo || this == world.blueTwo || this == world.greenTwo)
						    	position.z = -25f;
						    else
						    	position.z = -20f;
	    			        break;
	    			    case 1:
	    			    	if(this == world.yellowThree || this == world.blueThree || this == world.greenThree)
						    	position.z = -36f - 5f;
						    else if(this == world.yellowTwo || this == world.blueTwo || this == world.greenTwo)
						    	position.z = -30f - 6f;
						    else
						    	position.z = -20f - 10f;
	 			        break;
	    			    case 2:
	    			    	if(this == world.yellowThree || this == world.blueThree || this == world.greenThree)
						    	position.z = -31f;
						    else if(this == world.yellowTwo || this == world.blueTwo || this == world.greenTwo)
						    	position.z = -26f;
						    else
						    	position.z = -20f;
	    			        break;
	    			    case 3:
	    			    	if(this == world.yellowThree || this == world.blueThree || this == world.greenThree)
						    	position.z = -36f;
						    else if(this == world.yellowTwo || this == world.blueTwo || this == world.greenTwo)
						    	position.z = -31f;
						    else
						    	position.z = -25f;
	    			        break;
	    			}
				}
	    		    	
	    		// The own speed field is reset to trackVel before the bump below, so after every
	    		// recycle a lane plate runs at trackVel + 0.6, 8.1 by default, rather than
	    		// compounding.
	    		if(this == world.blueOne)
            		blueOneVel = trackVel;
	            else if(this == world.blueTwo)
	            	blueTwoVel = trackVel;
	            else if(this == world.blueThree)
	            	blueThreeVel = trackVel;
	            else if(this == world.greenOne)
	            	greenOneVel = trackVel;
	            else if(this == world.greenTwo)
	            	greenTwoVel = trackVel;
	            else if(this == world.greenThree)
	            	greenThreeVel = trackVel;
	            else if(this == world.yellowOne)
	            	yellowOneVel = trackVel;
	            else if(this == world.yellowTwo)
	            	yellowTwoVel = trackVel;
	            else if(this == world.yellowThree)
	            	yellowThreeVel = trackVel;	  
	            else if(isStar)
	            	starVel = trackVel;	
	            
	            //enhance track vel a bit
	            yellowOneVel += 0.6f;
	        	// starVel is not bumped, so a recycled star runs at plain trackVel, 7.5 by
	        	// default, below its starting 8.5.
	        	yellowTwoVel += 0.6f;
	        	yellowThreeVel += 0.6f;
	        	
	        	blueOneVel += 0.6f;
	        	blueTwoVel += 0.6f;
	        	blueThreeVel += 0.6f;	
	        	
	        	greenOneVel += 0.6f;
	        	greenTwoVel += 0.6f;
	        	greenThreeVel += 0.6f;	
	            
	            // Snaps the plate back to its lane column, the same x values World uses when
	            // building plates: blue -2.7, green 0, yellow 2.7.
	            if(isYellow)
	               	position.x = 2.7f;
	            else if(isGreen)
	            	position.x = 0f;
	            else if(isBlue)
	            	position.x = -2.7f;
	            else if(isStar)
	            {
	            	if(this == world.blueStar)
	            		position.x = -2.7f;
	            	else if(this == world.greenStar)
	            		position.x = 0f;
	            	else if(this == world.yellowStar)
	            		position.x = 2.7f;
	            }
	            	
		        position.y = -4f;
		        
	            // Each pass clears the grade, adds three misses and takes a point off a positive
	            // score; World ends the game at 85, so by these increments alone the 29th pass, at
	            // 87, ends it.
	            GameScreen.Grade = 0;
	    		world.misses += 3;
	    		if(GameScreen.score > 0)
	    			GameScreen.score -= 1;
	    		GameScreen.gradeX = 240;
	    		
	    		
	    		// With a 40% chance, adds a star behind the first lane whose One and Two plates
	    		// are both at z -19 or further back; only that first lane is tried, even when its
	    		// star is already listed. Blue at -20, -26, -32 puts blueStar at -42, ten behind
	    		// the rearmost.
	    		if(new Random().nextFloat() > 0.6)
	    		{
	    			if(world.blueOne.position.z <= -19 && world.blueTwo.position.z <= -19)
	    			{
	    				if(!world.plates.contains(world.blueStar))
	    				{
	    					world.blueStar.position.z = Math.min(Math.min(world.blueOne.position.z, world.blueTwo.position.z), world.blueThree.position.z) - 10;
	    	    			world.plates.add(world.blueStar);
	    				}
	    			}
	    	        else if(world.yellowOne.position.z <= -19 && world.yellowTwo.position.z <= -19 )
	    			{
	    	        	if(!world.plates.contains(world.yellowStar))
	    	        	{
	    	        		world.yellowStar.position.z = Math.min(Math.min(world.yellowOne.position.z, world.yellowTwo.position.z), world.yellowThree.position.z) - 10;
	    		    		world.plates.add(world.yellowStar);
	    	        	}
					}
	    	        else if(world.greenOne.position.z <= -19 && world.greenTwo.position.z <= -19)
					{
	    	        	if(!world.plates.contains(world.greenStar))
	    	        	{
		    	        	world.greenStar.position.z = Math.min(Math.min(world.greenOne.position.z, world.greenTwo.position.z), world.greenThree.position.z) - 10;
		    	        	world.plates.add(world.greenStar);
	    	        	}
					}
	    		}
	        }
	        // Runs on every frame the plate spends past -0.7, not only on a recycle, so each plate
	        // in the hit zone gets several removal rolls.
	        randomlyRemovePlates(world);
        }
        // Called from every plate's update, so the spacing rules run once per listed plate per
        // frame.
        spaceUp(world);
    }
    
    /**
     * Keeps a lane's plates from bunching in the window z -23 to -20, just beyond the depth where
     * WorldRenderer starts drawing. When two plates of a lane are both in the window, the nearer
     * goes to -20 and the farther six units behind its predecessor; blueOne -21 and blueTwo -22.5
     * become -20 and -26. The pairs are checked One/Two, One/Three, then Two/Three, each seeing
     * positions moved by earlier checks.
     */
    private void spaceUp(World world)
    {
        if(world.blueOne.position.z >= -23f && world.blueOne.position.z <= -20 && world.blueTwo.position.z >= -23f && world.blueTwo.position.z <= -20)   
        {

           	world.blueOne.position.z = -20f;
       		world.blueTwo.position.z = -26f;      		        		
        }
    	
        if(world.greenOne.position.z >= -23f && world.greenOne.position.z <= -20 && world.greenTwo.position.z >= -23f && world.greenTwo.position.z <= -20)   
        {

           	world.greenOne.position.z = -20f;
       		world.greenTwo.position.z = -26f;      		        		
        }
    	
        if(world.yellowOne.position.z >= -23f && world.yellowOne.position.z <= -20 && world.yellowTwo.position.z >= -23f && world.yellowTwo.position.z <= -20)   
        {
 		
           	world.yellowOne.position.z = -20f;
       		world.yellowTwo.position.z = -26f;
        }
        
    	
        if(world.blueOne.position.z >= -23f && world.blueOne.position.z <= -20 && world.blueThree.position.z >= -23f && world.blueThree.position.z <= -20)   
        {
           	world.blueOne.position.z = -20f;   		
       		world.blueThree.position.z = world.blueTwo.position.z - 6;        		
        }
    	
        if(world.greenOne.position.z >= -23f && world.greenOne.position.z <= -20 && world.greenThree.position.z >= -23f && world.greenThree.position.z <= -20)   
        {
           	world.greenOne.position.z = -20f;   		
       		world.greenThree.position.z = world.greenTwo.position.z - 6;        		
        }
    	
        if(world.yellowOne.position.z >= -23f && world.yellowOne.position.z <= -20 && world.yellowThree.position.z >= -23f && world.yellowThree.position.z <= -20)   
        {
           	world.yellowOne.position.z = -20f;
       		world.yellowThree.position.z = world.yellowTwo.position.z - 6;      		
        }
    	
    	
        if(world.blueTwo.position.z >= -23f && world.blueTwo.position.z <= -20 && world.blueThree.position.z >= -23f && world.blueThree.position.z <= -20)   
        {    		
       		world.blueThree.position.z = world.blueTwo.position.z - 6;        		
        }
    	
        if(world.greenTwo.position.z >= -23f && world.greenTwo.position.z <= -20 && world.greenThree.position.z >= -23f && world.greenThree.position.z <= -20)   
        {    		
       		world.greenThree.position.z = world.greenTwo.position.z - 6;        		
        }
    	
        if(world.yellowTwo.position.z >= -23f && world.yellowTwo.position.z <= -20 && world.yellowThree.position.z >= -23f && world.yellowThree.position.z <= -20)   
        {    		
       		world.yellowThree.position.z = world.yellowTwo.position.z - 6;        		
        }
    }
    
    /**
     * Each call has a 40% chance to toggle the first lane whose three plates are all at z -20 or
     * further back: if all three are listed they are dropped, if none are they return at -20, -26
     * and -32 when the lane's counter is a multiple of 12, and a partly listed lane is left alone.
     * Dropped plates are no longer updated, so they keep their depth.
     */
    private void randomlyRemovePlates(World world)
    {
		if(new Random().nextFloat() > 0.6)
		{
			if(world.blueOne.position.z <= -20 && world.blueTwo.position.z <= -20 && world.blueThree.position.z <= -20)
			{
				
				if(world.plates.contains(world.blueOne) && world.plates.contains(world.blueTwo) && world.plates.contains(world.blueThree))
				{
					world.plates.remove(world.blueOne);
		    		world.plates.remove(world.blueTwo);
		    		world.plates.remove(world.blueThree);
				}
				else if(!world.plates.contains(world.blueOne) && !world.plates.contains(world.blueTwo) && !world.plates.contains(world.blueThree))
				{
					// Counters start at 1, so the first return needs 11 earlier qualifying calls
					// that found the lane empty, lifting the counter to 12; a return does not
					// advance it.
					if(blueCounter % 12 == 0)
					{
			    		world.plates.add(world.blueOne);
			    		world.plates.add(world.blueTwo);
			    		world.plates.add(world.blueThree);
						world.blueOne.position.z = -20;		
						world.blueTwo.position.z = world.blueOne.position.z - 6;
						world.blueThree.position.z = world.blueTwo.position.z - 6;
					}
					else
						blueCounter++;
				}
			}
			else if(world.yellowOne.position.z <= -20 && world.yellowTwo.position.z <= -20 && world.yellowThree.position.z <= -20)
			{
				
				if(world.plates.contains(world.yellowOne) && world.plates.contains(world.yellowTwo) && world.plates.contains(world.yellowThree))
				{
					world.plates.remove(world.yellowOne);
		    		world.plates.remove(world.yellowTwo);
		    		world.plates.remove(world.yellowThree);
				}
				else if(!world.plates.contains(world.yellowOne) && !world.plates.contains(world.yellowTwo) && !world.plates.contains(world.yellowThree))
				{
					if(yellowCounter % 12 == 0)
					{
			    		world.plates.add(world.yellowOne);
			    		world.plates.add(world.yellowTwo);
			    		world.plates.add(world.yellowThree);
						world.yellowOne.position.z = -20;		
						world.yellowTwo.position.z = world.yellowOne.position.z - 6;
						world.yellowThree.position.z = world.yellowTwo.position.z - 6;
					}
					else
						yellowCounter++;
				}
			}
			else if(world.greenOne.position.z <= -20 && world.greenTwo.position.z <= -20 && world.greenThree.position.z <= -20)
			{
				
				if(world.plates.contains(world.greenOne) && world.plates.contains(world.greenTwo) && world.plates.contains(world.greenThree))
				{
					world.plates.remove(world.greenOne);
		    		world.plates.remove(world.greenTwo);
		    		world.plates.remove(world.greenThree);
				}
				else if(!world.plates.contains(world.greenOne) && !world.plates.contains(world.greenTwo) && !world.plates.contains(world.greenThree))
				{
					if(greenCounter % 12 == 0)
					{
			    		world.plates.add(world.greenOne);
			    		world.plates.add(world.greenTwo);
			    		world.plates.add(world.greenThree);
						world.greenOne.position.z = -20;		
						world.greenTwo.position.z = world.greenOne.position.z - 6;
						world.greenThree.position.z = world.greenTwo.position.z - 6;
					}
					else
						greenCounter++;
				}
			}	

		}	 
    }
    
    /**
     * Per-lane counts of removal rolls that found that lane's trio absent.
     */
    int blueCounter = 1;
    int greenCounter = 1;
    int yellowCounter = 1;

}
