/*
 * Fire shot fired by the player character: it takes its speed from the global run_max and the
 * facing of the Obj_cha instance, leaves an Obj_cf_parts trail on every step, and expires after a
 * set travel distance or on leaving the room. handleCollisions walks a fixed, ordered list of
 * object types. Blocks and walls absorb the shot, enemies are swapped for their dead versions, and
 * scenery targets change state. As soon as the shot is destroyed, the method returns, so one shot
 * acts on at most one thing per frame.
 */
package owg.lgm.crazd.character;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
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
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.enemies.Obj_cheese_fly;
import owg.lgm.crazd.enemies.Obj_crush_ghost;
import owg.lgm.crazd.enemies.Obj_enemy1;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy4;
import owg.lgm.crazd.enemies.Obj_enemy5;
import owg.lgm.crazd.enemies.Obj_enemy6;
import owg.lgm.crazd.enemies.Obj_enemy7;
import owg.lgm.crazd.enemies.Obj_enemy8;
import owg.lgm.crazd.enemies.Obj_enemy9;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.enemies.Obj_floatghost;
import owg.lgm.crazd.enemies.Obj_pyimp;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.enemies.Obj_up_ghost;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_crush;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_crush_ghost;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy1;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy2;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy4;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy5;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy6;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_pyimp;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_slick;
import owg.lgm.crazd.scenery.Obj_freeze_break;
import owg.lgm.crazd.scenery.Obj_frozen;
import owg.lgm.crazd.scenery.gamestuph.Obj_fireting;
import owg.lgm.crazd.scenery.gamestuph.Obj_gametarget;
import owg.lgm.crazd.scenery.gamestuph.Obj_iceting;

public class Obj_cha_fire extends Entity implements Collider{
	/**
	 * Distance counted toward the range on each step; it is set once in createEvent and never
	 * changes after that.
	 */
	double maxi;
	/**
	 * Running total of maxi added on each step, compared against the range limit in step.
	 */
	double elapsed;
	
	//Constructor
	public Obj_cha_fire(double x, double y) {
		// Depth 6, not persistent, visible, not solid, no sprite, and spr_cha_fire_mask as the
		// collision mask.
		super(x, y, 6,false,true,false,null,"spr_cha_fire_mask");
	}

	@Override
	public void createEvent() {
		// The shot is always one unit faster than the run cap, and hspeed adds the global vars[9]
		// on top. For example, run_max 7, dir -1 and vars[9] 1 give maxi 8 and hspeed -8 + 1 = -7.
		maxi = CrazdGlobals.global.run_max + 1;
		hspeed = (GMLib.instance(Obj_cha.class).dir * maxi) + CrazdGlobals.global.vars[9];
		elapsed = 0;
	}
	
	@Override
	public void step() {
		GMLib.instance_create(x, y, Obj_cf_parts.class);
		// The range counts maxi, not hspeed, so the vars[9] term in the speed does not change how
		// many steps the shot lives: with maxi 8 it lasts 40 steps when vars[9] is 0 and 60 when
		// it is 1.
		elapsed += maxi;
		// With vars[9] at 0 the range is 320 and with 1 it is 480; for any other value only
		// outsideRoom or a collision removes the shot.
		if(CrazdGlobals.global.vars[9] == 0 && elapsed >= 320) {
			this.destroy();
		}
		if(CrazdGlobals.global.vars[9] == 1 && elapsed >= 480) {
			this.destroy();
		}
		
	}
	
	@Override
	public void outsideRoom() {
		this.destroy();
	}
	
	@Override
	public void handleCollisions() {
		// Every loop follows one pattern: act, destroy the shot, then return if it is disposed.
		// The order of the loops therefore sets priority, and solid blocks are tested before any
		// enemy.
		for(Obj_block other:getCollisions(Obj_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}	
		
		for(Obj_enemy1 other:getCollisions(Obj_enemy1.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy1.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy2 other:getCollisions(Obj_enemy2.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy2.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy4 other:getCollisions(Obj_enemy4.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy4.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_invisi_block other:getCollisions(Obj_invisi_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_fake_block other:getCollisions(Obj_fake_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy5 other:getCollisions(Obj_enemy5.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy5.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy6 other:getCollisions(Obj_enemy6.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy6.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy7 other:getCollisions(Obj_enemy7.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_crush.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_invis_block_move other:getCollisions(Obj_invis_block_move.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy8 other:getCollisions(Obj_enemy8.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_crush.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy9 other:getCollisions(Obj_enemy9.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_crush.class);
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_down_block other:getCollisions(Obj_down_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// Boss walls stop the shot only while their set field is 1; otherwise the shot passes
		// through and later checks still run.
		for(Obj_boss_wall other:getCollisions(Obj_boss_wall.class)) {
			if(other.set == 1) {
				destroy();
			}
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_blokk other:getCollisions(Obj_blokk.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// Cheese targets burst into 5 cheese-coloured magic stars, each at a random offset of -4
		// to 4 on both axes from the target.
		for(Obj_cheese_bomb other:getCollisions(Obj_cheese_bomb.class)) {
			for(int i=0;i<5;i++) {
				int xp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
				int yp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
								
				Obj_magic_star mstar = GMLib.instance_create(other.x + xp1,other.y + yp1,Obj_magic_star.class);
				mstar.image_blend = CrazdConstants.c_cheese;
			}
			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_rm_block other:getCollisions(Obj_rm_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_crap_block other:getCollisions(Obj_crap_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_cheese_fly other:getCollisions(Obj_cheese_fly.class)) {
			for(int i=0;i<5;i++) {
				int xp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
				int yp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
								
				Obj_magic_star mstar = GMLib.instance_create(other.x + xp1,other.y + yp1,Obj_magic_star.class);
				mstar.image_blend = CrazdConstants.c_cheese;
			}
			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_thewhoa_block other:getCollisions(Obj_thewhoa_block.class)) {
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_frozen other:getCollisions(Obj_frozen.class)) {
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// Ghosts give 8 light grey stars instead of 5 and leave no dead-enemy object.
		for(Obj_up_ghost other:getCollisions(Obj_up_ghost.class)) {
			for(int i=0;i<8;i++) {
				int xp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
				int yp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
								
				Obj_magic_star mstar = GMLib.instance_create(other.x + xp1,other.y + yp1,Obj_magic_star.class);
				mstar.image_blend = GMLib.c_ltgray;
			}
			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_floatghost other:getCollisions(Obj_floatghost.class)) {
			for(int i=0;i<8;i++) {
				int xp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
				int yp1 = GMLib.choose(-4,-3,-2,-1, 0, 1, 2, 3, 4);
								
				Obj_magic_star mstar = GMLib.instance_create(other.x + xp1,other.y + yp1,Obj_magic_star.class);
				mstar.image_blend = GMLib.c_ltgray;
			}
			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_crush_ghost other:getCollisions(Obj_crush_ghost.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_crush_ghost.class);			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_pyimp other:getCollisions(Obj_pyimp.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_pyimp.class);			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_slick other:getCollisions(Obj_slick.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_slick.class);			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		for(Obj_enemy_ice other:getCollisions(Obj_enemy_ice.class)) {
			GMLib.instance_create(other.x,other.y,Obj_d_enemy2.class);			
			other.destroy();
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// A fire target is strengthened by 0.25 per hit rather than destroyed, but the shot is
		// still used up.
		for(Obj_fireting other:getCollisions(Obj_fireting.class)) {
			other.str = other.str + 0.25;
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// Each hit lowers an ice target's str by 1. Once it reaches 0 or below, it shatters with a
		// sound and 10 fragments. The shot is used up either way.
		for(Obj_iceting other:getCollisions(Obj_iceting.class)) {
			other.str = other.str - 1;
			if(other.str <= 0) {
				GMLib.sound_play("snd_break");
				for(int i=0;i<10;i++) {
					// Each fragment offset is the floor of random(16) with its sign chosen by a
					// coin flip, done separately for x and y.
					int xp1 = GMLib.floor(GMLib.random(16));
					int flip = GMLib.choose(0,1);
					if(flip == 1) {xp1 = xp1 * -1;}
					int yp1 = GMLib.floor(GMLib.random(16));
					flip = GMLib.choose(0,1);
					if(flip == 1) {yp1 = yp1 * -1;}
					GMLib.instance_create(other.x + xp1, other.y + yp1,Obj_freeze_break.class);
				}
				other.destroy();
			}
			
			destroy();
			if(this.isDisposed()) { return; }
		}
		
		// A target reacts only while its fad is 1. Setting fad to -1 keeps other shots from
		// triggering it again until alarm 0, loaded from its alrm field, resets it. When fad is
		// not 1, the shot passes through.
		for(Obj_gametarget other:getCollisions(Obj_gametarget.class)) {
			if(other.typ == 0) {
				if(other.fad == 1) {
					other.fad = -1;
					other.alarm[0] = other.alrm;
					GMLib.sound_play("snd_break");
					// Type 0 targets pay out 10 Obj_coinC instances at their own position.
					for(int i=10;i>0;i--) {					
						GMLib.instance_create(other.x,other.y,Obj_coinC.class);
					}
					other.alarm[2] = 10;
				
					this.destroy();					
				}			
			}
			if(other.typ == 1) {
				if(other.fad == 1) {
					other.fad = -1;
					other.alarm[0] = other.alrm;
					GMLib.sound_play("snd_coin_enemy_die");
					// Type 1 targets cost the player 6 + calc_level() - 1 coins; for example,
					// level 3 takes 8 coins.
					int lvl = CrazdScripts.calc_level();
					lvl--;
					CrazdScripts.loseCoins(GMLib.instance(Obj_cha.class),6+lvl);
					other.alarm[2] = 10;
				
					this.destroy();		
				}
			}
			// This check sits after both type branches because each branch destroys the shot only
			// inside its fad guard.
			if(this.isDisposed()) { return; }
		}
		
		// The base collision handling is reached only when the shot hit nothing that destroyed it.
		super.handleCollisions();
	}
}
