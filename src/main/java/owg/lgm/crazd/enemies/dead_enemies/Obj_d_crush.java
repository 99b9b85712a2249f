/*
 * Shows remains that spin and slow down until they vanish. On creation it plays a hit sound and
 * moves at speed 1.5 in one of twelve directions 30 degrees apart. step slows it each frame and
 * destroys it once the returned speed falls below 0.1, while swinging image_xscale between +1 and
 * -1. The destroy event plays a break sound and scatters 20 randomly tinted magic stars.
 */
package owg.lgm.crazd.enemies.dead_enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;

public class Obj_d_crush extends Entity {
	public Obj_d_crush(double x, double y) {
		super(x, y, 0, false, true, false, "spr_enemy5", null);
	}

	protected Obj_d_crush(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int dir;
	int count;
	@Override
	public void createEvent() {
		GMLib.sound_play("snd_hit_enemy");
		double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
		double speed = 1.5;
		setDirSp(direction, speed);
		dir = 1;
		count = 0;
	}

	@Override
	public void destroyEvent() {
		GMLib.sound_play("snd_break");
		for (int i = 0; i < 20; i++) {
			int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
			int bal = GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
			Obj_magic_star at = GMLib.instance_create(x+auf, y+bal, Obj_magic_star.class);
			at.image_blend = CrazdScripts.randcol();
		}
	}

	@Override
	public void step() {
		double speed = accelerate(-0.175);
		if (speed < 0.1) destroy();
		if (dir==1) {
			// count/100 is integer division, so the increment stays 0.25 until count reaches 100.
			// Going from +1 to -1 takes eight steps: 0.75, 0.5, 0.25, 0, and so on down.
			if (image_xscale < +1) image_xscale += 0.250-count/100;
			if (image_xscale >= +1) {image_xscale =+1; dir=2;}
		}
		// This block is checked after the first, so a switch to dir 2 takes its first shrinking
		// step in the same call.
		if (dir==2) {
			if (image_xscale > -1) image_xscale += -(0.250-(count/100));
			if (image_xscale <= -1) {image_xscale = -1; count += 1; dir=1;}
		}
	}

	@Override
	public void render() {
		// Only frame 2 is drawn, tinted with the global ground colour and rotated by image_angle.
		GMLib.draw_sprite_ext(sprite, 2, x, y, image_xscale, 1, image_angle, CrazdGlobals.global.ground_color, 1);
	}
}
