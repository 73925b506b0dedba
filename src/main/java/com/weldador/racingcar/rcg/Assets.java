/*
 * Static store of the game's textures, regions, fonts and models. load must run with a current GL
 * context and runs again on each new surface, recreating all eleven textures.
 */
package com.weldador.racingcar.rcg;

import com.weldador.racingcar.framework.Game;
import com.weldador.racingcar.framework.gl.Font;
import com.weldador.racingcar.framework.gl.Texture;
import com.weldador.racingcar.framework.gl.TextureRegion;
import com.weldador.racingcar.framework.gl.Vertices3;

public class Assets {
	public static Texture menuTex, fontSheet, coinTex, bridgeTexture, desertTex, palmValleyTex, cityTex, tunnelTex,
			street1, palmTex, vineWallTex;
	public static TextureRegion buttonUp, buttonDown;
	public static Font font1, font2;
	public static Vertices3 coinModel, road1Model, desertModel, cityModel, tunnelModel, palmTiltedModel,
			vineWallModel;

	public static void load(Game game) {
		menuTex = new Texture(game, "menu.png");
		buttonUp = new TextureRegion(menuTex, 0, 0, 32, 32);
		buttonDown = new TextureRegion(menuTex, 32, 0, 32, 32);
		fontSheet = new Texture(game, "font.png");
		font1 = new Font(fontSheet, 0, 0, 16, 32, 32);
		// Both fonts use 16 glyphs per row; 95 glyphs need 6 rows of 32 pixels, so the second set
		// starts 192 pixels down, just below the first.
		font2 = new Font(fontSheet, 0, 192, 16, 32, 32);
		coinTex = new Texture(game, "coin.png");
		bridgeTexture = new Texture(game, "bridge.png");
		desertTex = new Texture(game, "desert.png");
		palmValleyTex = new Texture(game, "palmvalley.png");
		cityTex = new Texture(game, "city.png");
		tunnelTex = new Texture(game, "tunnel.png");
		street1 = new Texture(game, "street1.png");
		palmTex = new Texture(game, "palm.png");
		vineWallTex = new Texture(game, "vinewall.png");
		Vertices3 square = new Vertices3(game.getGLGraphics(), 6);
		// Six vertices of x, y, z, u, v form two triangles of a 5 by 5 square in the XZ plane at y
		// = 0, centred on the origin.
		square.setVertices(new float[] { -2.5f, 0, 2.5f, 0, 1, 2.5f, 0, 2.5f, 1, 1, 2.5f, 0, -2.5f, 1, 0,
				2.5f, 0, -2.5f, 1, 0, -2.5f, 0, -2.5f, 0, 0, -2.5f, 0, 2.5f, 0, 1 });
		// All these model fields point to the same square instance, so they share one buffer and
		// its position state.
		coinModel = road1Model = desertModel = cityModel = tunnelModel = square;
		palmTiltedModel = vineWallModel = square;
	}
}
