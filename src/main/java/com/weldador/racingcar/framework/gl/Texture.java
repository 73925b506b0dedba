/*
 * Loads an image from the app assets into a new GL texture and keeps its pixel size, which
 * TextureRegion uses to turn pixel rectangles into texture coordinates.
 */
package com.weldador.racingcar.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.weldador.racingcar.framework.Game;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	final GL10 gl;
	int textureId;
	int width;
	int height;

	public Texture(Game game, String fileName) {
		gl = game.getGLGraphics().getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		try (InputStream in = game.getContext().getAssets().open(fileName)) {
			// decodeStream returns null for data it cannot decode, and the next line would then
			// throw.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// texImage2D uploads into whichever texture is bound, so binding must come first.
			bind();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			// The bitmap can be released once its pixels are uploaded to GL.
			bitmap.recycle();
		} catch (IOException e) {
			// A missing asset becomes an unchecked exception that carries the file name.
			throw new RuntimeException(fileName, e);
		}
	}

	public void bind() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
