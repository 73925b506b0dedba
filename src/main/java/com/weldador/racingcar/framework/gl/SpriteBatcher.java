/*
 * Collects textured quads into the inherited vertex buffer between beginBatch and endBatch and
 * then draws them all with one glDrawArrays call, using the texture bound at the start.
 */
package com.weldador.racingcar.framework.gl;

import com.weldador.racingcar.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

public class SpriteBatcher extends Vertices3 {
	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		// Each sprite takes six vertices, two triangles. Drawing more than maxSprites before
		// endBatch overflows the buffer.
		super(glGraphics, maxSprites * 6);
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		vertices.clear();
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float x1 = x - width / 2, y1 = y - height / 2;
		float x2 = x + width / 2, y2 = y + height / 2;
		// The bottom edge takes v2 and the top edge takes v1 because texture rows run top down
		// while world y runs up.
		add(x1, y1, region.u1, region.v2);
		add(x2, y1, region.u2, region.v2);
		add(x2, y2, region.u2, region.v1);
		add(x2, y2, region.u2, region.v1);
		add(x1, y2, region.u1, region.v1);
		add(x1, y1, region.u1, region.v2);
	}

	void add(float x, float y, float u, float v) {
		vertices.put(x).put(y).put(0).put(u).put(v);
	}

	public void endBatch() {
		vertices.flip();
		bind();
		draw(GL10.GL_TRIANGLES, 0, getNumVertices());
		unbind();
	}
}
