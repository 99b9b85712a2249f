/*
 * Obj_spin_attack_burst spawns this spinner. It fades in from transparent, rotates by its current
 * speed each step, and draws at depth 0 tinted by c, with rim frame i. It damages each overlapping
 * Obj_cha by d and destroys itself on meeting an Obj_spin_attack_destroy. The burst sets d,
 * vspeed, hspeed, c and i right after creating it.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_spin_attack extends Entity implements Collider
{
	public Obj_spin_attack(double x, double y)
	{
		super(x, y, 0, false, true, false, null, "spr_spin_attack_mask");
	}

	protected Obj_spin_attack(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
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
		if (image_alpha < 1) image_alpha += 0.1;
	}

	Sprite s_r = Sprite.get("spr_spin_attack_rim");
	Sprite s_c = Sprite.get("spr_spin_attack_center");
	Sprite s_b = Sprite.get("spr_spin_attack_blank");
	/**
	 * These start at 0 and are read only in render and handleCollisions, so they can be set after
	 * creation.
	 */
	public int d;
	public int i;
	public int c;
	
	@Override
	public void render() {
		double angle = image_angle;
		image_blend = c;
		// Layer order matters: the blank base goes first, then four rim copies at 90-degree steps,
		// then the centre on top.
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
			if (isDisposed()) return;
		}
		for (Obj_spin_attack_destroy other : getCollisions(Obj_spin_attack_destroy.class)) {
			destroy();
			if (isDisposed()) return;
		}
		super.handleCollisions();
	}
}
