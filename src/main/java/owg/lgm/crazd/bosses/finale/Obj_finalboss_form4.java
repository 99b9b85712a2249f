/*
 * Runs the fourth form of the final boss. It parks the shared Obj_the_crazy toward (320, 80) and
 * moves the boss to random points (ar, br), each drawn to lie more than 80 pixels from the player
 * character. Alarm 1 draws a new point every 70 ticks after the first 80. Alarm 0 calls
 * o_doctor_shock every 70 ticks with a count of 8 + round(odds), where odds rises by 0.0025 per
 * step. When alarm 9 fires, step returns both to their start points and then hands over to
 * Obj_finalboss_kill4.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.gl.BMFontRenderer;

public class Obj_finalboss_form4 extends Entity {
	int type, ar, br;
	double odds;

	public Obj_finalboss_form4(double x, double y) {
		super(x, y, -2, false, true, false, "spr_doctor_hurt", null);
	}

	protected Obj_finalboss_form4(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
		obj_the_crazy.tx = 320;
		obj_the_crazy.ty = 80;
		this.image_speed = 1;
		this.type = 1;
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// Redraws the target until it is more than 80 pixels from the player character. Here br is
		// drawn from 0 to 379.
		do {
			this.ar = GMLib.floor(GMLib.random(580));
			this.br = GMLib.floor(GMLib.random(380));
		}
		while (GMLib.point_distance(this.ar, this.br, obj_cha.x, obj_cha.y) <= 80);
		this.odds = 0;
		this.alarm[1] = 80;
		this.alarm[0] = 70;
		this.alarm[9] = 1000;
	}

	@Override
	public void step() {
		if (this.type == 1) {
			CrazdScripts.move_to(this, this.ar, this.br, 16, 16);
		}
		// Starting from the 2 set by alarm 9, type reaches 20 after 18 steps, and then kill4
		// replaces this form at its current position.
		if (this.type > 1) {
			this.type += 1;
			CrazdScripts.move_to(this, this.xstart, this.ystart, 16, 16);
			Obj_the_crazy obj_the_crazy = GMLib.instance(Obj_the_crazy.class);
			obj_the_crazy.tx = obj_the_crazy.xstart;
			obj_the_crazy.ty = obj_the_crazy.ystart;
			if (this.type >= 20) {
				GMLib.instance_create(x, y, Obj_finalboss_kill4.class);
				this.destroy();
			}
		}
		this.odds += .0025;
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
				// The count is 8 at the start, 9 after 400 steps (odds 1.0) and 10 after 800
				// steps.
				CrazdScripts.o_doctor_shock(this, 8 + GMLib.round(this.odds));
				this.alarm[0] = 70;
				break;

			case 1:
				Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
				// Same distance check as createEvent, but here br is drawn from 0 to 479, and the
				// alarm is re-armed at 70 instead of the initial 80.
				do {
					this.ar = GMLib.floor(GMLib.random(580));
					this.br = GMLib.floor(GMLib.random(480));
				}
				while (GMLib.point_distance(this.ar, this.br, obj_cha.x, obj_cha.y) <= 80);
				this.alarm[1] = 70;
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
