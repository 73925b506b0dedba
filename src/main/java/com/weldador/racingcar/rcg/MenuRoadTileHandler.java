/*
 * Keeps a loop of six road tiles, each 5 units long, moving along z for the menu background; a
 * tile that passes the viewer jumps back behind the last one.
 */
package com.weldador.racingcar.rcg;

import com.weldador.racingcar.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class MenuRoadTileHandler {
	public static class RoadTile {
		public int type;
		public Vector3 pos;
	}

	public final List<RoadTile> road = new ArrayList<>();
	public final List<Vector3> palms = new ArrayList<>();
	public final List<Vector3> vineWall = new ArrayList<>();
	public int activeTileIndex;

	public MenuRoadTileHandler() {
		for (int i = 0; i < 6; i++) {
			RoadTile tile = new RoadTile();
			tile.type = i;
			// Tiles start at z = 0, -5, ..., -25.
			tile.pos = new Vector3().set(0, 0, -5 * i);
			road.add(tile);
		}
		// The palm and the vine wall share tiles 2 and 5's position objects, so they move with
		// those tiles.
		palms.add(road.get(2).pos);
		vineWall.add(road.get(5).pos);
	}

	public void update(float deltaTime, float speed) {
		for (RoadTile tile : road)
			tile.pos.z -= speed * deltaTime;
		Vector3 active = road.get(activeTileIndex).pos;
		// Only the active tile is tested, so at most one tile wraps per call. With speed -3 and
		// deltaTime 2, tile 0 goes from 0 to 6, moves back by 30 (6 tiles times 5) to -24, and
		// tile 1 becomes active.
		if (active.z > 5) {
			active.z -= 30;
			activeTileIndex = getNextIndex(activeTileIndex);
		}
	}

	public int getNextIndex(int index) {
		return (index + 1) % road.size();
	}
}
