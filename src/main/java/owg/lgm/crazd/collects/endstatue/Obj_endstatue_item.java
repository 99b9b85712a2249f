/*
 * Places the collectible item for one statue in a distant room and lets the player pick it up. The
 * item exists only while the statue's slot vars[38 + type] is exactly 1, meaning the plaque has
 * been read. Touching it sets the slot to 2, plays a sound and sparks, then fades the item out.
 * Alarm 0 swaps its rotating glow between two frames and colours every 30 steps.
 */
package owg.lgm.crazd.collects.endstatue;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_40_20#2", "rm_21_18#2", "rm_28_22#1", "rm_32_11#1", "rm_26_20#1" })
public class Obj_endstatue_item extends Entity implements Collider {

	public Obj_endstatue_item(double x, double y) {
		super(x, y, 0, false, true, false, "spr_endstatue_items", null);
	}

	protected Obj_endstatue_item(double x, double y, int depth, boolean persistent,
							  	  boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	Integer type = null;
	int num, col;
	double ang1, ang2;
	int col1, col2;
	int img;
	double alp;
	int kill;
	
	@Override
	public void createEvent() {
		// The marker order differs from the type order; for example, rm_21_18#2 gives type 3 and
		// rm_26_20#1 gives type 1.
		if (this.hasCCId("rm_40_20#2")) { this.type = 0; }
		else if (this.hasCCId("rm_21_18#2")) { this.type = 3; }
		else if (this.hasCCId("rm_28_22#1")) { this.type = 2; }
		else if (this.hasCCId("rm_32_11#1")) { this.type = 4; }
		else if (this.hasCCId("rm_26_20#1")) { this.type = 1; }
		
		if (type != null) {
			num = 38 + type;
		}
		else { destroy(); }
		image_single(type);
		
		// An unread plaque (0) or an item already taken (2 or 3) leaves no item in the room.
		if (CrazdGlobals.global.vars[num] > 1 || CrazdGlobals.global.vars[num] == 0) { destroy(); }
		
		ang1 = GMLib.random(180); ang2 = 180 + GMLib.random(180);
		col1 = CrazdScripts.randcol(); col2 = CrazdScripts.randcol(); img = 1;
		alarm[0] = 30;
		// kill is 0 when the item is idle and collectible, 1 while it fades out after pickup, and
		// -1 while it fades in.
		alp = 1; kill = 0;
		
		// The type 1 item starts invisible and fades in over about ten steps before it can be
		// collected.
		if (type == 1) { kill = -1; alp = 0; }
	}
	
	@Override
	public void step() {
		
		if (kill == 1) {
			if (alp > 0) {
				alp -= 0.1;
			}
			if (alp <= 0) {
				destroy();
			}
		}
		if (kill == -1) {
			if (alp < 1) {
				alp += 0.1;
			}
			if (alp >= 1) {
				kill = 0;
			}
		}
		
	}
	
	Sprite spr_endstatue_glow = Sprite.get("spr_endstatue_glow");

	@Override
	public void render() {

		int offset = 0;
		// Ten copies rotated 36 degrees apart cover the full circle, at offsets 0, 36, and so on
		// up to 324.
		for (int i = 0; i < 10; ++i) {
			if (img == 1) {
				GMLib.draw_sprite_ext(spr_endstatue_glow, 1, x, y, 1, 1, ang1 + offset, col1, alp);
			}
			if (img == 2) {
				GMLib.draw_sprite_ext(spr_endstatue_glow, 2, x, y, 1, 1, ang2 + offset, col2, alp);
			}
			offset += 36;
		}
		
		GMLib.draw_sprite_ext(sprite, type, x, y, 1, 1, 0, -1, alp);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			int previous = img;
			if (previous == 1) { img = 2; }
			if (previous == 2) { img = 1; }
			alarm[0] = 30;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {

			// Only the first touch counts: the slot check and kill == 0 stop repeats during the
			// fade-out and while the type 1 item is still fading in.
			if (CrazdGlobals.global.vars[num] < 2&&kill == 0) {
				kill = 1; CrazdGlobals.global.vars[num] = 2;
				if (type == 0) { col = GMLib.c_red; }
				if (type == 1) { col = GMLib.c_purple; }
				if (type == 2) { col = -1; }
				if (type == 3) { col = GMLib.c_green; }
				if (type == 4) { col = GMLib.c_yellow; }
				GMLib.sound_play("snd_get_orb");
				CrazdScripts.spark(x, y, 50, col);
				// Collecting the type 1 item also lowers the boss wall.
				if (type == 1) { CrazdScripts.hide_boss_wall(); }
			}

			// Stops the loop once this entity has been disposed.
			if (isDisposed()) { return; }
		}

		super.handleCollisions();
	}

}
