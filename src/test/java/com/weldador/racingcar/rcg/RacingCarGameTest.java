/*
 * Robolectric tests that drive the activity's renderer callbacks by hand with a GL10 proxy that
 * logs method names, then count the logged calls and check the started activity and tile
 * positions.
 */
package com.weldador.racingcar.rcg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RacingCarGameTest {
	final List<String> calls = new ArrayList<>();
	/**
	 * Every GL call returns null and only its name is logged, so the tests can count draw, texture
	 * and fog calls without a real context.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				calls.add(method.getName());
				return null;
			});
	final RacingCarGame game = Robolectric.setupActivity(RacingCarGame.class);

	{
		// The surface is created by hand so assets load and the first screen exists before each
		// test runs.
		game.onSurfaceCreated(gl, null);
	}

	int draws() {
		calls.clear();
		game.onDrawFrame(gl);
		return Collections.frequency(calls, "glDrawArrays");
	}

	void tap(float y) {
		float x = game.glGraphics.getWidth() / 2;
		// Inverts Camera2D.touchToWorld for an 800-unit-high world: y = 400 maps to the middle of
		// the view, and x is always the horizontal centre.
		y = (1 - y / 800) * game.glGraphics.getHeight();
		game.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		game.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// A frame runs after the down and up events so the current screen's update reads them.
		draws();
	}

	@Test
	public void firstFrameDrawsTheWholeScene() {
		// The first frame of the starting screen issues 16 glDrawArrays calls.
		assertEquals(16, draws());
	}

	@Test
	public void rateOpensTheStorePage() {
		// A tap at world y = 400 must start an activity whose data is the app's store details
		// page.
		tap(400);
		assertEquals("market://details?id=com.weldador.racingcar.rcg",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void homeShowsTheMainMenu() {
		tap(100);
		// After a tap at world y = 100, one frame issues a single draw call, as
		// MainMenuScreen.present does with its one batch.
		assertEquals(1, draws());
	}

	@Test
	public void newSurfaceReloadsTexturesAndFog() {
		calls.clear();
		game.onSurfaceCreated(gl, null);
		// Eleven glGenTextures calls match the eleven textures Assets.load creates, and the new
		// surface sets fog once.
		assertEquals(11, Collections.frequency(calls, "glGenTextures"));
		assertEquals(1, Collections.frequency(calls, "glFogfv"));
	}

	@Test
	public void passedTileGoesToTheFarEnd() {
		MenuRoadTileHandler mth = ((FreeCoinScreen) game.screen).mth;
		game.screen.update(2);
		// The expected -24 follows from a z step of 6 over 2 seconds: tile 0 passes 5 and moves
		// back by 30.
		assertEquals(-24, mth.road.get(0).pos.z, 0.001f);
		assertEquals(1, mth.activeTileIndex);
	}
}
