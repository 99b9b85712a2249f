/*
 * Runs the boss fight as a loop driven by alarm 1: each tick throws a rock, and on up to three
 * random ticks also a firecracker and on one an o_music call, until rc reaches targetRC(). Then a
 * single Obj_hit_rock is thrown and a hit window opens (can_hit 1), which alarm 2 closes. A
 * touched hit rock that reaches her in handleCollisions costs a life and raises time_hit, and
 * alarm 0 blinks her before the loop restarts. At zero life, Obj_hannah_splode takes over. A
 * missed window sets failed_hit, which shortens the next countdown.
 */
package owg.lgm.crazd.bosses.hannah;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.gl.BMFontRenderer;

public class Obj_hannah extends Entity implements Collider 
{

	/**
	 * Starts at 0 to 2 depending on level and moad, and rises by one per hit; it shortens the
	 * alarm 1 and alarm 2 delays and lengthens targetRC().
	 */
	public int time_hit;
	int life;
	int dir;
	int count;
	int count17;

	/**
	 * Ticks of alarm 1 in the current countdown; render shows targetRC() - rc.
	 */
	int rc;
	double make;
	int space1;
	int space2;
	int space3;
	int space4;

	/**
	 * 0 while attacking, 1 while the hit window is open, 2 after a hit; step picks the sprite from
	 * it.
	 */
	int can_hit;
	boolean failed_hit;
	int ax;
	int ay;

	public Obj_hannah(double x, double y) 
	{
		super(x, y, 0, false, true, false, "spr_hannah", null);
	}

	protected Obj_hannah(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) 
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() 
	{
		// Show the boss name
		CrazdScripts.bossName();
		// Fanfare
		GMLib.sound_play("snd_boss_start");

		// Life and hit count depend on the difficulty level
		if (!CrazdGlobals.global.moad) 
		{
			if (CrazdGlobals.global.level == 2) 
			{
				life = 3;
				time_hit = 1;
			}
			if (CrazdGlobals.global.level == 1) 
			{
				life = 2;
				time_hit = 2;
			}
			if (CrazdGlobals.global.level == 0) 
			{
				life = 2;
				time_hit = 1;
			}
		}
		if (CrazdGlobals.global.moad) 
		{
			if (CrazdGlobals.global.level == 2) 
			{
				life = 3;
				time_hit = 0;
			}
			if (CrazdGlobals.global.level == 1) 
			{
				life = 2;
				time_hit = 1;
			}
			if (CrazdGlobals.global.level == 0) 
			{
				life = 2;
				time_hit = 0;
			}
		}

		make = ystart;
		dir = 1;
		count = 0;
		count17 = 0;
		rc = 0;
		space1 = 0;
		space2 = 0;
		space3 = 0;
		image_alpha = 0;

		image_speed = .385;
		CrazdGlobals.global.trackSet = 13;
		can_hit = 0;
		failed_hit = false;

		// Alarm 1 drives the countdown, and its first tick comes 45 frames after spawning.
		path_start(CrazdPaths.pth_float, .25, 1, false);
		alarm[1] = 45;
	}

	@Override
	public void dispose() 
	{
		super.dispose();
		GMLib.sound_pan("snd_shoot3",0);
		GMLib.sound_pan("snd_explode",0);
	}
	
	Sprite spr_hannah= Sprite.get("spr_hannah");
	Sprite spr_hannah_wait= Sprite.get("spr_hannah_wait");
	Sprite spr_hannah_hurt= Sprite.get("spr_hannah_hurt");
	
	@Override
	public void step() 
	{
		if (can_hit == 0) 
		{
			sprite = spr_hannah;
			image_speed = (GMLib.choose(.385, .399, .35));
		}
		
		if (can_hit == 1) 
		{
			sprite = spr_hannah_wait;
			image_speed = .125;
		}
		if (can_hit == 2) 
		{
			sprite = spr_hannah_hurt;
			image_speed = 0;
		}
		if (image_alpha < 1) image_alpha += .1;

		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// Turns toward the player in quarter steps, so a full flip from 1 to -1 takes 8 frames.
		if (obj_cha.x >= x && image_xscale < 1) image_xscale += .25;
		if (obj_cha.x < x && image_xscale > -1) image_xscale -= .25;

	}

	BMFontRenderer fnt_menu_big = Fonts.get("fnt_menu_big"); 
	
	@Override
	public void render() 
	{
		GMLib.draw_sprite_ext(sprite, image_index, x, y, image_xscale, image_yscale, image_angle, image_blend, image_alpha);

		GMLib.draw_set_font(fnt_menu_big);
		GMLib.draw_set_alpha(.25 + GMLib.random(.5));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_color(GMLib.c_black);

		// The count moves to a random point in the 640x480 area on the first frame and then once
		// every 16 frames, since count17 runs 1..16 between resets.
		if(count17==0 || count17==16) {
			count17=0;
			ax=GMLib.floor(GMLib.random(640.0));
			ay=GMLib.floor(GMLib.random(480.0));
			}
			count17++;
			GMLib.draw_text(ax, ay, String.valueOf(targetRC() - rc));
	}

	/**
	 * Countdown length is 14 + 2*time_hit, e.g. 16 at time_hit 1; after a missed window it is only
	 * 2 + time_hit, e.g. 3.
	 */
	protected int targetRC() 
	{
		if (failed_hit) return (2 + time_hit);
		return (14 + (time_hit * 2));
	}

	@Override
	public void alarmTriggered(int alarmIndex) 
	{
		switch (alarmIndex) 
		{
		case 0:
			// Alarm 0 reschedules itself every 3 frames, flipping visibility, until count passes
			// 15; she then reappears, floats again and restarts the countdown in 30 frames.
			count++;
			// hav stops the second if from undoing the flip the first one just made.
			boolean hav = false;
			// BLINK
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
			if (count <= 15) 
			{
				alarm[0] = 3;
			}
			if (count > 15) 
			{
				visible = true;
				count = 0;
				if (can_hit == 1) failed_hit = true;
				can_hit = 0;
				path_start(CrazdPaths.pth_float, .25, 1, false);
				alarm[1] = 30;
			}
			break;
		case 1: // 1==Alarm[1]
			rc++;
			// On the first tick, four ticks are drawn from 0..targetRC()-1. A draw of 0 never
			// fires, since rc is already 1, and equal draws give only one firecracker.
			if (rc == 1) 
			{
				space1 = GMLib.floor(GMLib.random(targetRC()));
				space2 = GMLib.floor(GMLib.random(targetRC()));
				space3 = GMLib.floor(GMLib.random(targetRC()));
				space4 = GMLib.floor(GMLib.random(targetRC()));
			}

			if (rc < targetRC()) 
			{
				if (rc == space1 || rc == space2 || rc == space3) 
				{
					GMLib.instance_create(x, y, Obj_firecracker.class);
				}
				
				if(rc==space4) CrazdScripts.o_music(x,y,time_hit + 25,8.75);

				GMLib.instance_create(x, y, Obj_rock.class);

				// Volley delay is 65 - 4*time_hit frames, e.g. 61 at time_hit 1.
				if (life != 4) 
				{
					alarm[1] = 65 - (time_hit * 4);
				}
				else
				{
					alarm[1] = 70;
				}
			}

			else 
			{
				// Countdown done: throw the single hittable rock and allow 180 - 20*time_hit
				// frames (160 at time_hit 1) before alarm 2 ends the window.
				rc = 0;
				if (can_hit == 1) failed_hit = true;
				can_hit = 1;
				GMLib.instance_create(x, y, Obj_hit_rock.class);
				alarm[2] = 180 - (time_hit * 20);
			}

			// At 3 life she keeps one pillar beam alive; at 1 life a second is added while exactly
			// one exists.
			if (life == 3 && !GMLib.instance_exists(Obj_pillar_beam.class)) 
			{
				GMLib.instance_create(0, 0, Obj_pillar_beam.class);
			}

			if (life == 1 && GMLib.instance_number(Obj_pillar_beam.class) == 1) 
			{
				GMLib.instance_create(0, 0, Obj_pillar_beam.class);
			}
			break;
		case 2: // 2 = Alarm[2]
			// The window closed with no hit, so it counts as a miss, and the short countdown
			// restarts in 15 frames.
			if (can_hit == 1) 
			{
				if (can_hit == 1) failed_hit = true;
				can_hit = 0;
				rc = 0;
				alarm[1] = 15;
			}
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}
	
	@Override
	public void handleCollisions() 
	{
		for(Obj_hit_rock other:getCollisions(Obj_hit_rock.class))
		{
			// Only a rock the player has touched and that is not yet fading counts; setting fade
			// stops the same rock from scoring twice.
			if (other.cold && !other.fade) 
			{
				CrazdScripts.shake(15);
				GMLib.sound_play("snd_boss_hit");
				other.fade = true;
				// Stops floating while hurt; alarm 0 restarts the path once blinking ends.
				path_end();
				time_hit++;
				life--;
				can_hit = 2;
				failed_hit = false;
				dir = 1;
				count = 0;
				// make sure you still have life before you splode
				if (life != 0) 
				{
					alarm[0] = 3;
				}
				else
				{
					// Obj_hannah_splode's createEvent destroys this boss, which is why the loop
					// checks isDisposed right after.
					GMLib.instance_create(x, y, Obj_hannah_splode.class);
				}
			}
			if(isDisposed()) return;
		}
		super.handleCollisions();
	}
}
