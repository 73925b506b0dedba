/*
 * Touch input contract: each TouchEvent records a down or up, the pointer id, and integer screen
 * pixel coordinates.
 */
package com.weldador.racingcar.framework;

import java.util.List;

public interface Input {
	class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;

		public int type;
		public int x, y;
		public int pointer;
	}

	List<TouchEvent> getTouchEvents();
}
