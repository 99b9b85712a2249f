/*
 * Runs a horizontal ice shot whose direction comes from the dir of the Obj_cha instance. It leaves
 * an Obj_ci_parts trail each step and ends when its range runs out, when it leaves the room, or
 * when it hits something. Range is counted in distance, which grows by maxi each step, and the
 * global vars[9] chooses a limit of 320 or 480. handleCollisions tests many classes in a fixed
 * order: blocks and bosses just end the shot, most enemies and enemy shots are frozen through
 * CrazdScripts.o_freeze and removed along with the shot, and a few objects only have a field
 * changed. Each loop returns once the shot is disposed, so one call changes at most one object,
 * and the base Entity handling runs only if the shot survives every check.
 */
package owg.lgm.crazd.character;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_crap_block;
import owg.lgm.crazd.blocks.Obj_down_block;
import owg.lgm.crazd.blocks.Obj_fake_block;
import owg.lgm.crazd.blocks.Obj_invis_block_move;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.blocks.Obj_rm_block;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_bomb;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_spark;
import owg.lgm.crazd.bosses.whoaboss.Obj_wb_rock;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoa_spikes;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.enemies.Obj_cheese_fly;
import owg.lgm.crazd.enemies.Obj_crush_ghost;
import owg.lgm.crazd.enemies.Obj_enemy1;
import owg.lgm.crazd.enemies.Obj_enemy1_shot;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy4;
import owg.lgm.crazd.enemies.Obj_enemy5;
import owg.lgm.crazd.enemies.Obj_enemy6;
import owg.lgm.crazd.enemies.Obj_enemy6_shot;
import owg.lgm.crazd.enemies.Obj_enemy7;
import owg.lgm.crazd.enemies.Obj_enemy8;
import owg.lgm.crazd.enemies.Obj_enemy9;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.enemies.Obj_floatghost;
import owg.lgm.crazd.enemies.Obj_ice_spike;
import owg.lgm.crazd.enemies.Obj_kingsley_shot;
import owg.lgm.crazd.enemies.Obj_pyimp;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.enemies.Obj_up_ghost;
import owg.lgm.crazd.scenery.gamestuph.Obj_fireting;
import owg.lgm.crazd.scenery.gamestuph.Obj_gametarget;
import owg.lgm.crazd.scenery.gamestuph.Obj_iceting;

public class Obj_cha_ice extends Entity implements Collider {
	/**
	 * Amount added to the travel counter each step, and the size of hspeed before the vars[9] term
	 * is added; it is set once in createEvent.
	 */
	double maxi;
	/**
	 * Total travel so far. It grows by maxi each step, not by the actual hspeed, and step compares
	 * it with the range limit.
	 */
	double distance;

	public Obj_cha_ice(double x_in, double y_in) {
		// The fields are not filled here but in createEvent.
		super(x_in, y_in, 6, false, true, false, null, "spr_cha_fire_mask");
	}

	@Override
	public void createEvent() {


		// The shot is one unit faster than the global run maximum, so run_max 4 gives maxi 5.
		maxi = CrazdGlobals.global.run_max + 1;
		// vars[9] is added after the direction is applied. With maxi 5 and vars[9] 1, dir 1 gives
		// hspeed 6 but dir -1 gives -4.
		hspeed = (maxi * (GMLib.instance(Obj_cha.class).dir))
				+ CrazdGlobals.global.vars[9];
		// Starts the range count at the spawn point.
		distance = 0;

	}

	@Override
	public void step() {


		// A trail particle is created at the current position every step.
		GMLib.instance_create(x, y, Obj_ci_parts.class);

		// Because travel counts maxi, the range in steps does not depend on vars[9]: with maxi 5,
		// the 320 limit is reached after 64 steps and the 480 limit after 96.
		distance += maxi;

		// vars[9] 0 gives a limit of 320 and vars[9] 1 gives 480. Any other value matches neither
		// test, so only leaving the room or a collision ends the shot.
		if (CrazdGlobals.global.vars[9] == 0 && distance >= 320) {
			destroy();
		}
		if (CrazdGlobals.global.vars[9] == 1 && distance >= 480) {
			destroy();
		}
	}

	@Override
	public void outsideRoom() {
		// Leaving the room ends the shot even if range remains.
		destroy();
	}

	@Override
	public void handleCollisions() {
		// Solid blocks end the shot and are left unchanged. Reordering these loops changes which
		// object wins when several overlap in the same step.
		for (Obj_block other : getCollisions(Obj_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_enemy1 other : getCollisions(Obj_enemy1.class)) {


			// When o_freeze_check returns true, the enemy is left alone and the shot flies on.
			// Otherwise o_freeze builds the frozen effect at the enemy's position from an ice
			// sprite, the enemy's sprite and a matching third sprite. Then both the enemy and the
			// shot are destroyed.
			if (!CrazdScripts.o_freeze_check(this, other)) {
				// The ice sprite and the third sprite share the same name suffix, and each frozen
				// class uses such a pair.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_e1_typ1"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy1_shot other : getCollisions(Obj_enemy1_shot.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_1616"),
						Sprite.get("spr_enemy1_shot"), Sprite.get("spr_im1616"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy2 other : getCollisions(Obj_enemy2.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_enemy2_dead"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy4 other : getCollisions(Obj_enemy4.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_e1_typ2"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_invisi_block other : getCollisions(Obj_invisi_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_fake_block other : getCollisions(Obj_fake_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_enemy5 other : getCollisions(Obj_enemy5.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_e1_typ3"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy6_shot other : getCollisions(Obj_enemy6_shot.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				// Obj_enemy6_shot is frozen with the spr_enemy4_shot sprite, not with one named
				// after enemy6.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_2424"),
						Sprite.get("spr_enemy4_shot"), Sprite.get("spr_im2424"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy6 other : getCollisions(Obj_enemy6.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_e4_typ1"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy7 other : getCollisions(Obj_enemy7.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_5155"),
						Sprite.get("spr_enemy5"), Sprite.get("spr_im5155"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_invis_block_move other : getCollisions(Obj_invis_block_move.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_enemy8 other : getCollisions(Obj_enemy8.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				// Obj_enemy8 and Obj_enemy9 reuse the full sprite set of Obj_enemy7.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_5155"),
						Sprite.get("spr_enemy5"), Sprite.get("spr_im5155"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_enemy9 other : getCollisions(Obj_enemy9.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_5155"),
						Sprite.get("spr_enemy5"), Sprite.get("spr_im5155"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_down_block other : getCollisions(Obj_down_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_kingsley_shot other : getCollisions(Obj_kingsley_shot.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				// Obj_kingsley_shot is frozen with the same sprites as Obj_enemy1_shot.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_1616"),
						Sprite.get("spr_enemy1_shot"), Sprite.get("spr_im1616"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_boss_wall other : getCollisions(Obj_boss_wall.class)) {

			// A boss wall stops the shot only while set is above zero. At zero or below, the shot
			// passes through.
			if (other.set > 0) {
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_blokk other : getCollisions(Obj_blokk.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_cheese_boss other : getCollisions(Obj_cheese_boss.class)) {


			// The cheese boss, whoa boss, its spikes and rocks, and raceman are never frozen.
			// Touching any of them only ends the shot.
			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_cheese_bomb other : getCollisions(Obj_cheese_bomb.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_cheese_bombs"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_whoaboss other : getCollisions(Obj_whoaboss.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_whoa_spikes other : getCollisions(Obj_whoa_spikes.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_wb_rock other : getCollisions(Obj_wb_rock.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_raceman other : getCollisions(Obj_raceman.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_rm_block other : getCollisions(Obj_rm_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_crap_block other : getCollisions(Obj_crap_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_cheese_fly other : getCollisions(Obj_cheese_fly.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				// Obj_cheese_fly is frozen with the cheese bomb sprites.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_cheese_bombs"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_secretary_spark other : getCollisions(Obj_secretary_spark.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_2424"),
						Sprite.get("spr_secretary_sparks"), Sprite.get("spr_im2424"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_thewhoa_block other : getCollisions(Obj_thewhoa_block.class)) {


			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_up_ghost other : getCollisions(Obj_up_ghost.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_bounce_ghost_freeze"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_floatghost other : getCollisions(Obj_floatghost.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				// Obj_floatghost uses the same freeze sprites as Obj_up_ghost.
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3232"),
						Sprite.get("spr_bounce_ghost_freeze"), Sprite.get("spr_im3232"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_crush_ghost other : getCollisions(Obj_crush_ghost.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_6440"),
						Sprite.get("spr_crush_ghost"), Sprite.get("spr_im6440"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_pyimp other : getCollisions(Obj_pyimp.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_3270"),
						Sprite.get("spr_pyimp_hurt"), Sprite.get("spr_im3270"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_slick other : getCollisions(Obj_slick.class)) {


			if (!CrazdScripts.o_freeze_check(this, other)) {
				CrazdScripts.o_freeze(other.x, other.y, Sprite.get("spr_ice_7032"),
						Sprite.get("spr_slick_hurt"), Sprite.get("spr_im7032"));
				other.destroy();
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_ice_spike other : getCollisions(Obj_ice_spike.class)) {


			// Ice spikes absorb the shot and are not changed.
			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_enemy_ice other : getCollisions(Obj_enemy_ice.class)) {


			// An ice enemy is not frozen here. When the check fails, it is moved 3.3 units toward
			// smaller y and the shot is spent; when the check passes, the shot flies on.
			if (!CrazdScripts.o_freeze_check(this, other)) {
				other.y += -3.3;
				destroy();
			}
			if (isDisposed())
				return;
		}

		for (Obj_fireting other : getCollisions(Obj_fireting.class)) {


			// Each shot removes one point of str from Obj_fireting. At 0 or below it breaks with a
			// sound, so str 3 needs three shots. The shot ends whether or not the object broke.
			other.str += -(1);
			if (other.str <= 0) {
				GMLib.sound_play("snd_break");
				other.destroy();
			}
			destroy();
			if (isDisposed())
				return;
		}

		for (Obj_iceting other : getCollisions(Obj_iceting.class)) {


			// Obj_iceting gains 0.25 str per shot, so four shots raise it by 1. There is no break
			// check, and the shot always ends.
			other.str += 0.25;
			destroy();
			if (isDisposed())
				return;
		}

		// ==============Special target check=============
		for (Obj_gametarget other : getCollisions(Obj_gametarget.class)) {

			// ----target type 1: breaks and drops coins----
			if (other.typ == 1) {
				// Only fad 1 reacts. The hit sets fad to -1, so later shots pass through this
				// target until fad is 1 again.
				if (other.fad == 1) {
					other.fad = -1;
					// Alarm 0 takes the target's own alrm value, and alarm 2 is set to 10 in both
					// branches.
					other.alarm[0] = other.alrm;

					GMLib.sound_play("snd_break");

					// Spawns ten Obj_coinC instances at the target's position.
					for (int num = 10; num > 0; num--) {
						GMLib.instance_create(other.x, other.y, Obj_coinC.class);
					}

					other.alarm[2] = 10;
					destroy();
				}
			}
			// ----target type 0: costs the player coins----
			if (other.typ == 0) {
				if (other.fad == 1) {
					other.fad = -1;
					other.alarm[0] = other.alrm;
					GMLib.sound_play("snd_coin_enemy_die");
					// The coin cost grows with the level: val is lvl + 5, so level 1 costs 6 coins
					// and level 3 costs 8.
					int lvl = CrazdScripts.calc_level();
					int val = 6 + (lvl - 1);
					// The coins are taken from the Obj_cha instance, the same one whose dir set
					// the shot's direction.
					CrazdScripts.loseCoins(GMLib.instance(Obj_cha.class), val);
					other.alarm[2] = 10;
					destroy();
				}
			}

			// A target whose fad is not 1, or whose typ is neither 0 nor 1, leaves the shot alive,
			// and the loop moves on to the next target.
			if (isDisposed())
				return;
		}

		// Reached only when no loop disposed the shot, so a spent shot never gets the base Entity
		// collision handling.
		super.handleCollisions();
	}

}
