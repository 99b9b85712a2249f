/*
 * Rising fireball hazard. It starts 544 to 576 pixels down at a random x and size, rises with
 * slowly growing speed, and is destroyed at y -80 or above. After 60 steps, alarm 0 starts a surge
 * that adds a growing extra upward acceleration for a while. Touching the character deals damage
 * scaled by size. Rendering adds three jittered effect sprites and draws the flame with a slight
 * tint and a small random tilt.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_doctor_flame extends Entity implements Collider {
	
	public Obj_doctor_flame(double x, double y) {
		super(x, y, -1, false, true, false, "spr_doctor_fire", null);
	}
	protected Obj_doctor_flame(double x, double y, int _depth, boolean _persistent, boolean _visible, boolean _solid, String sprite, String mask) {
		super(x, y, _depth, _persistent, _visible, _solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_index = GMLib.random(4);
		image_speed = 0.45 + GMLib.random(0.2);
		
		vspeed = -2;
		
		alarm[0] = 60;
		
		plus = 0;
		
		image_xscale = 0.5 + GMLib.random(1);
		image_yscale = image_xscale;
		
		y = 544 + GMLib.round(GMLib.random(32));
		x = GMLib.round(GMLib.random(640));
	}
	
	double plus;
	@Override
	public void step() {
		// plus cycles once. The alarm sets it to 0.25, and each step adds 0.025 until it reaches
		// about 1 after roughly 30 steps. It then drops back to 0 and stays there, since alarm 0
		// is not rearmed.
		if (plus >= 1)
			plus = 0;
		
		if (plus > 0) {
			plus += 0.025;
		}
		
		// Before the surge, vspeed falls by 0.0025 per step from -2. During the surge, the extra
		// 0.25 to 1 per step drives the flame upward quickly.
		vspeed -= 0.0025 + plus;
		
		if (y <= -80)
			destroy();
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	@Override
	public void render() {
		for (int i = 0; i < 3; i++) {
			int xx = GMLib.floor(GMLib.random(16));
			int yy = GMLib.floor(GMLib.random(16));
			
			xx *= GMLib.choose(1,-1);
			yy *= GMLib.choose(1,-1);
			
			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + xx, y + yy, image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), image_xscale / GMLib.choose(1,1.25,1.5,1.75,2), GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), 0.175);
		}
		// A mix ratio of 0.1 adds only a tenth of a random colour to the first colour, so the tint
		// stays faint.
		image_blend = GMLib.merge_color(-1, CrazdScripts.randcol(), 0.1);
		image_angle = GMLib.choose(-5,-4,-3,-2,-1,0,1,2,3,4,5);
		CrazdScripts.draw_self(this);
	}
	
	@Override
	public void alarmTriggered(int _alarm) {
		switch(_alarm) {
		case 0:
			plus = 0.25;
			break;
		default:
			super.alarmTriggered(_alarm);
			break;
		}
	}
	
	@Override
	public void handleCollisions() {
		for(Obj_cha other : this.<Obj_cha>getCollisions(Obj_cha.class)) {
			// Damage scales with size: xscale 1 gives 105 and xscale 1.5 gives about 158.
			CrazdScripts.damage(GMLib.round(105 * image_xscale));
			if (this.isDisposed())
				return;
		}
		super.handleCollisions();
	}
	
}
