package phone;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belrevex.musichero.GameActivity;
import com.belrevex.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Stands in for the phone: starts the launcher activity under Robolectric and plays its GL thread,
 * calling the renderer about 60 times a second in real time with a RecordingGL, and taps the view.
 * mvn -q test -Dtest=Phone -Dseconds=20 -Dtaps=0.15 plays 20 seconds, tapping left, middle and
 * right in turn every 0.15 seconds, and prints the plates drawn and the score once a second, then
 * what the activity stored.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	public final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	public final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	public final RecordingGL gl = new RecordingGL();

	public Phone() {
		activity.onSurfaceCreated(gl.gl, null);
		activity.onSurfaceChanged(gl.gl, view.getWidth(), view.getHeight());
	}

	/** Waits for the next frame, draws it and gives the plates drawn in it. */
	public List<float[]> frame() throws InterruptedException {
		Thread.sleep(16);
		gl.calls.clear();
		activity.onDrawFrame(gl.gl);
		return gl.plates();
	}

	/** A touch down and up in the middle of a lane's third of the view: 0 left, 1 middle, 2 right. */
	public void tap(int lane) {
		float x = view.getWidth() * (lane + 0.5f) / 3, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void play() throws InterruptedException {
		double seconds = Double.parseDouble(System.getProperty("seconds", "20"));
		double taps = Double.parseDouble(System.getProperty("taps", "0"));
		long start = System.nanoTime(), printed = start, tapped = start;
		int lane = 0;
		while (System.nanoTime() - start < seconds * 1e9) {
			List<float[]> plates = frame();
			long now = System.nanoTime();
			if (taps > 0 && now - tapped >= taps * 1e9) {
				tap(lane++ % 3);
				tapped = now;
			}
			if (now - printed >= 1e9) {
				StringBuilder line = new StringBuilder(String.format("%5.1fs score %d:", (now - start) / 1e9, GameScreen.score));
				for (float[] plate : plates)
					line.append(String.format(" %s %.1f", plate[0] < -1 ? "left" : plate[0] > 1 ? "right" : "middle", plate[2]));
				System.out.println(line);
				printed = now;
			}
		}
		System.out.printf("stored: score %d under %s, high score %d, tracks completed %d%n", activity.loadScore(GameScreen.SCORE_KEY),
				GameScreen.SCORE_KEY, activity.loadHighScore(), activity.getTracksCompleted());
	}
}
