/*
 * Orthographic 2D camera whose world is frustumWidth by frustumHeight units with the origin at the
 * bottom left, stretched over the whole view; it also maps touch pixels into those units.
 */
package com.weldador.racingcar.framework.gl;

import com.weldador.racingcar.framework.impl.GLGraphics;
import com.weldador.racingcar.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

public class Camera2D {
	GLGraphics glGraphics;
	float frustumWidth, frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The near value 1 and far value -1 keep z = 0, where sprites are drawn, inside the clip
		// volume.
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Pixel y grows downward and world y grows upward, hence the 1 minus; for example, on a
	 * 1080x1920 view with a 480x800 frustum, touch (540, 480) becomes (240, 600).
	 */
	public void touchToWorld(Vector2 touch) {
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
	}
}
