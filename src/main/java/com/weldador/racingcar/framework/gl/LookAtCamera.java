/*
 * Perspective camera that looks from a position toward a target point; callers change both vectors
 * in place, then call setMatrices to load the projection and view into GL.
 */
package com.weldador.racingcar.framework.gl;

import android.opengl.GLU;

import com.weldador.racingcar.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

public class LookAtCamera {
	final Vector3 position = new Vector3();
	final Vector3 lookAt = new Vector3();
	final float fieldOfView, aspectRatio, near, far;

	public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far) {
		this.fieldOfView = fieldOfView;
		this.aspectRatio = aspectRatio;
		this.near = near;
		this.far = far;
	}

	/**
	 * Returns the live vector, not a copy, so changes take effect on the next setMatrices call.
	 */
	public Vector3 getPosition() {
		return position;
	}

	public Vector3 getLookAt() {
		return lookAt;
	}

	public void setMatrices(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, fieldOfView, aspectRatio, near, far);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Up is fixed to +Y, so the camera cannot roll.
		GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, 0, 1, 0);
	}
}
