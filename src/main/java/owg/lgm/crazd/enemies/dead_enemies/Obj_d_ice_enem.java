/*
 * Shows translucent ice remains whose flip width is set by siz. Creation plays a hit sound, sets
 * alpha to 0.8 and launches the object at speed 1.95 along one of twelve 30-degree headings. step
 * applies accelerate(-0.150) and destroys the object below speed 0.1. Meanwhile image_xscale
 * swings between +siz and -siz. Destruction plays a break sound and spawns 10 magic stars with
 * random tints.
 */
package owg.lgm.crazd.enemies.dead_enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;

public class Obj_d_ice_enem extends Entity {
	public Obj_d_ice_enem(double x, double y) {
		super(x, y, 0, false, true, false, "spr_ice_enemy_dead", null);
	}

	protected Obj_d_ice_enem(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int dir;
	int count;
	/**
	 * Bounds the flip to the range -siz to +siz. The field is public and stays 0 unless it is
	 * assigned.
	 */
	public double siz;
	@Override
	public void createEvent() {
		GMLib.sound_play("snd_hit_enemy");
		image_alpha = 0.80;
		double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
		double speed = 1.95;
		setDirSp(direction, speed);
		dir = 2;
		count = 0;
	}

	@Override
	public void destroyEvent() {
		GMLib.sound_play("snd_break");
		for (int i = 0; i < 10; i++) {
			int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
			int bal = GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
			Obj_magic_star at = GMLib.instance_create(x+auf, y+bal, Obj_magic_star.class);
			at.image_blend = CrazdScripts.randcol();
		}
	}

	@Override
	public void step() {
		double speed = accelerate(-0.150);
		if (speed < 0.1) destroy();
		if (dir==1) {
			// With siz 0.5 the scale runs 0.5, 0.25, 0, -0.25, -0.5. count/100 is integer
			// division, so the step stays 0.25 until count reaches 100.
			if (image_xscale < siz) image_xscale += 0.250-count/100;
			if (image_xscale >= siz) {image_xscale =siz; dir=2;}
		}
		if (dir==2) {
			if (image_xscale > -siz) image_xscale += -(0.250-(count/100));
			// The clamp keeps the scale exactly at -siz even when siz is not a multiple of 0.25.
			if (image_xscale <= -siz) {image_xscale = -siz; count += 1; dir=1;}
		}
	}
}
