/*
 * Scenery piece spawned by Obj_controller_menu on the band at gapY. It scrolls left at the same 4
 * pixels per step as the blocks. Its sprite is drawn at random from a table in which tree, bush,
 * stump and pine appear twice. spr_friendM, the last entry, is only reachable in rm_credits.
 */
package owg.lgm.crazd.mergemenu;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_objectM extends Entity {

	public Obj_objectM(double x, double y) {
		super(x, y, -2, false, true, false, null, null);
	}

	protected Obj_objectM(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int spriteCount, spriteIndex;
	Sprite[] img = new Sprite[12];

	@Override
	public void createEvent() {
		if (!GMLib.room().equals("rm_credits"))
			spriteCount = 11;
		else
			spriteCount = 12;

		spriteIndex = GMLib.floor(GMLib.random(spriteCount));

		img[0] = Sprite.get("spr_treeM");
		img[1] = Sprite.get("spr_bushM");
		img[2] = Sprite.get("spr_stumpM");
		img[3] = Sprite.get("spr_dominoM");
		img[4] = Sprite.get("spr_graveM");
		img[5] = Sprite.get("spr_pineM");
		img[6] = Sprite.get("spr_crossM");
		img[7] = Sprite.get("spr_pineM");
		img[8] = Sprite.get("spr_treeM");
		img[9] = Sprite.get("spr_bushM");
		img[10] = Sprite.get("spr_stumpM");
		img[11] = Sprite.get("spr_friendM");

		sprite = img[spriteIndex];

		hspeed = -4;
		// Only spr_friendM gets a random tint and animation; bushes instead get a fixed random
		// frame from 0 to 3.
		if (sprite.name.equals("spr_friendM")) {
			image_blend = CrazdScripts.randcol();
			image_speed = 0.085;
		}
		
		if (sprite.name.equals("spr_bushM"))
			image_single(GMLib.choose(0, 1, 2, 3));
	}

	@Override
	public void step() {
		// Destroyed once the sprite's right edge passes x = 0; for example, width 32 with x offset
		// 16 gives a limit of -16.
		double aaa = sprite.width;
		aaa -= sprite.get_xoffset();
		if (x < -aaa)
			destroy();
	}

}
