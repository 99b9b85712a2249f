/*
 * Runs the third form of the final boss, mirroring the second with the roles of top and bottom
 * swapped. The shared Obj_the_crazy is sent toward (320, 80), while the boss darts to a random x
 * on the line y = 400, with a new x every 80 ticks from alarm 1. Alarm 0 releases a batch of
 * Obj_doctor_flame every 45 ticks, and the batch grows with odds, which rises by 0.005 per step.
 * When alarm 9 fires, step returns both to their start points and then hands over to
 * Obj_finalboss_kill3.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.gl.BMFontRenderer;

public class Obj_finalboss_form3 extends Entity {
	/**
	 * type stays 1 while fighting and counts up from 2 during the exit. ar is the current target x
	 * on the bottom line.
	 */
	int type, ar;
	double odds;

	public Obj_finalboss_form3(double x, double y) {
		super(x, y, -2, false, true, false, "spr_doctor_hurt", null);
	}

	protected Obj_finalboss_form3(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
		obj_the_crazy.tx = 320;
		obj_the_crazy.ty = 80;
		this.image_speed = 1;
		this.type = 1;
		this.ar = GMLib.floor(GMLib.random(640));
		this.odds = 0;
		this.alarm[1] = 80;
		this.alarm[0] = 45;
		this.alarm[9] = 1000;
	}

	@Override
	public void step() {
		if (this.type == 1) {
			CrazdScripts.move_to(this, this.ar, 400, 16, 16);
		}
		// Starting from the 2 set by alarm 9, type reaches 20 after 18 steps, and then kill3
		// replaces this form at its current position.
		if (this.type > 1) {
			this.type += 1;
			CrazdScripts.move_to(this, this.xstart, this.ystart, 16, 16);
			Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
			obj_the_crazy.tx = obj_the_crazy.xstart;
			obj_the_crazy.ty = obj_the_crazy.ystart;
			if (this.type >= 20) {
				GMLib.instance_create(x, y, Obj_finalboss_kill3.class);
				this.destroy();
			}
		}
		this.odds += .005;
	}

	Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
	Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");
	BMFontRenderer fnt_large = Fonts.get("fnt_large");

	@Override
	public void render() {
		int auf, aug, ag, ax, ay;
		double angr;
		for (int i = 0; i < 8; i++) {
			auf = GMLib.floor(GMLib.random(16));
			aug = GMLib.floor(GMLib.random(16));
			auf *= GMLib.choose(1, -1);
			aug *= GMLib.choose(1, -1);
			GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + auf, y + aug, image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0),
					GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), .175);
		}
		// The body tint is re-rolled every frame before draw_self, so the boss itself changes
		// colour as well as its glow.
		this.image_blend = CrazdScripts.randcol();
		CrazdScripts.draw_self(this);
		double alp2 = .5 + GMLib.random(.5);
		for (ag = 0; ag < 8; ag++) {
			angr = GMLib.random(6);
			angr *= GMLib.choose(1, -1, 0);
			GMLib.draw_sprite_ext(spr_doctor_glow, ag, this.x, this.y, image_xscale, image_yscale, angr, CrazdScripts.randcol(), alp2 * this.image_alpha);
		}
		GMLib.draw_set_color(CrazdScripts.randcol());
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_large);
		ax = 320;
		ax += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);
		ay = 80;
		ay += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);
		GMLib.draw_text(ax, ay, "" + this.alarm[9]);
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				// Flame count is round(odds + 3 + extra), with extra 0, 1 or 2 weighted 3:2:1. For
				// example, after 400 steps odds is 2.0, and an extra of 2 gives 7 flames.
				for (int i = GMLib.round(this.odds + 3 + GMLib.choose(0, 0, 0, 1, 1, 2)); i > 0; i--) {
					GMLib.instance_create(0, 0, Obj_doctor_flame.class);
				}
				this.alarm[0] = 45;
				break;

			case 1:
				this.ar = GMLib.floor(GMLib.random(640));
				this.alarm[1] = 80;
				break;

			case 9:
				this.type = 2;
				break;

			default:
				super.alarmTriggered(alarmIndex);
				break;
		}
	}

}
