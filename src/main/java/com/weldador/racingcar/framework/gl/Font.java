/*
 * Bitmap font cut from a grid on a texture: the constructor slices 95 equal cells into
 * TextureRegions, and drawText lays glyphs left to right through a SpriteBatcher.
 */
package com.weldador.racingcar.framework.gl;

public class Font {
	final int glyphWidth, glyphHeight;
	final TextureRegion[] glyphs = new TextureRegion[95];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		for (int i = 0; i < glyphs.length; i++) {
			// Cells fill rows left to right; with 16 per row and 32-pixel glyphs, index 17 lands
			// at (offsetX + 32, offsetY + 32).
			int x = offsetX + i % glyphsPerRow * glyphWidth;
			int y = offsetY + i / glyphsPerRow * glyphHeight;
			glyphs[i] = new TextureRegion(texture, x, y, glyphWidth, glyphHeight);
		}
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		drawText(batcher, text, x, y, 1);
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y, float scale) {
		for (int i = 0; i < text.length(); i++) {
			// The index is the character minus the space, so only space through tilde fits in the
			// 95 slots; any other character throws. The x position is the glyph's centre, because
			// drawSprite centres each sprite.
			batcher.drawSprite(x, y, glyphWidth * scale, glyphHeight * scale, glyphs[text.charAt(i) - ' ']);
			x += glyphWidth * scale;
		}
	}
}
