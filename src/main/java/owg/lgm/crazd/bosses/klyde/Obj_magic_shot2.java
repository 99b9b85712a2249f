/*
 * Projectile in the c_klyde colour that charges like Obj_magic_shot but aims at a random point
 * near the player. That point is chosen at creation and marked with an Obj_shot2_target, and the
 * offset band widens as the player moves farther from Obj_magician. In flight it accelerates at a
 * fixed rate, and its launch speed scales with the global level. Touching Obj_cha switches it to
 * dir 2, in which it homes on Obj_magician. Obj_magician counts a hit only from dir-2 shots and
 * destroys them, and Obj_shot2_target removes itself once a shot reaches dir 1.
 */
package owg.lgm.crazd.bosses.klyde;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_magic_shot2 extends Entity implements Collider {
	int dood;
	/**
	 * 0 charging, 1 flying toward dir49, 2 turned back toward Obj_magician.
	 */
	int dir;
	int count;
	/**
	 * Heading to the marked point, fixed at creation and applied only at launch. The shot
	 * therefore flies to where the marker was placed, even if the player has moved since.
	 */
	double dir49;

	public Obj_magic_shot2(double x, double y) {
		super(x, y, -43, false, true, false, "spr_magic_shot", null);
	}

	protected Obj_magic_shot2(double x, double y, int depth, boolean isPersisted, boolean visible, boolean isSolid,
			String sprite, String mask) {
		super(x, y, depth, isPersisted, visible, isSolid, sprite, mask);
	}

	@Override
	public void createEvent() {
		GMLib.sound_play("snd_shoot1");
		this.image_xscale = 0.1;
		this.image_yscale = 0.1;
		this.dood = GMLib.choose(0, 1, 2, 3);
		this.image_blend = CrazdConstants.c_klyde;
		this.dir = 0;
		this.count = 0;
		this.image_speed = 0.35;

		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		Obj_magician obj_magician = GMLib.instance(Obj_magician.class);
		// The player-to-Obj_magician distance selects the offset band. For distances between 149
		// and 150, both the first and second blocks run and the second wins; between 349 and 350,
		// the third wins.
		double fewd = GMLib.point_distance(obj_cha.x, obj_cha.y, obj_magician.x, obj_magician.y);

		int pointx = 0;
		int pointy = 0;

		if (fewd < 150) {
			pointx = GMLib.choose(-40, 40, 48, -56, 64, -64);
			pointy = GMLib.choose(-40, 40, 48, -56, 64, -64);
		}
		if (fewd < 350 && fewd > 149) {
			pointx = GMLib.choose(-48, 48, 56, -64, 72, -72);
			pointy = GMLib.choose(-48, 48, 56, -64, 72, -72);
		}
		if (fewd > 349) {
			pointx = GMLib.choose(-56, 56, 64, 72, 80, -80);
			pointy = GMLib.choose(-56, 56, 64, 72, 80, -80);
		}
		if (pointy >= 480)
			pointy = 448;
		if (pointy <= 0)
			pointy = 32;
		if (pointx >= 576)
			pointx = 576;
		if (pointx <= 0)
			pointx = 32;

		this.dir49 = GMLib.point_direction(this.x, this.y, obj_cha.x + pointx, obj_cha.y + pointy);

		// The marker is placed at the same offset point that dir49 aims at.
		GMLib.instance_create(obj_cha.x + pointx, obj_cha.y + pointy, Obj_shot2_target.class);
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
					star.image_blend = CrazdConstants.c_klyde;
				}
			}
			this.image_xscale += 0.05 - GMLib.choose(0.0, 0.01, 0.02) + (obj_magician.timehit / 100.0);
			this.image_yscale += 0.05 - GMLib.choose(0.0, 0.01, 0.02) + (obj_magician.timehit / 100.0);
			if (this.image_xscale >= 1) {
				GMLib.sound_play("snd_shoot3");
				this.image_xscale = 1;
				this.image_yscale = 1;
				this.dir = 1;

				double direction = this.dir49;
				double speed = GMLib.choose(14.0, 14.5, 15.0, 16.0, 17.0);
				// Example: a roll of 15 at level 2 gives 15 * 3 / 3 = 15; at level 0 it gives 5.
				speed *= (1.0 + CrazdGlobals.global.level) / 3.0;
				setDirSp(direction, speed);
			}
		}
		if (this.dir == 1) {
			accelerate(0.025);
			Obj_magic_shot_fade fade = GMLib.instance_create(this.x, this.y, Obj_magic_shot_fade.class);
			fade.image_blend = CrazdConstants.c_klyde;

			if (this.count == 4) {
				this.count = 0;
				for (int i = 0; i < 2; i++) {
					Obj_magic_star star = GMLib.instance_create(this.x, this.y, Obj_magic_star.class);
					star.image_blend = CrazdConstants.c_klyde;
				}
			}
		}
		// Each step re-aims at Obj_magician's current position and adds 0.125 to the speed. The
		// shot keeps homing until Obj_magician's collision handler destroys it.
		if (this.dir == 2) {
			double direction = GMLib.point_direction(this.x, this.y, obj_magician.x, obj_magician.y);
			double speed = getSpeed() + 0.125;
			setDirSp(direction, speed);
			Obj_magic_shot_fade fade = GMLib.instance_create(this.x, this.y, Obj_magic_shot_fade.class);
			fade.image_blend = CrazdConstants.c_klyde;
			if (this.count == 2) {
				this.count = 0;
				Obj_magic_star star = GMLib.instance_create(this.x, this.y, Obj_magic_star.class);
				star.image_blend = CrazdConstants.c_klyde;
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
			Obj_magician obj_magician = GMLib.instance(Obj_magician.class);
			double direction = GMLib.point_direction(this.x, this.y, obj_magician.x, obj_magician.y);
			// The sound plays only on the first touch. Later overlaps still re-aim the shot and
			// re-roll a speed of 18 to 20.
			if (this.dir != 2)
				GMLib.sound_play("snd_break");
			this.dir = 2;
			double speed = GMLib.choose(18, 19, 20);
			setDirSp(direction, speed);

			if (isDisposed())
				return;
		}
		super.handleCollisions();
	}
}
