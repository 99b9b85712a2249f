/*
 * Shows flipping remains using spr_enemy4. Creation plays a hit sound and sets speed 1.35 in one
 * of twelve directions 30 degrees apart. step applies accelerate(-0.105), the gentlest slowdown
 * among these remains, and destroys the object below speed 0.1. It also swings image_xscale
 * between +1 and -1, growing first. Destruction plays a break sound and scatters 10 randomly
 * tinted magic stars.
 */
package owg.lgm.crazd.enemies.dead_enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;

public class Obj_d_enemy6 extends Entity {
	public Obj_d_enemy6(double x, double y) {
		super(x, y, 0, false, true, false, "spr_enemy4", null);
	}

	protected Obj_d_enemy6(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int dir;
	int count;
	@Override
	public void createEvent() {
		GMLib.sound_play("snd_hit_enemy");
		double direction = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
		double speed = 1.35;
		setDirSp(direction, speed);
		// dir 1 makes the first flip grow the scale toward +1 before it swings back.
		dir = 1;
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
		double speed = accelerate(-0.105);
		if (speed < 0.1) destroy();
		if (dir==1) {
			// count/100 is integer division, so it contributes 0 until count reaches 100. Each
			// step therefore moves the scale by 0.25.
			if (image_xscale < +1) image_xscale += 0.250-count/100;
			if (image_xscale >= +1) {image_xscale =+1; dir=2;}
		}
		// This check runs after the growing block, so reaching +1 starts the shrink in the same
		// call.
		if (dir==2) {
			if (image_xscale > -1) image_xscale += -(0.250-(count/100));
			if (image_xscale <= -1) {image_xscale = -1; count += 1; dir=1;}
		}
	}

	@Override
	public void render() {
		// Frame 2 is drawn in black, then frame 1 with blend -1 on top.
		GMLib.draw_sprite_ext(sprite, 2, x, y, image_xscale, 1, 0, GMLib.c_black, 1);
		GMLib.draw_sprite_ext(sprite, 1, x, y, image_xscale, 1, 0, -1, 1);
	}
}
