/*
 * Rectangular touch target centred on pos; a press inside it records the pointer, and a later
 * release by that pointer counts as a click.
 */
package com.weldador.racingcar.rcg;

import com.weldador.racingcar.framework.Input.TouchEvent;
import com.weldador.racingcar.framework.math.Vector2;

public class RectButton {
	public final Vector2 pos;
	final float width, height;
	public int selectionId = -1;

	public RectButton(float x, float y, float width, float height) {
		pos = new Vector2().set(x, y);
		this.width = width;
		this.height = height;
	}

	public void clickDown(TouchEvent event) {
		// The test uses half extents, so a 100-wide button at x = 240 accepts x from 190 to 290.
		// Event and pos coordinates are compared directly, so both must be in the same space.
		if (Math.abs(event.x - pos.x) <= width / 2 && Math.abs(event.y - pos.y) <= height / 2)
			selectionId = event.pointer;
	}

	public boolean clickUp(TouchEvent event) {
		// The release position is not checked, so a release anywhere by the same pointer clicks
		// and clears the selection.
		if (selectionId != event.pointer)
			return false;
		selectionId = -1;
		return true;
	}
}
