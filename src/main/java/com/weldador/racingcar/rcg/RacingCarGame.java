/*
 * Activity that acts as the game, its input source, the GL renderer and the touch listener.
 * Touches arrive on the UI thread and are queued, and the renderer thread drains the queue during
 * each frame's update. Each frame the elapsed time is measured and passed to the current screen's
 * update and present.
 */
package com.weldador.racingcar.rcg;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.weldador.racingcar.framework.Game;
import com.weldador.racingcar.framework.Input;
import com.weldador.racingcar.framework.impl.GLGraphics;
import com.weldador.racingcar.framework.impl.GLScreen;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RacingCarGame extends Activity implements Game, Input, Renderer, OnTouchListener {
	GLGraphics glGraphics;
	GLScreen screen;
	long startTime;
	final List<TouchEvent> touchEvents = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GLSurfaceView glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		// A new surface means a new GL context, so every texture is reloaded here.
		Assets.load(this);
		// The first surface creates the starting screen with a new tile handler, and later
		// surfaces resume the existing screen instead.
		if (screen == null)
			screen = new FreeCoinScreen(this, new MenuRoadTileHandler());
		else
			screen.resume();
		// Resetting the clock keeps the time spent without a surface out of the first frame's
		// delta.
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = System.nanoTime();
		// Nanoseconds to seconds: a 16,666,667 ns gap gives about 0.0167.
		float deltaTime = (now - startTime) / 1000000000f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public synchronized boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// Moves are dropped; only press and release transitions are queued.
		if (action == MotionEvent.ACTION_MOVE)
			return true;
		int index = event.getActionIndex();
		TouchEvent touchEvent = new TouchEvent();
		// Only primary and secondary presses count as down; every other action, including cancel,
		// is recorded as up.
		touchEvent.type = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
				? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP;
		touchEvent.pointer = event.getPointerId(index);
		touchEvent.x = (int) event.getX(index);
		touchEvent.y = (int) event.getY(index);
		touchEvents.add(touchEvent);
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The queue is copied and cleared together, so each event is delivered exactly once.
		List<TouchEvent> events = new ArrayList<>(touchEvents);
		touchEvents.clear();
		return events;
	}

	@Override
	public Input getInput() {
		return this;
	}

	@Override
	public void setScreen(GLScreen screen) {
		// Needs a current screen. The old screen is paused and disposed and the new one resumed
		// before it replaces the old.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Context getContext() {
		return this;
	}
}
