/*
 * Gold pickup driven by two slots of CrazdGlobals.global.vars: slot 10 equal to 1 makes it
 * available, and slot 1 equal to 1 marks it collected. createEvent shows it at full alpha when
 * available and uncollected, and destroys it when already collected. start records whether slot 10
 * was positive at creation; when it was not, step fades the pickup in after slot 10 becomes 1.
 * Obj_cha contact at full alpha destroys it, and destroyEvent sets slot 1 and spawns
 * Obj_get_jalapeno.
 */
package owg.lgm.crazd.collects.golds;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_jalapeno extends Entity implements Collider
{
	public Obj_jalapeno(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_fire", null);
	}
	protected Obj_jalapeno(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String mask)
	{
		super(x, y, depth, persistent, visible, solid, spr, mask);
	}

	double rot, rot2;
	double alphtot;
	boolean start;

	@Override
	public void createEvent()
	{
		rot = 0.0;
		rot2 = 180.0;
		alphtot = 0.0;
		
		if (CrazdGlobals.global.vars[10]==1 && CrazdGlobals.global.vars[1]==0)
		{
			alphtot = 1.0;
			visible = true;
		}
		if (CrazdGlobals.global.vars[1]==1) destroy();

		start = CrazdGlobals.global.vars[10]>0;
	}

	@Override
	public void destroyEvent()
	{
		// Slot 1 is checked here again, so the destroy issued by createEvent for an already
		// collected item grants nothing.
		if (CrazdGlobals.global.vars[10]==1 && CrazdGlobals.global.vars[1]==0)
		{
			CrazdGlobals.global.vars[1] = 1;
			CrazdScripts.spark(x, y, 100, CrazdConstants.c_gold);
			GMLib.instance_create(x, y, Obj_get_jalapeno.class);
			GMLib.sound_play("snd_get_power");
		}
	}

	@Override
	public void step()
	{
		if (rot < 360.0) rot+=6;
		else rot = rot-360+6;
		if (rot2 < 360.0) rot2+=3;
		else rot2 = rot2-360+3;
		
		if (!start && CrazdGlobals.global.vars[10]==1 && alphtot < 1.0)
			alphtot += 0.1;
	}
	
	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_fire = Sprite.get("spr_fire");
	
	@Override
	public void render()
	{
		// The shine layers use subimages 3 down to 0, scales 1.5 to 1.8, and spins that alternate
		// direction, with gold tint and alpha 0.2 to 0.5 times alphtot; at alphtot 0 every layer
		// is drawn fully transparent.
		GMLib.draw_sprite_ext(spr_shine, 3.0, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, (0.2 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 2.0, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, (0.3 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 1.0, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, (0.4 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 0.0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, (0.5 * alphtot));

		GMLib.draw_sprite_ext(spr_fire, 0.0, x, y, 1.0, 1.0, 0.0, -1, 1.0 * alphtot);
	}

	@Override
	public void handleCollisions()
	{
		for(Obj_cha other : getCollisions(Obj_cha.class))
		{
			// An alphtot below 1 means the item is still hidden or fading, so contact is ignored
			// until the fade completes.
			if (alphtot >= 1)
			{
				destroy();
			}
			if (isDisposed()) return;
		}
		
		super.handleCollisions();
	}

}
