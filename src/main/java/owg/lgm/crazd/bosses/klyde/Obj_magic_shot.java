/*
 * Red projectile that grows in place while shedding red stars, then launches at the player and
 * speeds up, leaving a trail of fading copies. Each step reads the single Obj_magician's timehit,
 * so every hit the boss has taken makes the shot charge faster, launch faster and accelerate
 * harder. The dir field moves from 0 (charging) to 1 (flying) only once, and count serves as a
 * star timer in both phases. Touching Obj_cha deals damage, and leaving the room destroys the
 * shot.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_magic_shot extends Entity implements Collider {
	/**
	 * 0 while charging and 1 after launch; nothing else is assigned here.
	 */
	int dir;
	/**
	 * Reset to 0 whenever stars are spawned: every 2nd step while charging, every 4th step in
	 * flight. While charging it only ever holds 0 or 1 after a step, so the flight check starts
	 * cleanly.
	 */
	int count;

	public Obj_magic_shot(double x, double y) {
		super(x, y, -43, false, true, false, "spr_magic_shot", null);
	}

	protected Obj_magic_shot(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		GMLib.sound_play("snd_shoot1");
		this.image_xscale = 0.1;
		this.image_yscale = 0.1;
		this.dir = 0;
		this.count = 0;
		this.image_blend = GMLib.c_red;
		this.image_speed = 0.35;
	}

	@Override
	public void step() {
		Obj_magician obj_magician = GMLib.instance(Obj_magician.class);
		this.count++;
		if (this.dir == 0) {
			if (this.count == 2) {
				this.count = 0;
				for (int i = 0; i < 2; i++) {
					Obj_magic_star star = GMLib.instance_create(this.x, this.y, Obj_magic_star.class);
					star.image_blend = GMLib.c_red;
				}
			}
			// Growth is 0.03 to 0.05 per step plus the timehit term, so the shot charges for at most
			// about 18 to 30 steps, fewer as timehit rises.
			this.image_xscale += 0.05 - GMLib.choose(0.0, 0.01, 0.02) + (obj_magician.timehit / 100.0);
			this.image_yscale += 0.05 - GMLib.choose(0.0, 0.01, 0.02) + (obj_magician.timehit / 100.0);
			if (this.image_xscale >= 1) {
				GMLib.sound_play("snd_shoot3");
				this.image_xscale = 1;
				this.image_yscale = 1;
				this.dir = 1;
				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				double direction = GMLib.point_direction(this.x, this.y, obj_cha.x, obj_cha.y);
				// Example: choose gives 14 and timehit is 1, so 15; minus 6 gives 9; then
				// calc_level() is added.
				double speed = GMLib.choose(13.0, 13.5, 14.0, 15.0, 16.0) + obj_magician.timehit;
				speed -= 6;
				speed += CrazdScripts.calc_level();
				setDirSp(direction, speed);
			}
		}
		if (this.dir == 1) {
			// The argument is 0.025 when timehit is 0, plus 0.01 for each hit taken.
			accelerate(0.025 + (obj_magician.timehit / 100.0));
			// One fade particle per flight step forms the trail.
			Obj_magic_shot_fade fade = GMLib.instance_create(this.x, this.y, Obj_magic_shot_fade.class);
			fade.image_blend = GMLib.c_red;

			if (this.count == 4) {
				this.count = 0;
				for (int i = 0; i < 2; i++) {
					Obj_magic_star star = GMLib.instance_create(this.x, this.y, Obj_magic_star.class);
					star.image_blend = GMLib.c_red;
				}
			}
		}
	}

	@Override
	public void outsideRoom() {
		destroy();
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// Deals 45, 50 or 55 damage once per colliding Obj_cha in each collision pass.
			CrazdScripts.damage(40 + GMLib.choose(5, 10, 15));
			// Stop once this entity is disposed so the superclass pass never runs on it.
			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
