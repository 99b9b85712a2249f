/*
 * Draws and moves a spinning hazard at depth 1 that fades in, turns with its speed and hurts the
 * player character while overlapping it. step advances the rotation and opacity that render uses
 * to layer the sprites tinted with c. handleCollisions calls CrazdScripts.damage(d) once for each
 * overlapping Obj_cha, and destroys the entity when it touches any Obj_spin_attack_destroy.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

/**
 * An offshoot of the regular spin attack
 */
public class Obj_spin_asylum_attack extends Entity implements Collider
{
	public int d;
	public int c;
	public int i;

	public Obj_spin_asylum_attack(double x, double y)
	{
		super(x, y, 1, false, true, false, null, "spr_spin_attack_mask");
	}

	protected Obj_spin_asylum_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		image_alpha = 0.0;
	}

	@Override
	public void step()
	{
		// Rotation per step follows speed: when both axes move it adds their mean, e.g. hspeed 3
		// and vspeed 5 add 4 degrees; an entity with both speeds at 0 does not turn.
		if (hspeed != 0 && vspeed != 0)
		{
			image_angle += (vspeed + hspeed) / 2;
		}
		if (hspeed != 0 && vspeed == 0)
		{
			image_angle += (hspeed);
		}
		if (hspeed == 0 && vspeed != 0)
		{
			image_angle += (vspeed);
		}
		// Starts at 0 from createEvent and gains 0.1 per step, so it fades in over about ten
		// steps.
		if (image_alpha < 1) image_alpha += 0.1;
	}

	Sprite s_r = Sprite.get("spr_spin_attack_rim");
	Sprite s_c = Sprite.get("spr_spin_attack_center");
	Sprite s_b = Sprite.get("spr_spin_attack_blank");
	
	@Override
	public void render() {
		double angle = image_angle;
		image_blend = c;
		GMLib.draw_sprite_ext(s_b, 0.0, x, y, 1.0, 1.0, angle, image_blend, image_alpha);
		GMLib.draw_sprite_ext(s_r, i, x, y, 1.0, 1.0, angle, image_blend, image_alpha);
		GMLib.draw_sprite_ext(s_r, i, x, y, 1.0, 1.0, angle+90.0, image_blend, image_alpha);
		GMLib.draw_sprite_ext(s_r, i, x, y, 1.0, 1.0, angle+180.0, image_blend, image_alpha);
		GMLib.draw_sprite_ext(s_r, i, x, y, 1.0, 1.0, angle+270.0, image_blend, image_alpha);
		GMLib.draw_sprite_ext(s_c, 0.0, x, y, 1.0, 1.0, angle, image_blend, image_alpha);
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(d);
			// Stop as soon as the entity is disposed, so nothing more runs on it in this pass.
			if (isDisposed()) return;
		}
		for (Obj_spin_attack_destroy other : getCollisions(Obj_spin_attack_destroy.class)) {
			destroy();
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
