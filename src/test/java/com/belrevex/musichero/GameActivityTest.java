/*
 * Plays real-time frames through Phone for up to 1200 frames, about 20 seconds at 60 a second. It
 * collects the x of every drawn plate and watches whether the first drawn plate's z grows between
 * frames, stopping early once it has seen three lanes and an approach.
 */
package com.belrevex.musichero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void drawsPlatesInThreeLanesMovingTowardThePlayer() throws InterruptedException {
		Phone phone = new Phone();
		Set<Float> lanes = new HashSet<Float>();
		boolean approached = false;
		List<float[]> last = phone.frame();
		for (int frame = 0; frame < 60 * 20 && (lanes.size() < 3 || !approached); frame++) {
			List<float[]> plates = phone.frame();
			for (float[] plate : plates)
				lanes.add(plate[0]);
			// Compares only frames with the same count and the same first lane, so a recycled or
			// added plate does not look like movement.
			if (!plates.isEmpty() && plates.size() == last.size() && plates.get(0)[0] == last.get(0)[0])
				approached |= plates.get(0)[2] > last.get(0)[2];
			last = plates;
		}
		assertEquals(Set.of(-2.7f, 0f, 2.7f), lanes);
		assertTrue(approached);
	}
}
