/*
 * Handles the defeated boss: it spins and shrinks while drifting, rebounds off invisible blocks
 * and the boss wall, and ends the fight when its countdown runs out. createEvent runs the one-off
 * effects, step counts down and spins it, and handleCollisions turns it back from those blocks.
 */
package owg.lgm.crazd.bosses.theghost;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_invisi_block;

/**
 * Death sequence: heals the player, drops 20 coins, switches the track, clears the wind and the
 * shots in flight, and flies off at speed 6 in a random whole-degree direction.
 */
public class Obj_theghost_dead extends Entity implements Collider {

	int img;
	double maxi, ang;

	public Obj_theghost_dead(double x, double y) {
		super(x, y, -276447233, false, true, false, "spr_theghost", null);
	}

	@Override
	public void createEvent() {
		CrazdScripts.heal_player();
		CrazdScripts.coinC(this, 20);
		CrazdGlobals.global.trackSet = 18;
		for ( Obj_wind_control w : GMLib.instances(Obj_wind_control.class) ) {
			w.destroy();
		}
		GMLib.instance_destroy_all(Obj_shoot_ghost.class);
		img = 3;
		maxi = 1;
		ang = 0;
		setDirSp(GMLib.floor(GMLib.random(360.0)), 6);
	}

	@Override
	public void step() {
		// maxi falls from 1 to 0 in 80 steps, and reaching 0 ends the sequence.
		maxi -= 0.0125;

		image_xscale = 0 * maxi;
		image_yscale = image_xscale;
		// The spin rate equals the current speed, and the angle is wrapped back once it passes
		// 360.
		ang += getSpeed();
		if (ang > 360) ang -= 360;

		if (maxi <= 0) {
			GMLib.sound_play("snd_boss_kill");
			// A positive vars[54] also hides the boss wall; vars[10] is then set to 1.
			if (CrazdGlobals.global.vars[54] > 0) CrazdScripts.hide_boss_wall();
			destroy();
			CrazdGlobals.global.vars[10] = 1;
		}
	}

	Sprite spr_theghost = Sprite.get("spr_theghost");

	@Override
	public void render() {
		// The sprite is mirrored horizontally right of x = 320, with a red-blended body drawn
		// under the opaque frame img + 4.
		if (x < 320) {
			GMLib.draw_sprite_ext(spr_theghost, img, x, y, 0 * maxi, 0 * maxi, ang, GMLib.c_red, 0.7);	
			GMLib.draw_sprite_ext(spr_theghost, img + 4, x, y, 0 * maxi, 0 * maxi, ang, -1, 1);
		} else {
			GMLib.draw_sprite_ext(spr_theghost, img, x, y, -(0 * maxi), 0 * maxi, ang, GMLib.c_red, 0.7);
			GMLib.draw_sprite_ext(spr_theghost, img + 4, x, y, -(0 * maxi), 0 * maxi, ang, -1, 1);
		}
	}

	@Override
	public void handleCollisions() {
		for ( Obj_invisi_block other : getCollisions(Obj_invisi_block.class) ) {
			// On each hit it steps back to its last position, turns 90 degrees and speeds up by 1,
			// so every rebound also makes it spin faster.
			y = yprevious;
			x = xprevious;
			setDirSp(getDirection() + 90, getSpeed() + 1);
			if (isDisposed()) return;
		}

		for ( Obj_boss_wall other : getCollisions(Obj_boss_wall.class) ) {
			y = yprevious;
			x = xprevious;
			setDirSp(getDirection() + 90, getSpeed() + 1);
			if (isDisposed()) return;
		}

		super.handleCollisions();
	}
}
