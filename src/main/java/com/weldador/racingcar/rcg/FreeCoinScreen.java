/*
 * Shows a daily coin giveaway message over a moving 3D road backdrop, with four buttons that
 * return to the main menu or open outside pages. update advances the shared MenuRoadTileHandler,
 * spins the coins and routes touches to the buttons: a press arms a button and the matching
 * release runs its action. present draws the fogged road, vine walls and palms, then four spinning
 * coins without fog, then the buttons and text in 2D. The road handler comes from the caller and
 * is handed on to MainMenuScreen, so the road keeps its place across screens. init sets fog and
 * clear colour, and runs on construction and again on resume.
 */
package com.weldador.racingcar.rcg;

import android.content.Intent;
import android.net.Uri;

import com.weldador.racingcar.framework.Game;
import com.weldador.racingcar.framework.Input;
import com.weldador.racingcar.framework.gl.Camera2D;
import com.weldador.racingcar.framework.gl.LookAtCamera;
import com.weldador.racingcar.framework.gl.SpriteBatcher;
import com.weldador.racingcar.framework.gl.Texture;
import com.weldador.racingcar.framework.gl.Vertices3;
import com.weldador.racingcar.framework.impl.GLScreen;
import com.weldador.racingcar.framework.math.Vector2;
import com.weldador.racingcar.framework.math.Vector3;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class FreeCoinScreen extends GLScreen {
	
	/**
	 * The four buttons use the same numbers except the second, which steps by 100, stacking them
	 * in the 480-by-800 space of guiCam.
	 */
	RectButton back = new RectButton(240, 100, 200, 64);
	RectButton stockton = new RectButton(240, 200, 200, 64);
	RectButton guuulp = new RectButton(240, 300, 200, 64);
	RectButton rateUs = new RectButton(240, 400, 200, 64);
	/**
	 * Coin rotation in degrees, kept within 0 to below 360 by update.
	 */
	float coinSpin = 0f;
		
	MenuRoadTileHandler mth;
	LookAtCamera tilecam;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	
	public FreeCoinScreen(Game game, MenuRoadTileHandler mth) {
		super(game);
		init(); // sets the fog and clear colour
		this.mth = mth;
		// Perspective camera with a 67 degree field of view and the screen's aspect ratio, placed
		// above and behind the road and looking down it.
		tilecam = new LookAtCamera(67, (float) glGraphics.getWidth() / glGraphics.getHeight(),
				0.1f, 100);
		tilecam.getPosition().set(0, 3.35f, 1);
		tilecam.getLookAt().set(0, 0, -4);
		// The GUI uses a fixed 480-by-800 space whatever the screen size, and the batcher is sized
		// for 800 sprites.
		guiCam = new Camera2D(glGraphics, 480, 800);
		batcher = new SpriteBatcher(glGraphics, 800);
		touchPoint = new Vector2();
	}
	
	public void init() {
		GL10 gl = glGraphics.getGL();

		// fog settings
		gl.glHint(GL10.GL_FOG_HINT, GL10.GL_FASTEST);
		// Fog reaches full strength between distance 18 and 25, and its colour matches the clear
		// colour, so far tiles fade into the background.
		gl.glFogf(GL10.GL_FOG_DENSITY, 0.1f);
		gl.glFogf(GL10.GL_FOG_START, 18);
		gl.glFogf(GL10.GL_FOG_END, 25);
		gl.glFogfv(GL10.GL_FOG_COLOR, new float[] { 0.3f, 0.3f, 0.36f, 1 }, 0);
		gl.glClearColor(0.3f, 0.3f, 0.36f, 1);
	}

	
	@Override
	public void update(float deltaTime) {
		// mth is shared with other screens, so advancing it here keeps the road moving in step.
		mth.update(deltaTime, -3f);
		// 120 degrees per second: at a delta of 0.0167 that adds about 2 degrees, and the modulo
		// turns 359 + 2 into 1.
		coinSpin = (coinSpin + 120f * deltaTime) % 360;
		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = events.get(i);
			// Touch coordinates are rewritten in place into GUI space, so the same event objects
			// hold GUI values after this loop.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			event.x = (int) touchPoint.x;
			event.y = (int) touchPoint.y;
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				back.clickDown(event);
				stockton.clickDown(event);
				guuulp.clickDown(event);
				rateUs.clickDown(event);
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Switching screens does not stop the loop; any remaining events are still checked
				// against this screen's buttons.
				if (back.clickUp(event))
					game.setScreen(new MainMenuScreen(game, mth));
				if (stockton.clickUp(event))
					openStock();
				if (guuulp.clickUp(event))
					openGuuulp();
				if (rateUs.clickUp(event))
					Rate();
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_FOG);

		tilecam.setMatrices(gl);
		renderRoad(gl, mth);
		renderVineWall(gl, mth.vineWall);
		// Blending is turned on only before the palms and stays on for the coins and the UI.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderPalms(gl, mth.palms);
		
		// Fog goes off so the coins are not faded, and back faces are culled while the coin model
		// is drawn.
		gl.glDisable(GL10.GL_FOG);
		gl.glCullFace(GL10.GL_BACK);
		gl.glEnable(GL10.GL_CULL_FACE);
		
		// RENDER COINS
		Assets.coinModel.bind();
		Assets.coinTex.bind();
		// Four coins with x at -1.3, -0.5, 0.3 and 1.1; the scene is tilted 30 degrees about x
		// first, then each coin spins about its own y axis.
		for (int i = 0; i < 4; i++) {
			gl.glPushMatrix();
			gl.glRotatef(-30, 1, 0, 0);
				gl.glTranslatef(-1.3f + i * 0.8f, 5.25f, -3);
			gl.glRotatef(coinSpin, 0, 1, 0);
			Assets.coinModel.draw(GL10.GL_TRIANGLES, 0, Assets.coinModel.getNumVertices());
			gl.glPopMatrix();
		}
		Assets.coinModel.unbind();
		gl.glDisable(GL10.GL_CULL_FACE);
		
		 //RENDER UI
		guiCam.setViewportAndMatrices();
		batcher.beginBatch(Assets.menuTex);
		// A button is drawn pressed while its selectionId is not -1.
		batcher.drawSprite(back.pos.x, back.pos.y, 192, 76, back.selectionId != -1 ? Assets.buttonDown : Assets.buttonUp);
		batcher.drawSprite(stockton.pos.x, stockton.pos.y, 192, 76, stockton.selectionId != -1 ? Assets.buttonDown : Assets.buttonUp);
		batcher.drawSprite(guuulp.pos.x, guuulp.pos.y, 192, 76, guuulp.selectionId != -1 ? Assets.buttonDown : Assets.buttonUp);
		batcher.drawSprite(rateUs.pos.x, rateUs.pos.y, 192, 76, rateUs.selectionId != -1 ? Assets.buttonDown : Assets.buttonUp);
		
		batcher.endBatch();
		
		// Text needs its own batch because each beginBatch takes a single texture, and the font
		// sheet differs from menuTex.
		batcher.beginBatch(Assets.fontSheet);
		Assets.font1.drawText(batcher, "Daily GiveAway", 32, 700);
		Assets.font2.drawText(batcher, "We have awarded you 250 coins", 16, 640, 0.5f);
		Assets.font2.drawText(batcher, "for your continued support", 16, 610, 0.5f);
		Assets.font2.drawText(batcher, "each day you play Turbo 3d", 16, 570, 0.5f);
		Assets.font2.drawText(batcher, "Racing We will award you ", 16, 540, 0.5f);
		Assets.font2.drawText(batcher, "an additional 250 coins", 16, 510, 0.5f);
		Assets.font1.drawText(batcher, "Please Rate This Game", 64, 450, 0.5f);
		Assets.font1.drawText(batcher, "More Cool Games", 128, 350, 0.5f);
		Assets.font1.drawText(batcher, "Sweet Videos", 144, 250, 0.5f);
		Assets.font2.drawText(batcher, "The force is strong with you", 24, 32, 0.5f);
		// Labels start 48 units left of each button's position.
		Assets.font1.drawText(batcher, "Rate", rateUs.pos.x-48, rateUs.pos.y, 0.75f);
		Assets.font1.drawText(batcher, "Home", back.pos.x-48, back.pos.y, 0.75f);
		Assets.font1.drawText(batcher, "Cool", stockton.pos.x-48, stockton.pos.y, 0.75f);
		Assets.font1.drawText(batcher, "Games", guuulp.pos.x-48, guuulp.pos.y, 0.75f);

		
		batcher.endBatch();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		// Re-applies the fog and clear colour settings when the screen resumes.
		init();
	}

	@Override
	public void dispose() {
	}

	private void renderRoad(GL10 gl, MenuRoadTileHandler rth) {
		// Draws six tiles from activeTileIndex, following getNextIndex, and rebinds model and
		// texture only when the tile type changes, so runs of one type share a single bind.
		int tempIndex = rth.activeTileIndex;
		int lastType = rth.road.get(tempIndex).type;
		Vertices3 currentObj = getRoadObj(lastType);
		currentObj.bind();
		getRoadTex(lastType).bind();

		for (int i = 5; i >= 0; i--) {
			Vector3 rt = rth.road.get(tempIndex).pos;
			
			if (rth.road.get(tempIndex).type != lastType) {
				currentObj.unbind();
				currentObj = getRoadObj(rth.road.get(tempIndex).type);
				currentObj.bind();
				getRoadTex(rth.road.get(tempIndex).type).bind();
				lastType = rth.road.get(tempIndex).type;
			}
			
			gl.glPushMatrix();
				gl.glTranslatef(rt.x, rt.y, rt.z);
				currentObj.draw(GL10.GL_TRIANGLES, 0, currentObj.getNumVertices());
			gl.glPopMatrix();
			
			tempIndex = rth.getNextIndex(tempIndex);
		}
		currentObj.unbind();
	}

	/**
	 * Types 0, 2 and 5 share road1Model and differ only by the texture from getRoadTex; any type
	 * outside 0 to 5 gives null.
	 */
	private Vertices3 getRoadObj(int type) {
		switch (type) {
		case 0:
			return Assets.road1Model;
		case 1:
			return Assets.desertModel;
		case 2:
			return Assets.road1Model;
		case 3:
			return Assets.cityModel;
		case 4:
			return Assets.tunnelModel;
		case 5:
			return Assets.road1Model;
		}
		return null;
	}

	private Texture getRoadTex(int type) {
		switch (type) {
		case 0:
			return Assets.bridgeTexture;
		case 1:
			return Assets.desertTex;
		case 2:
			return Assets.palmValleyTex;
		case 3:
			return Assets.cityTex;
		case 4:
			return Assets.tunnelTex;
		case 5:
			return Assets.street1;
		}
		return null;
	}

	/**
	 * Each entry gives two palms at 0.65 scale: one at x-4, z-3.33 turned 180 degrees and one at
	 * x+4, z+3.33. An empty list skips the binds.
	 */
	private void renderPalms(GL10 gl, List<Vector3> palms) {
		if (palms.size() > 0) {
			Assets.palmTiltedModel.bind();
			Assets.palmTex.bind();
			for (Vector3 v : palms) {
				gl.glPushMatrix();
					gl.glTranslatef(v.x - 4f, v.y, v.z -3.33f);
					gl.glScalef(0.65f, 0.65f, 0.65f);
					gl.glRotatef(180, 0, 1, 0);
					Assets.palmTiltedModel.draw(GL10.GL_TRIANGLES, 0,
							Assets.palmTiltedModel.getNumVertices());
				gl.glPopMatrix();
				gl.glPushMatrix();
					gl.glTranslatef(v.x + 4f, v.y, v.z + 3.33f);
					gl.glScalef(0.65f, 0.65f, 0.65f);
					Assets.palmTiltedModel.draw(GL10.GL_TRIANGLES, 0,
							Assets.palmTiltedModel.getNumVertices());
				gl.glPopMatrix();
			}
			Assets.palmTiltedModel.unbind();
		}
	}

	/**
	 * Each entry gives a wall on both sides at x plus or minus 4, squashed to 0.6 height, with the
	 * left one turned 180 degrees to face the road.
	 */
	private void renderVineWall(GL10 gl, List<Vector3> vineWall) {
		if (vineWall.size() > 0) {
			Assets.vineWallModel.bind();
			Assets.vineWallTex.bind();
			for (Vector3 v : vineWall) {
				gl.glPushMatrix();
				gl.glTranslatef(v.x + 4, v.y, v.z);
				gl.glScalef(1, 0.6f, 1);
				Assets.vineWallModel.draw(GL10.GL_TRIANGLES, 0, Assets.vineWallModel.getNumVertices());
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(v.x - 4, v.y, v.z);
				gl.glRotatef(180, 0, 1, 0);
				gl.glScalef(1, 0.6f, 1);
				Assets.vineWallModel.draw(GL10.GL_TRIANGLES, 0, Assets.vineWallModel.getNumVertices());
				gl.glPopMatrix();
			}
			Assets.vineWallModel.unbind();
		}
	}
	
	/**
	 * Opens a web page with ACTION_VIEW through the game's context.
	 */
	public void openStock() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://www.youtube.com/user/examplechannel?feature=results_main"));
		game.getContext().startActivity(myIntent);
	}
	
	/**
	 * Opens a store listing through the market scheme.
	 */
	public void openGuuulp() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://details?id=com.weldador.guuulp"));
		game.getContext().startActivity(myIntent);
	}

	/**
	 * Opens this game's own store listing through the market scheme.
	 */
	public void Rate() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://details?id=com.weldador.racingcar.rcg"));
		game.getContext().startActivity(myIntent);
	}
}
