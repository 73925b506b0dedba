/*
 * Base for game screens; the game calls update and then present once per frame, and calls the
 * pause, resume and dispose hooks, which do nothing by default, when screens change or the surface
 * returns.
 */
package com.weldador.racingcar.framework.impl;

import com.weldador.racingcar.framework.Game;

public abstract class GLScreen {
	protected final Game game;
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		this.game = game;
		this.glGraphics = game.getGLGraphics();
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
