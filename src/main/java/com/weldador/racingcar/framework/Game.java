/*
 * Contract the screens use to reach input, the GL graphics wrapper and the Android context, and to
 * switch the active screen.
 */
package com.weldador.racingcar.framework;

import android.content.Context;

import com.weldador.racingcar.framework.impl.GLGraphics;
import com.weldador.racingcar.framework.impl.GLScreen;

public interface Game {
	Input getInput();

	void setScreen(GLScreen screen);

	GLGraphics getGLGraphics();

	Context getContext();
}
