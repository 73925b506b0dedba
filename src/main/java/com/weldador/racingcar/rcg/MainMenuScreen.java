/*
 * Menu screen that keeps the road tiles scrolling, drains queued touches each frame, and draws the
 * title text with a 480 by 800 orthographic camera.
 */
package com.weldador.racingcar.rcg;

import com.weldador.racingcar.framework.Game;
import com.weldador.racingcar.framework.gl.Camera2D;
import com.weldador.racingcar.framework.gl.SpriteBatcher;
import com.weldador.racingcar.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
	MenuRoadTileHandler mth;
	Camera2D guiCam;
	SpriteBatcher batcher;

	public MainMenuScreen(Game game, MenuRoadTileHandler mth) {
		super(game);
		this.mth = mth;
		guiCam = new Camera2D(glGraphics, 480, 800);
		batcher = new SpriteBatcher(glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		// Speed -3 moves the tiles toward +z by 3 units per second.
		mth.update(deltaTime, -3f);
		// Fetching the events clears the shared queue, so touches do not pile up while this screen
		// is active.
		game.getInput().getTouchEvents();
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		guiCam.setViewportAndMatrices();
		batcher.beginBatch(Assets.fontSheet);
		// Fifteen 32-unit glyphs span 480 units; centring the first at 16 puts the text's edges at
		// 0 and 480, the full camera width.
		Assets.font1.drawText(batcher, "Turbo 3d Racing", 16, 600);
		batcher.endBatch();
	}
}
