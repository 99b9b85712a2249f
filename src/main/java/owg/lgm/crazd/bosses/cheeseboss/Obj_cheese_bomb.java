/*
 * A cheese bomb fired by the boss that fades in and spins at its own speed. Touching the player
 * while kind is false deals damage and bursts into stars. When kind is true, the first touch sends
 * the bomb flying at the boss instead, and striking the boss with hit set costs it one life and
 * starts its blink alarm.
 */
package owg.lgm.crazd.bosses.cheeseboss;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_cheese_bomb extends Entity implements Collider
{
	/**
	 * Cleared at the start of every step.
	 */
	public boolean kind;
	/**
	 * Set once the bomb has been sent back toward the boss; only then does touching the boss hurt
	 * it.
	 */
	boolean hit;
	public Obj_cheese_bomb(double x, double y)
	{
		super(x, y, 2, false, true, false, "spr_cheese_bombs", null);
	}
	protected Obj_cheese_bomb(double x, double y, int depth, boolean persistent, 
			boolean image, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, image, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		kind = false;
		image_alpha = 0;
		hit = false;
		// One of five start angles; 0 and 360 give the same orientation.
		image_angle = GMLib.choose(0,90,180,270,360);
	}

	@Override
	public void step()
	{
		kind = false;
		if (image_alpha < 1)
		{
			image_alpha += 0.2;
		}
		if (image_alpha > 1)
		{
			image_alpha = 1;
		}
		// Spins faster as the bomb moves faster.
		image_angle += getSpeed();
		if (image_angle>360) image_angle-=360;
	}

	@Override
	public void handleCollisions()
	{
		for (Obj_cha other : getCollisions(Obj_cha.class))
		{
			Obj_cheese_boss obj_cheese_boss = GMLib.instance(Obj_cheese_boss.class);
			if (!kind)
			{
				// Damage grows by 5 with each hit the boss has taken; for example, after two hits
				// it is 35+2*5 = 45.
				CrazdScripts.damage(35+obj_cheese_boss.time_hit*5);
				for (int i = 0; i < 5; i++)
				{
					int auf = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					Obj_magic_star star = (Obj_magic_star)GMLib.instance_create(x+auf, y+auf2, Obj_magic_star.class);
					star.image_blend=CrazdConstants.c_cheese;
				}
				destroy();
			}

			if (kind && !hit)
			{
				hit = true;
				for (int i = 0; i < 10; i++)
				{
					int auf = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					Obj_magic_star star = (Obj_magic_star)GMLib.instance_create(x+auf, y+auf2, Obj_magic_star.class);
					star.image_blend=CrazdConstants.c_cheese;
				}
				// Aims from the bomb at the boss's current position at speed 20.
				double direction = GMLib.point_direction(x, y, obj_cheese_boss.x, obj_cheese_boss.y);
				int speed = 20;
				setDirSp(direction, speed);
			}
			if (isDisposed())
			{
				return;
			}
		}

		for (Obj_cheese_boss other : getCollisions(Obj_cheese_boss.class))
		{
			if (hit)
			{
				other.life--;
				// Pushes the boss's alarm 0 out of reach, so only alarm 3, the blink, can resume
				// the fight.
				other.alarm[0]=Integer.MAX_VALUE;
				other.alarm[3]=3;
				other.time_hit++;
				for (int i = 0; i < 15; i++)
				{
					int auf = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					int auf2 = GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
					Obj_magic_star star = (Obj_magic_star)GMLib.instance_create(x+auf, y+auf2, Obj_magic_star.class);
					star.image_blend=CrazdConstants.c_cheese;
				}

				GMLib.sound_play("snd_boss_hit");

				// One bomb can remove only one life, since it is destroyed right after the hit.
				destroy();
			}
			if (isDisposed())
			{
				return;
			}
		}
		super.handleCollisions();
	}


}
