/*
 * The cheese boss: a steering chaser with six lives whose fight runs on alarms. Alarm 0 resumes
 * movement and schedules alarm 1, repeated volleys, and alarm 2, which stops the boss, fires a
 * larger volley and makes it open for 200 steps. Obj_cheese_bomb lowers life, raises time_hit and
 * starts alarm 3, a blink. When the blink ends, alarm 0 runs again. step steers toward the player,
 * turns it back to the centre near the edges, tints it, and swaps in Obj_cb_die once life drops
 * below 1.
 */
package owg.lgm.crazd.bosses.cheeseboss;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Trig;

public class Obj_cheese_boss extends Entity
{
	/**
	 * Hits taken so far; each one raises the turn rate, speed and volley strength, and bomb
	 * damage.
	 */
	public int time_hit;
	public int life;
	/**
	 * 0 while chasing and firing; 1 after alarm 2 stops the boss, until alarm 0 runs again.
	 */
	public int can_hit;
	boolean can_check;
	boolean can_move;
	public boolean can;
	int mycol;
	
	double mult ;
	double mult2 ;
	int count;
	public Obj_cheese_boss(double x, double y)
	{
		super(x, y, 1, false, true, false, "spr_cheese_boss", null);
	}
	protected Obj_cheese_boss(double x, double y, int depth, boolean persistent, 
			boolean image, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, image, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		CrazdScripts.bossName();
		GMLib.sound_play("snd_boss_start");
		CrazdGlobals.global.trackSet = 17;
		
		life = 6;
		time_hit = 0;
		can_hit = 0;
		mult   = 1;
		mult2   = 1;
		count = 0;
		can_move = true;
		can_check = true;
		can = true;
		image_alpha = 0;
		// The first alarm 0 fires after 15 steps of fade-in.
		alarm[0] = 15;
		mycol = CrazdConstants.c_cheese;
		image_blend = mycol;
	}

	@Override
	public void step()
	{
		// The frame index follows remaining life.
		image_single(life);
		if (image_alpha < 1)
		{
			image_alpha += 0.1;
		}
		// Obj_cb_die takes over the death effects and rewards.
		if (life < 1)
		{
			GMLib.instance_create(x, y, Obj_cb_die.class);
			CrazdGlobals.global.trackSet = 16;		
			destroy();
			
		}
		
		image_angle = getDirection();
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		
		double direction;
		double angleToPlayer;
		if (obj_cha.x > x) {
			direction = image_angle;
			angleToPlayer = GMLib.point_direction(x, y, obj_cha.x, obj_cha.y);
		} else {
			direction = GMLib.point_direction(0,0,-hspeed,vspeed);
			// With the player on the left, both angles are measured with x negated, and the
			// velocity is rebuilt below from negated sine and cosine terms.
			angleToPlayer = GMLib.point_direction(-x, y, -obj_cha.x, obj_cha.y);
		}
		
		if (can_hit == 0 && can_move)
		{
			// Turns by a fixed 4+level+time_hit degrees per step, so it can overshoot and wobble
			// around the target angle.
			if (direction < angleToPlayer)
			{
				direction += 4+CrazdGlobals.global.level+time_hit;
			}
			if (direction > angleToPlayer)
			{
				direction -= 4+CrazdGlobals.global.level+time_hit;
			}
		}
		
		if (obj_cha.x > x) {
			setDirection(direction);
		} else {
			double speed = getSpeed();
			hspeed = -speed*Trig.cos(direction);
			vspeed = -speed*Trig.sin(direction);
		}
		if (!can_check && GMLib.point_distance(x, y, 320, 240) < 65)
		{
			can_check = true;
		}
		boolean yes = false;
		if (can_check)
		{
			// The bounds form a 48-pixel margin inside a 640 by 480 area centred on (320,240).
			if (x < 48 || y < 48 || y > 432 || x > 592)
			{
				yes = true;
			}
		}
		if (can_move && yes)
		{
			can_check = false;
			// Edge detection stays off for round(95-speed*5) steps, for example 70 steps at speed
			// 5, or until the boss comes within 65 pixels of the centre.
			alarm[4] = GMLib.round(95 - getSpeed()*5);
			can_move = false;
			setDirection(GMLib.point_direction(x, y, 320, 240));
		}
		// Steering returns only once checking is back on and the boss is clear of the margin.
		if (can_check && !yes && !can_move)
		{
			can_move = true;
		}
		if (can_hit == 0) {
			mycol = CrazdConstants.c_cheese;
		} else {
			mycol = 0xFF0000FF;
		}
		if ( image_blend != mycol )
		{
			// Blends 10% per step toward the target colour instead of switching at once.
			image_blend = GMLib.merge_color(image_blend, mycol, 0.1);
		}
	}

	@Override
	public void alarmTriggered(int id)
	{
		switch (id)
		{
		case 0:
			can_hit = 0;
			can = true;
			// Speed rises with difficulty level and hits taken.
			setSpeed((CrazdGlobals.global.level / 1.5 + time_hit / 2) + 3);
			if (CrazdGlobals.global.level == 2)		{mult = 0.8 - (time_hit/125); }
			if (CrazdGlobals.global.level == 1)		{mult = 0.9 - (time_hit/145); }
			if (CrazdGlobals.global.level == 0)		{mult = 1;}
			
			// At level 0, mult is 1 and mult2 is 0.8, so the first volley comes after 65 steps and
			// the stop after round(350*0.8) = 280 steps.
			alarm[1] = GMLib.round(65*mult);
			
			if (CrazdGlobals.global.level == 2)		{mult2 = 1 + (time_hit/125); }
			if (CrazdGlobals.global.level == 1)		{mult2 = 0.9 + (time_hit/145); }
			if (CrazdGlobals.global.level == 0)		{mult2 = 0.8;}
			
			alarm[2] = GMLib.round(350*mult2);
			break;
		case 1:
			
			if (CrazdGlobals.global.level == 2)		{mult2 = 1 + (time_hit/125); }
			if (CrazdGlobals.global.level == 1)		{mult2 = 0.9 + (time_hit/145); }
			if (CrazdGlobals.global.level == 0)		{mult2 = 0.8;}
			
			// Alarm 1 keeps rescheduling itself, but it fires only while can_hit is 0. At level 0
			// that is floor(8*0.8) = 6 as the third argument, every 76 steps.
			if (can_hit == 0)
			{
				GMLib.sound_play("snd_shoot3");
				CrazdScripts.o_cheese(x, y, GMLib.floor(8*mult2), time_hit / 3 + CrazdGlobals.global.level + 2, 0);
			}
			alarm[1] = GMLib.round(95*mult2);
			break;
		case 2:
			
			hspeed = 0;
			vspeed = 0;
			// Zeroing the speed parks the boss, and the final argument 1 marks this volley apart
			// from alarm 1's.
			can_hit = 1;
			
			if (CrazdGlobals.global.level == 2)		{mult2 = 1 + (time_hit/125); }
			if (CrazdGlobals.global.level == 1)		{mult2 = 0.9 + (time_hit/145); }
			if (CrazdGlobals.global.level == 0)		{mult2 = 0.8;}
			
			GMLib.sound_play("snd_shoot3");
			CrazdScripts.o_cheese(x, y, GMLib.floor(9*mult2), time_hit / 4 + CrazdGlobals.global.level + 3, 1);
			alarm[0] = 200;
			break;
		case 3:
			// blink while recovering from a hit
			count++;
			boolean hav = false;
			if (visible && !hav)
			{
				hav = true;
				visible = false;
			}
			if (!visible && !hav)
			{
				hav = true;
				visible = true;
			}
			// Fifteen toggles three steps apart blink for about 45 steps, then the boss becomes
			// visible and alarm 0 resumes the fight 15 steps later.
			if (count < 15)
			{
				alarm[3] = 3;
			}
			else
			{
				visible = true;
				count = 0;
				alarm[0] = 15;
			}
			break;
		case 4:
			// Turns edge checking back on when the timer set in step runs out.
			can_check = true;
			break;
		default:
			super.alarmTriggered(id);
		}
	}
}
