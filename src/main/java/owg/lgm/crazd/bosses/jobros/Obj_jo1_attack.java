/*
 * A coloured projectile that flies, bounces off blocks and walls up to twice, and hurts the player
 * character once on contact. createEvent reads the boss controller for colour and speed and sets
 * alarm 0. When that alarm fires, or on a hit or a third wall contact, die is set, and step fades
 * alpha out over about ten steps before destroying it. render draws the sprite with four fainter
 * copies trailing behind along ang.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_new_starupblock;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;
import owg.util.math.Trig;

public class Obj_jo1_attack extends Entity implements Collider {

	double alpha;
	boolean die;
	public double ang;
	int bounces;
	int color;
	
	public Obj_jo1_attack(double x, double y) {
		super(x, y, 0, false, true, false, "spr_jo1_attack", "spr_jo1_attack_mask");
	}

	protected Obj_jo1_attack(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		alpha = 1;
		die = false;
		bounces = 0;
		Obj_jobro_overlook con = GMLib.instance(Obj_jobro_overlook.class);
		// With no controller, col is -1, which picks a random colour here and gives a fixed vspeed
		// of 5 below.
		int col = con == null? -1 : con.jo1_col;
		if (col == -1) 
			color = CrazdScripts.randcol();
		if (col == 0 ) 
			color = CrazdConstants.c_run;
		if (col == 1)
			color = CrazdConstants.c_life;
		if (col == 2)
			color = CrazdConstants.c_jump;
		
		if (con != null)
			vspeed = 6-(con.jo1_hp/2.00);
		else 
			vspeed = 5;
		// Lifetime scales with speed: at jo1_hp 4, vspeed is 6 - 2 = 4 and alarm 0 fires after
		// round(4 * 29) = 116 steps.
		alarm[0] = GMLib.round(vspeed * 29);
		
	}
	
	public void step() {
		if (die) {
			if (alpha > 0)
				alpha -=0.1;
			
			if (alpha <= 0) {
				destroy();
			}
		}
		
		ang = getDirection();
	}
	
	public void render() {
		GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, ang, color, alpha);
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-4, ang), y + GMLib.lengthdir_y(-4, ang), 1, 1, ang, color, (0.40 * alpha));
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-7, ang), y + GMLib.lengthdir_y(-7, ang), 1, 1, ang, color, (0.30 * alpha));
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-9, ang), y + GMLib.lengthdir_y(-9, ang), 1, 1, ang, color, (0.20 * alpha));
		GMLib.draw_sprite_ext(sprite, 0, x + GMLib.lengthdir_x(-10, ang), y + GMLib.lengthdir_y(-10, ang), 1, 1, ang, color, (0.10 * alpha));
	}
	
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			die = true;
			break;
		default:
			super.alarmTriggered(index);
		}
	}
	
	public void handleCollisions() {
	
			for (Obj_cha other : getCollisions(Obj_cha.class)) {
				ObjectTransform tf = other.validateTransform();
				double nx = Clamp.clamp(x, tf.x0, tf.x1);
				double ny = Clamp.clamp(y, tf.y0, tf.y1);
				double c = Trig.cos(ang);
				double s = Trig.sin(ang);
				// nx, ny is the point of the character's box nearest the centre. When the centre
				// lies inside the box they equal x, y and the test passes; otherwise that point
				// must lie within 0.1 of the line through the centre along (cos ang, -sin ang).
				if (Math.abs((nx - x)*s + (ny - y)*c) < 0.1) {
					// die guards the damage, so one projectile deals its 40 damage at most once.
					if (!die) {
						CrazdScripts.damage(40);
						die = true;
					}
				}
				if (isDisposed())
					return;
			}
		
		// Each overlapping block calls bounce, so touching two blocks in one step counts as two
		// contacts.
		for (	Obj_block other : getCollisions(Obj_block.class)) {
			this.bounce();
			if (isDisposed())
				return;
		}
		for (	Obj_upblock other : getCollisions(Obj_upblock.class)) {
			this.bounce();
			if (isDisposed())
				return;
		}
		for (	Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {
			this.bounce();
			if (isDisposed())
				return;
		}
		for (	Obj_new_starupblock other : getCollisions(Obj_new_starupblock.class)) {
			this.bounce();
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
	
	protected void bounce() {
		// Two bounces are allowed; the third contact starts the fade instead of reflecting.
		if (bounces >= 2) {
			die = true;
		} else 
		 {
		move_contact_solid(this.getDirection(), this.getSpeed());
		move_bounce_solid(false);
		bounces += 1; 
		}
		 
	}
}
