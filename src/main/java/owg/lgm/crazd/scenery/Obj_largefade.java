/*
 * Foreground overlay loaded from a PNG chosen by room placement. It fades out while the player
 * stands past both an x and a y threshold and fades back in otherwise. If no placement matches,
 * file stays null, and step and render do nothing.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.plaf.Engine;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_24_24#5", "rm_40_18#13" })
public class Obj_largefade extends Entity {

	public Obj_largefade(double x, double y) {
		super(x, y, -276447231, false, true, false, null, null);
	}

	protected Obj_largefade(double x, double y, int depth,
			boolean persistent, boolean visible, boolean solid, String sprite,
			String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	// xchk and ychk choose the comparison: 0 means below the threshold and 1 means above it. xval
	// and yval are the thresholds.
	int xchk, ychk, xval, yval;

	String file = null;

	@Override
	public void createEvent() {
		if (hasCCId("rm_24_24#5")) {// rm_24_24 #5
			file = "files/CRAZ'D BGs/fg24_24_over.PNG";
			// Fades when y > 208 and x < 204, meaning the player is below and left of (204, 208).
			ychk = 1;
			xchk = 0;
			yval = 208;
			xval = 204;
		} else if (hasCCId("rm_40_18#13")) {// rm_40_18 #13
			file = "files/CRAZ'D BGs/fg40_18_over.PNG";
			ychk = 0;
			// Fades when y < 304 and x > 288.
			xchk = 1;
			yval = 304;
			xval = 288;
		}
		if (file != null) {
			// If the file is missing no sprite is added, and render draws only when sprite is
			// non-null.
			if (GMLib.file_exists(file, false)) {
				sprite = Sprite.add(Engine.EN.gl, GMLib.file(file, false), 1,
						false, false, 0, 0);
				bindDisposal(sprite);
			}
		}
		image_alpha = 1;
	}

	@Override
	public void step() {
		if (file != null) {
			// Requires a player instance each step.
			Obj_cha inst = GMLib.instance(Obj_cha.class);
			boolean ydid = false;
			boolean xdid = false;
			if (ychk == 0)
				if (inst.y < yval)
					ydid = true;
				else
					ydid = false;
			if (ychk == 1)
				if (inst.y > yval)
					ydid = true;
				else
					ydid = false;
			if (xchk == 0)
				if (inst.x < xval)
					xdid = true;
				else
					xdid = false;
			if (xchk == 1)
				if (inst.x > xval)
					xdid = true;
				else
					xdid = false;
			if (ydid && xdid) {
				// Alpha moves in 0.1 steps, so a full fade in either direction takes about ten
				// steps.
				if (image_alpha > 0) {
					image_alpha -= .1;
				}
			} else {
				if (image_alpha < 1) {
					image_alpha += .1;
				}
			}
		}
	}

	@Override
	public void render() {
		if (sprite != null) {
			GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, 0, -1, image_alpha);
		}
	}

}
