/*
 * The boss's introduction appearance. It fades in from transparent while floating along pth_float,
 * with the meeting timeline attached at creation. It draws the same random sparkle halo as the
 * boss, but always around its own position and with alpha tied to the fade.
 */
package owg.lgm.crazd.bosses.inspector;

import static owg.lgm.GMLib.choose;
import static owg.lgm.GMLib.draw_sprite_ext;
import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.random;
import static owg.lgm.crazd.accessories.CrazdPaths.pth_float;
import static owg.lgm.crazd.accessories.CrazdScripts.randcol;

import owg.lgm.Entity;
import owg.lgm.Sprite;
import owg.lgm.crazd.timelines.inspector.Tml_meet_inspector;

public class Obj_inspector_meet extends Entity {

	int color;
	int img;

	public Obj_inspector_meet(double x, double y) {
		super(x, y, 0, false, true, false, "spr_inspector", null);
	}

	protected Obj_inspector_meet(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		image_single(0);
		// Starts invisible; step() raises alpha by 0.1 per step, so the fade-in takes about ten
		// steps.
		image_alpha = 0;
		// white
		color = -1;
		img = 0;

		path_start(pth_float, 0.25, 1, false);

		timeline = new Tml_meet_inspector(this);
	}

	public void step() {
		if(image_alpha < 1) {
			image_alpha += 0.1;
		}
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");

	public void render() {

		for (int i = 0; i < 4; i++) {
			int auf = floor(random(16));
			int aug = floor(random(16));
			auf *= choose(1, -1);
			aug *= choose(1, -1);
			// The sparkle alpha is scaled by image_alpha, so the halo fades in together with the
			// body.
			draw_sprite_ext(spr_inspector_effect, floor(random(10)), x + auf, y + aug, image_xscale / choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / choose(1.0, 1.25, 1.5, 1.75, 2.0), floor(random(360)), randcol(), 0.175 * image_alpha);
		}
		// Untinted: color stays -1 (white), unlike the boss, which blends toward red.
		draw_sprite_ext(sprite, img, x, y, image_xscale, image_xscale, 0, color, image_alpha);
	}
}
