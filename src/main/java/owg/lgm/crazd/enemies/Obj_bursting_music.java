/*
 * Music-note projectile that fades in and is destroyed on touching the player, leaving the room or
 * when alarm 0 fires. Creation picks a random angle, one of two frames, an animation speed, a
 * tint, and an outline colour from the tint's brightness. While DO stays true, each destruction
 * sprays ten sparks in the tint.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_bursting_music extends Entity implements Collider {
	public Obj_bursting_music(double x, double y) {
		super(x, y, 1215752191, false, true, false, "spr_burst_notes", "spr_cha_fire_mask");
	}
	
	protected Obj_bursting_music(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	/**
	 * Starts true; clearing it makes destroyEvent skip the sparks.
	 */
	boolean DO;
	/**
	 * Read on contact with the player; this class never assigns it, so it stays 0 unless other
	 * code sets it.
	 */
	public double dmg;
	int outlineColor;
	
	@Override
	public void createEvent() {
		image_alpha=0;
		image_angle=GMLib.floor(GMLib.random(360d));
		image_single(GMLib.choose(0,1));
		image_speed=0.25d+GMLib.choose(0.05,0.10,0.15);
		image_blend=CrazdScripts.randcol();
		// contrasting outline: white on dark colours, black on light ones
		if (GMLib.color_get_red(image_blend)+GMLib.color_get_green(image_blend)+GMLib.color_get_blue(image_blend)<384)
			outlineColor=-1;
		else
			outlineColor=GMLib.c_black;
		DO=true;
	}

	@Override
	public void destroyEvent() {
		if (DO)
			CrazdScripts.spark(x, y, 10, image_blend);
	}
	
	@Override
	public void step() {
		// From 0, alpha reaches 1 after four steps of 0.25.
		if (image_alpha<1)
			image_alpha+=0.25d;
	}
	
	@Override
	public void render() {
		// Four copies offset one pixel diagonally at alpha 0.25 form an outline behind the main
		// tinted draw.
		GMLib.draw_sprite_ext(sprite, image_index, x-1, y-1, image_xscale, image_yscale, image_angle, outlineColor, 0.25d);
		GMLib.draw_sprite_ext(sprite, image_index, x+1, y-1, image_xscale, image_yscale, image_angle, outlineColor, 0.25d);
		GMLib.draw_sprite_ext(sprite, image_index, x-1, y+1, image_xscale, image_yscale, image_angle, outlineColor, 0.25d);
		GMLib.draw_sprite_ext(sprite, image_index, x+1, y+1, image_xscale, image_yscale, image_angle, outlineColor, 0.25d);
		GMLib.draw_sprite_ext(sprite, image_index, x, y, image_xscale, image_yscale, image_angle, image_blend, image_alpha);
	}
	
	@Override
	public void outsideRoom() {
		destroy();
	}
	
	@Override
	public void alarmTriggered(int alarm) {
		switch (alarm) {
			case 0:
				destroy();
				break;
			
			default:
				super.alarmTriggered(alarm);
				break;
		}
	}
	
	@Override
	public void handleCollisions() {
		outer: {
			for (final Obj_cha b : getCollisions(Obj_cha.class))
			{
					// The note is destroyed right after dealing damage, so one note can hurt the
					// player only once.
					CrazdScripts.damage(dmg);
					destroy();
				if (isDisposed())
					break outer;
			}
			super.handleCollisions();
		}
	}
}
