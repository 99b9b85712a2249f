/*
 * Energy ball tied to the Obj_finalboss_form1 instance. It grows from scale 0.05 to full size,
 * launches horizontally toward the character, and after passing the character's x turns to move
 * vertically toward it. On creation it stops the form's chase. At launch it clears the form's
 * shoot flag and sets the form's alarm 10 to 65. Touching the character deals 120 damage, and the
 * first contact with a star-up block stops the ball and sends it upward.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_new_starupblock;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_finalboss1_ball extends Entity implements Collider {
	
	public Obj_finalboss1_ball(double x, double y) {
		super(x, y, -1, false, true, false, "spr_doctor_ball", null);
	}
	protected Obj_finalboss1_ball(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	boolean shot;
	boolean hit;
	@Override
	public void createEvent() {
		// The boss stops chasing while this ball charges.
		GMLib.instance(Obj_finalboss_form1.class).chase = false;
		
		image_xscale = 0.05;
		image_yscale = 0.05;
		
		GMLib.sound_play("snd_shoot1");
		
		shot = false;
		hit = false;
	}

	@Override
	public void step() {
		Obj_cha cha = GMLib.instance(Obj_cha.class);
		
		// Growing by 0.075 per step takes 13 steps from 0.05 (0.05 + 13 × 0.075 = 1.025). The
		// launch branch then clamps the scale to 1.
		if (image_xscale < 1)
			image_xscale += 0.075;
		
		// shot makes the launch happen once, even though the scale stays at 1 afterward.
		if (image_xscale >= 1 && !shot) {
			image_xscale = 1;
			shot = true;
			GMLib.sound_play("snd_shoot4");
			// Launch speed is calc_level + 3 + 0 or 1, so level 2 gives 5 or 6. It is negated when
			// the character is to the left.
			hspeed = CrazdScripts.calc_level() + 3 + GMLib.floor(GMLib.random(2));
			
			if (cha.x < x)
				hspeed *= -1;
			
			
			Obj_finalboss_form1 form1 = GMLib.instance(Obj_finalboss_form1.class);
			form1.shoot = false;
			// Alarm 10 on the form is set to 65 at launch, when the form's shoot flag is also
			// cleared.
			form1.alarm[10] = 65;
		}
		
		image_yscale = image_xscale;
		
		// Once the ball passes the player horizontally, turn it toward the player vertically
		if (hspeed != 0) {
			// Before launch, hspeed is 0 and this block is skipped. Once the ball reaches or
			// passes the character's x in its direction of travel, it stops horizontally and moves
			// 3 per step up or down toward the character. Setting hspeed to 0 keeps this from
			// running again.
			boolean doSet = false;
			
			if (hspeed < 0 && x <= cha.x)
				doSet = true;
			
			if (hspeed > 0 && x >= cha.x)
				doSet = true;
			
			if (doSet) {
				hspeed = 0;
				if (cha.y < y)
					vspeed = -3;
				else
					vspeed = 3;
			}
		}
	}
	
	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_ball_glow = Sprite.get("spr_doctor_ball_glow");
	@Override
	public void render() {
		// Frame, angle and colour are rerolled on every draw, which makes the ball flicker.
		image_single(GMLib.floor(GMLib.random(5)));
		image_angle = GMLib.random(360);
		image_blend = CrazdScripts.randcol();
		
		for (int i = 0; i < 3; i++) {
			int xx = GMLib.floor(GMLib.random(16));
			int yy = GMLib.floor(GMLib.random(16));
			
			xx *= GMLib.choose(1,-1);
			yy *= GMLib.choose(1,-1);
			
			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + xx, y + yy, image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), 0.175);
		}
		
		CrazdScripts.draw_self(this);
		// Nine glow frames are layered at the ball's position. Each has a random tilt of up to 6
		// degrees either way, or none, and an alpha of 0.5 to 1 times the ball's alpha.
		for (int i = 0; i < 9; i++) {
			double newAlpha = 0.5 + GMLib.random(0.5);
			double angle = GMLib.random(6);
			angle *= GMLib.choose(1,-1,0);
			GMLib.draw_sprite_ext(spr_doctor_ball_glow, i, x, y, image_xscale, image_yscale, angle, CrazdScripts.randcol(), newAlpha * image_alpha);
		}
	}
	
	@Override
	public void handleCollisions() {
		for(Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(120);
			if (this.isDisposed())
				return;
		}
		
		for(Obj_new_starupblock other : this.<Obj_new_starupblock>getCollisions(Obj_new_starupblock.class)) {
			// hit lets only the first block contact stop the ball and set vspeed to -4 with a
			// crash sound. Later contacts change nothing.
			if (!hit) {
				hspeed = 0;
				hit = true;
				GMLib.sound_play("snd_crash");
				vspeed = -4;
			}
			if (this.isDisposed())
				return;
		}
		
		super.handleCollisions();
	}
	
}
