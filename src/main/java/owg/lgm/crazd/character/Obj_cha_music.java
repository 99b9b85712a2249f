/*
 * A coloured music note that orbits the player (Obj_cha) and takes hits from enemies until its
 * life runs out. createEvent rolls its colour, frame, tilt and starting life. step spirals it out
 * to radius 32 around the player and rocks its tilt, and it drains life while a boss wall has set
 * equal to 1. handleCollisions kills or pushes touched enemies and bosses, and each contact costs
 * life. The note is destroyed in step once life is below 1, or when alarm 0 fires, and
 * destroyEvent then bursts five stars in its colour.
 */
package owg.lgm.crazd.character;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.inspector.Obj_inspector;
import owg.lgm.crazd.bosses.jhabibi.Obj_kingsley;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.theghost.Obj_theghost;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.enemies.Obj_enemy1;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy4;
import owg.lgm.crazd.enemies.Obj_enemy5;
import owg.lgm.crazd.enemies.Obj_enemy6;
import owg.lgm.crazd.enemies.Obj_enemy7;
import owg.lgm.crazd.enemies.Obj_enemy8;
import owg.lgm.crazd.enemies.Obj_enemy9;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.enemies.Obj_pyimp;
import owg.lgm.crazd.enemies.Obj_rex_sr;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_crush;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy1;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy2;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy4;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy5;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy6;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_ice_enem;

public class Obj_cha_music extends Entity implements Collider {

	/**
	 * col is a random RGB tint shared by the sprite and the burst stars; img is frame 0 or 1; rot
	 * is the tilt in degrees; dir 1 swings rot up and dir 2 swings it down; leg is the orbit
	 * radius.
	 */
	int col, img, rot, dir, leg;
	/**
	 * life is a double because bosses and the boss wall take fractional amounts; direct is the
	 * orbit angle in degrees.
	 */
	double life, direct;
	
	public Obj_cha_music(double x, double y) {
		super(x, y, 0, true, true, false, "spr_music", null);
	}

	@Override
	public void createEvent() {
		col = GMLib.make_color_rgb((int) GMLib.random(255), (int) GMLib.random(255), (int) GMLib.random(255));
		img = GMLib.choose(0, 1);
		rot = GMLib.choose(-20, -15, -10, -5, 0, 5, 10, 15, 20);
		dir = GMLib.choose(1, 2);
		leg = 0;
		// r below 9 gives life 1, 9 up to 12 gives 2, and 12 or more gives 3, so with an even
		// spread about 9 in 14 notes start at 1.
		double r = GMLib.random(14);
		if (r < 9) {
			life = 1;
		} else {
			if (r < 12) {
				life = 2;
			} else {
				life = 3;
			}
		}
		// When global flag 9 is set, 2, 3 or 4 life is added, weighted 5:4:3, so a base of 1
		// becomes 3 to 5.
		if (CrazdGlobals.global.vars[9] == 1) {
			life = life + GMLib.choose(2, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4);
		}
		// In stage (39,25) alarm 0 is cut by 50 from its current value, and one time in three life
		// drops by 1, so a life-1 note can start at 0 and be destroyed on its first step.
		if (CrazdGlobals.global.stage_x == 39 && CrazdGlobals.global.stage_y == 25) {
			alarm[0] = alarm[0] - 50;
			life = life - GMLib.choose(0, 0, 1);
		}
	}

	@Override
	public void destroyEvent() {
		GMLib.sound_play("snd_break");
		// Five stars land at x offsets from -6 to 6 and y offsets from -6 to 15, each tinted with
		// col.
		for (int i = 0; i < 5; i++) {
			int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
			int bal = GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
			Obj_magic_star at = (Obj_magic_star) GMLib.instance_create(x + auf, y + bal, Obj_magic_star.class);
			at.image_blend = col;
		}
	}

	@Override
	public void step() {
		// There is no return after destroy(), so the rest of this step still runs.
		if (life < 1) {
			destroy();
		}
		// The circle is split by the note count, e.g. 2 notes advance 90 degrees per step; the
		// guard keeps the count from being zero.
		if (GMLib.instance_exists(Obj_cha_music.class)) {
			direct = direct + (180.0 / GMLib.instance_number(Obj_cha_music.class));
		}
		// Reset to 0, not wrapped, so overshoot is dropped: 300 plus 90 gives 0, not 30.
		if (direct >= 360) {
			direct = 0;
		}
		// The radius grows one per step, so a new note spirals out to 32 over 32 steps.
		if (leg < 32) {
			leg = leg + 1;
		}
		// Assumes a player instance exists; the note sits on a circle of radius leg around it.
		Obj_cha at = (Obj_cha) GMLib.instance(Obj_cha.class);
		x = at.x + GMLib.lengthdir_x(leg, direct);
		y = at.y + GMLib.lengthdir_y(leg, direct);
		// rot ping-pongs one degree per step between -30 and 30; because this block runs first, on
		// the step dir flips to 2 the block below also runs and rot goes from 30 to 29 at once.
		if (dir == 1) {
			if (rot < 30) {
				rot = rot + 1;
			}
			if (rot >= 30) {
				rot = 30;
				dir = 2;
			}
		}
		if (dir == 2) {
			if (rot > -30) {
				rot = rot - 1;
			}
			if (rot <= -30) {
				rot = -30;
				dir = 1;
			}
		}
		// With the wall's set at 1, life drains 0.005 per step, so a note at 3 falls below 1 after
		// about 400 steps.
		if (GMLib.instance_exists(Obj_boss_wall.class)) {
			if (GMLib.instance(Obj_boss_wall.class).set == 1) {
				life = life - 0.005;
			}
		}
	}

    @Override
    public void render() {
            // Two passes at the same tilt: frame img in col, then frame img+2 with the constant
            // colour 0xFF000000.
            GMLib.draw_sprite_ext(sprite, img, x, y, 1, 1, rot, col, 1);
            GMLib.draw_sprite_ext(sprite, img + 2, x, y, 1, 1, rot, 0xFF000000, 1);
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
		// Alarm 0 destroys the note whatever its life.
		switch (alarmIndex) {
		case 0:
			destroy();
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void handleCollisions() {
		{
			// Each block handles one type: plain enemies are swapped for their dead object and
			// cost 1 life each, and handling stops early if this note has been disposed.
			Iterator<Obj_enemy1> iterEnemy1 = getCollisions(Obj_enemy1.class).iterator();
			while (iterEnemy1.hasNext()) {
				Obj_enemy1 other = iterEnemy1.next();
				GMLib.instance_create(other.x, other.y, Obj_d_enemy1.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy2> iterEnemy2 = getCollisions(Obj_enemy2.class).iterator();
			while (iterEnemy2.hasNext()) {
				Obj_enemy2 other = iterEnemy2.next();
				GMLib.instance_create(other.x, other.y, Obj_d_enemy2.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy4> iterEnemy4 = getCollisions(Obj_enemy4.class).iterator();
			while (iterEnemy4.hasNext()) {
				Obj_enemy4 other = iterEnemy4.next();
				GMLib.instance_create(other.x, other.y, Obj_d_enemy4.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy5> iterEnemy5 = getCollisions(Obj_enemy5.class).iterator();
			while (iterEnemy5.hasNext()) {
				Obj_enemy5 other = iterEnemy5.next();
				GMLib.instance_create(other.x, other.y, Obj_d_enemy5.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy6> iterEnemy6 = getCollisions(Obj_enemy6.class).iterator();
			while (iterEnemy6.hasNext()) {
				Obj_enemy6 other = iterEnemy6.next();
				GMLib.instance_create(other.x, other.y, Obj_d_enemy6.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy7> iterEnemy7 = getCollisions(Obj_enemy7.class).iterator();
			while (iterEnemy7.hasNext()) {
				Obj_enemy7 other = iterEnemy7.next();
				// Obj_enemy7, 8 and 9 all leave Obj_d_crush instead of a dead object of their own.
				GMLib.instance_create(other.x, other.y, Obj_d_crush.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_rex_sr> iterRexSr = getCollisions(Obj_rex_sr.class).iterator();
			while (iterRexSr.hasNext()) {
				Obj_rex_sr other = iterRexSr.next();
				// Obj_rex_sr is not destroyed: while can is true it is turned around and costs 1
				// life, and later overlaps cost nothing until can is true again.
				if (other.can == true) {
					other.can = false;
					other.hspeed = other.hspeed * -1;
					life = life - 1;
				}
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy8> iterEnemy8 = getCollisions(Obj_enemy8.class).iterator();
			while (iterEnemy8.hasNext()) {
				Obj_enemy8 other = iterEnemy8.next();
				GMLib.instance_create(other.x, other.y, Obj_d_crush.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy9> iterEnemy9 = getCollisions(Obj_enemy9.class).iterator();
			while (iterEnemy9.hasNext()) {
				Obj_enemy9 other = iterEnemy9.next();
				GMLib.instance_create(other.x, other.y, Obj_d_crush.class);
				other.destroy();
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_kingsley> iterKingsley = getCollisions(Obj_kingsley.class).iterator();
			while (iterKingsley.hasNext()) {
				Obj_kingsley other = iterKingsley.next();
				// On a first hit (time_hit 0) alarm 0 gets 300, time_hit becomes 1, vspeed -7, and
				// 20 red-tinted stars spawn halfway between the boss's y and the note's y.
				if (other.can_hit == true) {
					GMLib.sound_play("snd_boss_hit");
					other.can_hit = false;
					other.img = 2;
					other.count = 0;
					other.alarm[4] = 3;
					other.alarm[0] = 300 + (other.time_hit * 20);
					other.life = other.life - 1;
					other.time_hit = other.time_hit + 1;
					other.vspeed = -6 - other.time_hit;
					for (int i = 15 + other.time_hit * 5; i > 0; i--) {
						int auf = GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
						double bal = other.y + y;
						bal = bal / 2;
						Obj_magic_star at = (Obj_magic_star) GMLib.instance_create(other.x + 16 + auf, bal, Obj_magic_star.class);
						at.image_blend = 0xFF0000FF;
					}
				}
				// This is outside the can_hit check, so every overlap with Kingsley costs a life.
				life = life - 1;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_cheese_boss> iterCheeseBoss = getCollisions(Obj_cheese_boss.class).iterator();
			while (iterCheeseBoss.hasNext()) {
				Obj_cheese_boss other = iterCheeseBoss.next();
				// Bosses and these hazards take 0.075 per handling pass, so a note loses 1 life
				// after 14 passes of contact.
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_whoaboss> iterWhoaboss = getCollisions(Obj_whoaboss.class).iterator();
			while (iterWhoaboss.hasNext()) {
				Obj_whoaboss other = iterWhoaboss.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_secretary2> iterSecretary2 = getCollisions(Obj_secretary2.class).iterator();
			while (iterSecretary2.hasNext()) {
				Obj_secretary2 other = iterSecretary2.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_theghost> iterTheghost = getCollisions(Obj_theghost.class).iterator();
			while (iterTheghost.hasNext()) {
				Obj_theghost other = iterTheghost.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_pyimp> iterPyimp = getCollisions(Obj_pyimp.class).iterator();
			while (iterPyimp.hasNext()) {
				Obj_pyimp other = iterPyimp.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_slick> iterSlick = getCollisions(Obj_slick.class).iterator();
			while (iterSlick.hasNext()) {
				Obj_slick other = iterSlick.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_spinner> iterSpinner = getCollisions(Obj_spinner.class).iterator();
			while (iterSpinner.hasNext()) {
				Obj_spinner other = iterSpinner.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_inspector> iterInspector = getCollisions(Obj_inspector.class).iterator();
			while (iterInspector.hasNext()) {
				Obj_inspector other = iterInspector.next();
				life = life - 0.075;
				if (isDisposed()) {
					return;
				}
			}
		}
		{
			Iterator<Obj_enemy_ice> iterEnemyIce = getCollisions(Obj_enemy_ice.class).iterator();
			while (iterEnemyIce.hasNext()) {
				Obj_enemy_ice other = iterEnemyIce.next();
				// The dead ice enemy copies the live one's size into siz and into both image
				// scales; the contact costs 0.75 life.
				Obj_d_ice_enem deadIce = (Obj_d_ice_enem) GMLib.instance_create(other.x, other.y, Obj_d_ice_enem.class);
				deadIce.siz = other.size;
				deadIce.image_xscale = deadIce.siz;
				deadIce.image_yscale = deadIce.siz;
				other.destroy();
				life = life - 0.75;
				if (isDisposed()) {
					return;
				}
			}
		}
		// Reached only when no block returned early.
		super.handleCollisions();
	}
	
}
