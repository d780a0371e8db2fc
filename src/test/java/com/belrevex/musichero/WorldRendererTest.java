/*
 * Renders a world of five hand-placed plates once through the recording GL and checks what was
 * drawn. Only plates at z -20 or nearer should appear, in list order, at y -4, each bound to its
 * colour's texture, with blending on around each translate and off at the end.
 */
package com.belrevex.musichero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class WorldRendererTest {

	@Test
	public void drawsPlatesFromMinusTwentyOnWithTheTextureOfTheirColour() {
		Phone phone = new Phone();
		World world = new World();
		world.plates.clear();
		for (Plate plate : List.of(world.yellowOne, world.blueOne, world.greenOne, world.blueStar, world.yellowTwo)) {
			plate.position.z = -20;
			world.plates.add(plate);
		}
		// Moving yellowTwo 0.1 beyond -20 makes it the only plate left out, so four plates are
		// expected.
		world.yellowTwo.position.z = -20.1f;
		// Drops the calls made while loading assets, so plates() sees only this render.
		phone.gl.calls.clear();
		new WorldRenderer(phone.activity.getGLGraphics()).render(world, 0);

		List<float[]> drawn = phone.gl.plates();
		assertEquals(4, drawn.size());
		// The recording GL names textures in the order JAssets loads them: yellow, blue, green, star.
		for (int i = 0; i < 4; i++)
			assertArrayEquals(new float[] { world.plates.get(i).position.x, -4, -20, i + 1 }, drawn.get(i), 0);

		// Every plate is drawn blended, and blending is off again once render returns.
		boolean blend = false;
		for (Object[] call : phone.gl.calls)
			if ((call[0].equals("glEnable") || call[0].equals("glDisable")) && call[1].equals(GL10.GL_BLEND))
				blend = call[0].equals("glEnable");
			else if (call[0].equals("glTranslatef"))
				assertTrue(blend);
		assertFalse(blend);
	}
}
