/*
 * The hittable rock, thrown at the end of each boss countdown. It falls from above on the far side
 * from the player with random speed and drift. Once the player touches it, it becomes cold and
 * homes on the boss each step, where the boss's handleCollisions takes it as a hit. A wall contact
 * while not fading starts a fade-out and an o_music call. After alarm 0, its tint drifts toward
 * red each step.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;

public class Obj_hit_rock extends Entity implements Collider 
{
	boolean cold; // whether the player has touched me yet
	/**
	 * Once set, alpha drops .075 per step and the rock is destroyed at zero; the boss also sets it
	 * when hit.
	 */
	boolean fade;
	int img;
	int img2;
	boolean change;
	int img_b;
	int col;
	double img_a;
	
	double rot;

	public Obj_hit_rock(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_rocks", null);
	}

	protected Obj_hit_rock(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x,y,depth,persistent,visible,solid,sprite,mask);
	}
	
	@Override
	public void createEvent()
	{
		rot = GMLib.choose(0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330);
		img = GMLib.choose(0, 1, 2, 3);
		vspeed = GMLib.choose(8, 10, 12, 14, 16);
		hspeed = GMLib.choose(0.1, -0.1, 0.5, -0.5, 1, -1);
		cold = false;
		img_b = -1;
		change = false;

		// The red tint starts after 5 + 5*time_hit frames, e.g. 10 at time_hit 1.
		alarm[0] = (5 + (GMLib.instance(Obj_hannah.class).time_hit * 5));

		// Start on the opposite side of the room from the player
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// Mirrors the player about x=320 at half the distance: a player at 500 gives 320 - 90 =
		// 230, and a player at 100 gives 320 + 110 = 430.
		if(obj_cha.x >= 640 / 2) 
		{
			double fart1 = obj_cha.x - 640 / 2;
			fart1 = fart1 / 2;
			
			double fart2 = 640 / 2 - fart1;
			x = fart2;
		}
		if(obj_cha.x < 640 / 2) 
		{
			double fart1 = 640 / 2 - obj_cha.x;
			fart1 = fart1 / 2;
			double fart2 = 640 / 2 + fart1;
			x = fart2;
		}
			y = -160;
		
		// Pans the shot by the offset from the centre divided by 400, clamped to -1..1;
		// Obj_hannah.dispose resets the pan to 0.
		if(GMLib.instance_exists(Obj_hannah.class))GMLib.sound_pan("snd_shoot3", Clamp.clamp((x - 640 / 2) / 400, -1, 1));
		GMLib.sound_play("snd_shoot3");
		fade = false;
		img_a = 1;
		img2 = 0;
	}

	@Override
	public void step()
	{
		img += (.2 + GMLib.random(.075));
		vspeed += GMLib.choose(.100, .075, .05);
		if (cold)
		{
			Obj_hannah obj_hannah = GMLib.instance(Obj_hannah.class);
			if (obj_hannah!=null)
			{
				// This resets direction and speed each step, overriding the fall and the drift.
				setDirSp(GMLib.point_direction(x, y, obj_hannah.x, obj_hannah.y), GMLib.choose(12, 14));
			}
		}
		// Colors!
		if (change) img_b = GMLib.merge_color(img_b, GMLib.c_red, .25);

		// Drift speeds up in whichever direction it started.
		if (hspeed > 0) hspeed += GMLib.choose(.05, .1, .125);
		if (hspeed < 0) hspeed -= GMLib.choose(.05, .1, .125);

		// Spin per step is 3 plus half the floored speed terms, e.g. vspeed 12 and hspeed 1 give 3
		// + (2+0)/2 = 4 degrees.
		rot += (3.00 + (GMLib.floor(vspeed / 6) + GMLib.floor(hspeed / 2)) / 2.0);

		if (fade)
		{
			if (img_a > 0) img_a -= .075;
			if (img_a <= 0) destroy();
		}

	}
	
	Sprite spr_rock_flame = Sprite.get("spr_rock_flame");
	Sprite spr_rocks =Sprite.get("spr_rocks");

	@Override
	public void render()
	{
		GMLib.draw_sprite_ext(spr_rock_flame, img, x, y, 1.25, 1, getDirection(), -1, img_a);
		GMLib.draw_sprite_ext(spr_rocks, img2, x, y, 1, 1, rot, img_b, img_a);
	}

	@Override
	public void alarmTriggered(int alarmIndex) 
	{
		switch (alarmIndex) 
		{
		case 0:
			change = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}
	
	@Override
	public void handleCollisions() 
	{
		for(Obj_cha other:getCollisions(Obj_cha.class))
		{
			cold = true;
			if(isDisposed()) return;
		}
		for(Obj_boss_wall other:getCollisions(Obj_boss_wall.class))
		{
			// fade is set at once, so only the first wall contact triggers o_music.
			if(img2 == 0 && !fade) 
			{
				fade = true;
				Obj_hannah obj_hannah = GMLib.instance(Obj_hannah.class);
				if(obj_hannah != null)CrazdScripts.o_music(x, y, obj_hannah.time_hit + 15, obj_hannah.time_hit + 4.75);
			}
			if (isDisposed())return;
		}
		super.handleCollisions();
	}
}
