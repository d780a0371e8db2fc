/*
 * Draws the World's plates in 3D from a fixed camera above and behind the track, looking toward
 * negative z, where plates come from. Each frame render sets the camera matrices and GL state,
 * draws every listed plate close enough to be seen, then turns off the state it enabled.
 */
package com.belrevex.musichero;

import com.badlogic.androidgames.framework.gl.AmbientLight;
import com.badlogic.androidgames.framework.gl.DirectionalLight;
import com.badlogic.androidgames.framework.gl.LookAtCamera;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

public class WorldRenderer {
	
	
	LookAtCamera camera;
	AmbientLight ambientLight;
	DirectionalLight directionalLight;
	SpriteBatcher batcher;
	GLGraphics glGraphics;


	float invaderAngle = 0;



	public WorldRenderer(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
		// The far plane of 100 keeps plates recycled as far back as -60 within range, and placing
		// the eye at y 6 with the look-at at y 0 tilts the view down onto the track.
		camera = new LookAtCamera(67, (float) glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 100);
		camera.getPosition().set(0,6,2);
		camera.getLookAt().set(0,0,-4);		
		ambientLight = new AmbientLight();
		ambientLight.setColor(0.2f, 0.2f, 0.2f, 1);
		directionalLight = new DirectionalLight();
		directionalLight.setDirection(-1, -0.5f, 0);		
		batcher = new SpriteBatcher(glGraphics, 10);
	}

	public void render(World world, float deltaTime) {
		GL10 gl = glGraphics.getGL();
			
		// x is forced to 0 before the matrices are set, so the view stays centred on the middle
		// lane at x 0.
		camera.getPosition().x = 0;
		camera.getLookAt().x = 0;
		camera.setMatrices(gl);
			
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		
		renderPlates(gl, deltaTime,world);	

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_COLOR_MATERIAL);	
		gl.glDisable(GL10.GL_DEPTH_TEST);
			
			
	}
	
	
	private void renderPlates(GL10 gl, float deltaTime, World world) {
		// Alpha blending lets transparent texels of the plate textures show what lies behind them.
		gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glPushMatrix();

		
		gl.glPopMatrix();
			
			
		for (int i = 0; i < world.plates.size(); i++) 
		{
			if(world.plates.get(i).position.z < -20)	//render plates only once they come near enough, not always
				continue;
			JAssets.plateModel.bind();
			// The texture follows the first true flag in the order yellow, blue, green, star, the
			// same order Plate.update tests.
			if(world.plates.get(i).isYellow)
				JAssets.yellowPlateTexture.bind();	
			else if(world.plates.get(i).isBlue)
				JAssets.bluePlateTexture.bind();
			else if(world.plates.get(i).isGreen)
				JAssets.greenPlateTexture.bind();
			else if(world.plates.get(i).isStar)
				JAssets.starPlateTexture.bind();
				
			// Push and pop keep each translation local, so every plate is placed from the camera
			// matrix rather than from the previous plate.
			gl.glPushMatrix();
		    gl.glTranslatef(world.plates.get(i).position.x, world.plates.get(i).position.y, world.plates.get(i).position.z);
			JAssets.plateModel.draw(GL10.GL_TRIANGLES, 0, JAssets.plateModel.getNumVertices());
			gl.glPopMatrix();
			JAssets.plateModel.unbind();
		}
		gl.glDisable(GL10.GL_BLEND);

	}

	
	
	
}
