/*
 * Gold pickup gated by slot 2 of CrazdGlobals.global.vars. While that slot is 0 the pickup draws
 * at full alpha, and a touching Obj_cha destroys it; destroyEvent then sets the slot to 1 and
 * spawns Obj_get_chillypepper with a gold spark and a sound. When the slot is already 1,
 * createEvent destroys it at once, and the guarded destroyEvent awards nothing a second time. step
 * advances two angles that render uses to spin four gold shine layers behind the ice sprite.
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

public class Obj_chillypepper extends Entity implements Collider
{
	public Obj_chillypepper(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_ice", null);
	}
	protected Obj_chillypepper(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String mask)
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
		
		if (CrazdGlobals.global.vars[2]==0)
		{
			alphtot = 1.0;
			visible = true;
		}
		if (CrazdGlobals.global.vars[2]==1) destroy();
	}

	@Override
	public void destroyEvent()
	{
		if (CrazdGlobals.global.vars[2]==0)
		{
			CrazdGlobals.global.vars[2] = 1;
			CrazdScripts.spark(x, y, 100, CrazdConstants.c_gold);
			GMLib.instance_create(x, y, Obj_get_chillypepper.class);
			GMLib.sound_play("snd_get_power");
		}
	}

	@Override
	public void step()
	{
		// rot runs 0, 6, … 354, 360, then wraps to 6, so it makes one turn per 60 steps; rot2
		// starts at 180 and gains 3, one turn per 120 steps.
		if (rot < 360.0) rot+=6;
		else rot = rot-360+6;
		if (rot2 < 360.0) rot2+=3;
		else rot2 = rot2-360+3;
	}
	
	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_ice = Sprite.get("spr_ice");
	
	@Override
	public void render()
	{
		GMLib.draw_sprite_ext(spr_shine, 3.0, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, (0.2 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 2.0, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, (0.3 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 1.0, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, (0.4 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 0.0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, (0.5 * alphtot));

		GMLib.draw_sprite_ext(spr_ice, 0.0, x, y, 1.0, 1.0, 0.0, -1, 1.0 * alphtot);
	}

	@Override
	public void handleCollisions()
	{
		for(Obj_cha other : getCollisions(Obj_cha.class))
		{
			if (alphtot >= 1)
			{
				destroy();
			}
			if (isDisposed()) return;
		}
		
		super.handleCollisions();
	}
	
}
