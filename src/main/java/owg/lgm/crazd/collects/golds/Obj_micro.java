/*
 * Gold pickup tied to boss_hannah and get_micro. It is fully shown at creation if the boss is
 * already beaten, and removed at once if already collected. Otherwise step fades it in 0.1 per
 * step once boss_hannah turns true, while both angles keep spinning the gold shine layers drawn
 * under spr_micro. A touching Obj_cha destroys it only after alphtot reaches 1, and destroyEvent
 * then sets get_micro and spawns Obj_get_micro with a spark and sound.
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

public class Obj_micro extends Entity implements Collider
{
	public Obj_micro(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_micro", null);
	}
	protected Obj_micro(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String mask)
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
		
		if (CrazdGlobals.global.boss_hannah && !CrazdGlobals.global.get_micro)
		{
			alphtot = 1.0;
			visible = true;
		}
		if (CrazdGlobals.global.get_micro) destroy();
		
		start = CrazdGlobals.global.boss_hannah;
	}

	@Override
	public void destroyEvent()
	{
		if (CrazdGlobals.global.boss_hannah && !CrazdGlobals.global.get_micro)
		{
			// get_micro is set first, so any later destroyEvent or createEvent sees it and does
			// not award the item again.
			CrazdGlobals.global.get_micro = true;
			CrazdScripts.spark(x, y, 100, CrazdConstants.c_gold);
			GMLib.instance_create(x, y, Obj_get_micro.class);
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
	
		// start is false only when the boss was alive at creation, so a pickup created already
		// visible never runs this fade.
		if (!start && CrazdGlobals.global.boss_hannah && alphtot < 1.0)
			alphtot += 0.1;
	}
	
	Sprite spr_shine = Sprite.get("spr_shine");
	Sprite spr_micro = Sprite.get("spr_micro");
	
	@Override
	public void render()
	{
		GMLib.draw_sprite_ext(spr_shine, 3.0, x, y, 1.5, 1.5, -rot2, CrazdConstants.c_gold, (0.2 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 2.0, x, y, 1.6, 1.6, rot2, CrazdConstants.c_gold, (0.3 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 1.0, x, y, 1.7, 1.7, -rot, CrazdConstants.c_gold, (0.4 * alphtot));
		GMLib.draw_sprite_ext(spr_shine, 0.0, x, y, 1.8, 1.8, rot, CrazdConstants.c_gold, (0.5 * alphtot));

		GMLib.draw_sprite_ext(spr_micro, 0.0, x, y, 1.0, 1.0, 0.0, -1, 1.0 * alphtot);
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
