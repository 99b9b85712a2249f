/*
 * Runs the first form of the final boss. Each step it chases the player character at a speed built
 * from the level and time_hit, eases a glow alpha toward a target, and picks its sprite and
 * animation speed from the shoot and hurt flags. alarmTriggered holds the timed behaviour: alarms
 * 2 and 3 re-arm themselves to fire bullet patterns from a fixed-seed generator, alarm 4 throws a
 * ball, and alarm 9 sets goback. Once goback is set, step hands control to Obj_finalboss_kill1.
 * The shared Obj_the_crazy is steered through its tx and ty fields.
 */
package owg.lgm.crazd.bosses.finale;

import java.util.Iterator;
import java.util.Random;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.gl.BMFontRenderer;

public class Obj_finalboss_form1 extends Entity implements Collider {
	boolean cant, hurt, shoot, powered, chase;
	int life, time_hit, goback;
	double alp2, wnt;
	Random bhRNG;

	public Obj_finalboss_form1(double x, double y) {
		super(x, y, 0, false, true, false, "spr_doctor_stand", null);
	}

	protected Obj_finalboss_form1(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// Seeding with 7 means the generator handed to o_jo1 starts from the same state for every
		// new instance.
		bhRNG = new Random(7L);
		this.cant = false;
		if (!CrazdGlobals.global.moad || CrazdGlobals.global.level == 0) {
			this.cant = true;
		}
		// Targets the shared Obj_the_crazy at (320, 160); step points it back at its start
		// position when this form leaves.
		Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
		obj_the_crazy.tx = 320;
		obj_the_crazy.ty = 160;
		this.life = 2;
		this.time_hit = 0;
		this.hurt = false;
		this.shoot = false;
		this.image_speed = .7;
		this.image_alpha = 1;
		this.alp2 = .1;
		this.wnt = .6;
		// Alarm 0 toggles wnt once and then arms alarm 1. Alarms 2, 3 and 4 start the two bullet
		// cycles and the throw at staggered delays of 200, 350 and 300.
		this.alarm[0] = 15;
		this.powered = true;
		this.chase = true;
		this.alarm[2] = 200;
		this.alarm[3] = 350;
		this.alarm[4] = 300;
		this.goback = 0;
		// Alarm 9 ends this form when it fires, and render draws its current value as the
		// on-screen counter.
		this.alarm[9] = 1000;
	}

	Sprite spr_doctor_stand = Sprite.get("spr_doctor_stand");
	Sprite spr_doctor_throw = Sprite.get("spr_doctor_throw");
	Sprite spr_doctor_hurt = Sprite.get("spr_doctor_hurt");

	@Override
	public void step() {
		double art, lvl;
		Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
		// Only alarm 9 sets goback here. The first step that sees it sends the crazy target and
		// this entity back to their start points, spawns kill1 there and destroys this form.
		if (goback > 0) {
			this.goback++;
			obj_the_crazy.tx = obj_the_crazy.xstart;
			obj_the_crazy.ty = obj_the_crazy.ystart;
			CrazdScripts.move_to(this, this.xstart, this.ystart, 16, 16);
			GMLib.instance_create(this.xstart, this.ystart, Obj_finalboss_kill1.class);
			this.destroy();
		}
		// While hurt is set, visibility flips every step so the sprite flickers. Alarm 5 clears
		// hurt, which makes the sprite steady again.
		if (this.hurt == false) {
			this.visible = true;
		}
		else {
			this.visible = !visible;
		}
		if (this.image_alpha < 1) {
			this.image_alpha += .1;
		}
		// Both checks run every step, so alp2 moves 0.05 toward wnt per step and ends within 0.05
		// of it. render multiplies alp2 into the glow alpha.
		if (this.alp2 < this.wnt) {
			this.alp2 += .05;
		}
		if (this.alp2 > this.wnt) {
			this.alp2 -= .05;
		}
		// Chase speed grows with level and time_hit. With calc_level() = 4 and time_hit = 0, lvl =
		// 4/2 + (0+1)/4 = 2.25, which rounds to 2, so move_to gets a speed of 3.
		lvl = CrazdScripts.calc_level();
		lvl /= 2;
		art = this.time_hit + 1;
		art /= 4;
		lvl += art;
		lvl = GMLib.round(lvl);
		if (this.chase) {
			Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			CrazdScripts.move_to(this, obj_cha.x, obj_cha.y, 1 + lvl, 1 + lvl);
		}
		if (this.y > 368) {
			this.y = 368;
		}
		// Later assignments win, so hurt overrides shoot and shoot overrides standing, for both
		// the sprite and image_speed.
		if (!this.shoot) {
			this.sprite = spr_doctor_stand;
		}
		if (this.shoot) {
			this.sprite = spr_doctor_throw;
		}
		if (this.hurt) {
			this.sprite = spr_doctor_hurt;
		}
		if (!this.shoot) {
			this.image_speed = .7;
		}
		if (this.shoot) {
			this.image_speed = .8;
		}
		if (this.hurt) {
			this.image_speed = .9;
		}
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	Sprite spr_magician = Sprite.get("spr_magician");
	BMFontRenderer fnt_large = Fonts.get("fnt_large");

	@Override
	public void render() {
		int auf, aug, ag, ax, ay;
		double angr;
		// Draws eight faint effect particles per frame. Each is offset up to 15 pixels on each
		// axis, with a random frame, scale divisor, angle and colour.
		for (int i = 0; i < 8; i++) {
			auf = GMLib.floor(GMLib.random(16));
			aug = GMLib.floor(GMLib.random(16));
			auf *= GMLib.choose(1, -1);
			aug *= GMLib.choose(1, -1);
			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + auf, y + aug, image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0),
					GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), .175);
		}
		CrazdScripts.draw_self(this);
		// Stacks glow frames 0 to 7 with random tilts of up to 6 degrees either way, faded by alp2
		// times the body alpha.
		if (this.powered) {
			for (ag = 0; ag < 8; ag++) {
				angr = GMLib.random(6);
				angr *= GMLib.choose(1, -1, 0);
				GMLib.draw_sprite_ext(spr_doctor_glow, ag, this.x, this.y, image_xscale, image_yscale, angr, CrazdScripts.randcol(), this.alp2 * this.image_alpha);
			}
		}
		GMLib.draw_sprite_ext(spr_magician, GMLib.choose(0, 1), this.x, this.y, image_xscale, image_yscale, image_angle, -1, .1);
		GMLib.draw_set_color(CrazdScripts.randcol());
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_large);
		// The alarm 9 value is drawn centred near (320, 80), shaking up to 4 pixels per axis.
		ax = 320;
		ax += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);
		ay = 80;
		ay += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);
		GMLib.draw_text(ax, ay, "" + this.alarm[9]);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		Obj_the_crazy obj_the_crazy;
		switch (alarmIndex) {
			case 0:
				// wnt is only ever assigned 0.1 or 0.6, so the exact comparisons match. Copying
				// the old value into aaa first stops the second test from undoing the first.
				double aaa = this.wnt;
				if (aaa == .1) {
					this.wnt = .6;
				}
				if (aaa == .6) {
					this.wnt = .1;
				}
				this.alarm[1] = 15;
				break;

			case 1:
				obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
				obj_the_crazy.vspeed = 0;
				obj_the_crazy.alarm[11] = 5;
				break;

			case 2:
				// Every Obj_the_crazy instance fires a pattern, and this is skipped while hurt.
				// The alarm is re-armed either way, so the 200-tick cycle keeps running.
				if (!this.hurt) {
					for (Obj_the_crazy self : GMLib.instances(Obj_the_crazy.class)) {
						CrazdScripts.o_jo1(10, self.x, self.y, this.bhRNG);
					}
				}
				this.alarm[2] = 200;
				break;

			case 3:
				if (!this.hurt) {
					CrazdScripts.o_jo1(6, x, y, this.bhRNG);
				}
				// Re-arming at 357 instead of the initial 350 lets this cycle drift against the
				// 200-tick one.
				this.alarm[3] = 357;
				break;

			case 4:
				// Switches to the throwing sprite and spawns the ball up and left of the boss.
				// Alarm 4 is not re-armed here; alarm 10 arms it again.
				this.shoot = true;
				GMLib.instance_create(this.x - 6, this.y - 25, Obj_finalboss1_ball.class);
				break;

			case 5:
				this.hurt = false;
				break;

			case 9:
				this.goback = 1;
				break;

			case 10:
				this.chase = true;
				this.alarm[4] = 300;
				break;

			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

	@Override
	public void handleCollisions() {
		// Calls damage(130) once for each overlapping Obj_cha. It returns as soon as this entity
		// is disposed, which also skips super.handleCollisions.
		for (Obj_cha other : this.getCollisions(Obj_cha.class)) {
			CrazdScripts.damage(130);
			if (isDisposed()) {
				return;
			}
		}
		// Overlapping its own ball only triggers the same disposal check.
		for (Obj_finalboss1_ball other : this.getCollisions(Obj_finalboss1_ball.class)) {
			if (isDisposed()) {
				return;
			}
		}
		super.handleCollisions();
	}

}
