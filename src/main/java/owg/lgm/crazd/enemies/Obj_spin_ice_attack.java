/*
 * A spinning disc hazard. It fades in and turns according to its own velocity. It draws as a
 * tinted stack of sprites, hurts the player on contact and is removed when it touches an
 * Obj_spin_attack_destroy. Nothing in this class assigns d, c or i, so they stay 0 unless
 * something outside sets them after creation.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_spin_ice_attack extends Entity implements Collider {
	
	// Properties ========================================
	public int d; // damage dealt on contact
	public int c; // blend colour
	public int i; // rim frame

	// Constructors ======================================
	public Obj_spin_ice_attack(double x, double y) {
		super(x, y, 1, false, true, false, null, "spr_spin_attack_mask");
	}

	protected Obj_spin_ice_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_alpha=0;
	}

	@Override
	public void step() {
		// Spin follows velocity: with hspeed 4 and vspeed 2 the angle grows by 3 per step, and
		// with both at zero the disc stops turning.
		if (hspeed!=0 && vspeed!=0)image_angle+=(vspeed+hspeed)/2;
		if (hspeed!=0 && vspeed==0)image_angle+=hspeed;
		if (hspeed==0 && vspeed!=0)image_angle+=vspeed;
		// Alpha starts at 0 from createEvent and climbs by .1 per step, so the disc is fully
		// visible after about ten steps.
		if (image_alpha<1)image_alpha+=.1;
	}

	Sprite s_r = Sprite.get("spr_spin_attack_rim");
	Sprite s_c = Sprite.get("spr_spin_attack_center");
	Sprite s_b = Sprite.get("spr_spin_attack_blank");

	@Override
	public void render() {
		final double angle = image_angle;
		// c overwrites the blend on every frame, so a blend set anywhere else does not last.
		image_blend = c;
		
		GMLib.draw_sprite_ext(s_b,0,x,y,1,1,angle,image_blend,image_alpha);
		// Edge ====
		GMLib.draw_sprite_ext(s_r,i,x,y,1,1,angle,image_blend,image_alpha);
		// The rim frame is drawn four times at 90-degree offsets to form a full edge, and the
		// centre is drawn last so it sits on top.
		GMLib.draw_sprite_ext(s_r,i,x,y,1,1,angle+90,image_blend,image_alpha);
		GMLib.draw_sprite_ext(s_r,i,x,y,1,1,angle+180,image_blend,image_alpha);
		GMLib.draw_sprite_ext(s_r,i,x,y,1,1,angle+270,image_blend,image_alpha);
		GMLib.draw_sprite_ext(s_c,0,x,y,1,1,angle,image_blend,image_alpha);
	}

	@Override
	public void handleCollisions() {
		// Each overlapping player takes d damage, and the disposed check ends processing once this
		// entity has been removed.
		for (var other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(d);
			
			if (isDisposed())
				return;
		}
		
		for (var other : getCollisions(Obj_spin_attack_destroy.class)) {
			destroy();
			
			if (isDisposed())
				return;
		}
		
		super.handleCollisions();
	}
}
