package owg.lgm.crazd.collects.coin;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.crazd.enemies.Obj_bonus_coin_e;

public class Obj_bonus_coin_maker extends Entity {

	public Obj_bonus_coin_maker(double x, double y) {
		super(x, y, 0, false, false, false, "spr_coins", null);
	}

	protected Obj_bonus_coin_maker(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	@Override
	public void createEvent() {
		// Random whole-pixel point inside a 640 by 480 area. It is only used to choose which block
		// gets the coin.
		x = GMLib.floor(GMLib.random(640));
		y = GMLib.floor(GMLib.random(480));

		// *how it works*
		//
		// pick the block nearest to a random point in the room
		// and use it as the basis for this bonus coin's home.

		if (GMLib.instance_exists(Obj_block.class)) {
			Obj_block b = instance_nearest(x, y, Obj_block.class);
			// The coin sits 16 right of and 16 above the block's origin. For example, a block at
			// (96, 320) puts the coin at (112, 304).
			double myX = b.x + 16;
			double myY = b.y - 16;

			// this handles the coin roaming around as an enemy
			Obj_bonus_coin_e e = GMLib.instance_create(myX, myY, Obj_bonus_coin_e.class);

			// turners on both sides make the enemy coin roam back and forth
			GMLib.instance_create(e.x + 48, e.y - 16, Obj_enemy2_turner.class);
			// Turners go 48 pixels either side of the coin and 16 above it. With no block in the
			// room nothing is created, but the maker is still destroyed.
			GMLib.instance_create(e.x - 48, e.y - 16, Obj_enemy2_turner.class);
		}

		// the maker is done after placing the coin
		destroy();
	}
}
