/*
 * Turns a pixel rectangle into 0..1 texture coordinates; for example, x = 32 and width = 32 on a
 * 64-pixel-wide texture give u1 = 0.5 and u2 = 1.0.
 */
package com.weldador.racingcar.framework.gl;

public class TextureRegion {
	public final float u1, v1;
	public final float u2, v2;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		u1 = x / texture.width;
		v1 = y / texture.height;
		u2 = u1 + width / texture.width;
		v2 = v1 + height / texture.height;
	}
}
