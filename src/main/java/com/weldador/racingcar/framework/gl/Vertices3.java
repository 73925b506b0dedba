/*
 * Holds vertices in a direct, native-order float buffer laid out as x, y, z, u, v and feeds them
 * to GL client arrays. bind, draw and unbind are called in that order.
 */
package com.weldador.racingcar.framework.gl;

import com.weldador.racingcar.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Vertices3 {
	final GLGraphics glGraphics;
	final FloatBuffer vertices;

	public Vertices3(GLGraphics glGraphics, int maxVertices) {
		this.glGraphics = glGraphics;
		// Each vertex is 5 floats, or 20 bytes, so capacity is maxVertices times 20 bytes.
		vertices = ByteBuffer.allocateDirect(maxVertices * 20).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * put starts at the buffer's current position; flip then sets the limit to the vertex data
	 * just written.
	 */
	public void setVertices(float[] vertices) {
		this.vertices.put(vertices).flip();
	}

	public void bind() {
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// GL reads from the buffer's position at call time, so positions 0 and 3 point the vertex
		// and texture arrays at the xyz and uv parts of each 20-byte record.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 20, vertices.position(0));
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 20, vertices.position(3));
	}

	public void draw(int primitiveType, int offset, int numVertices) {
		glGraphics.getGL().glDrawArrays(primitiveType, offset, numVertices);
	}

	public void unbind() {
		GL10 gl = glGraphics.getGL();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public int getNumVertices() {
		// The limit counts floats written, so dividing by 5 gives vertices; 12 sprites give 360
		// floats and 72 vertices.
		return vertices.limit() / 5;
	}
}
