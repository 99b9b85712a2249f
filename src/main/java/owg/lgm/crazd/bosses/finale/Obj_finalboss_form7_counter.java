/*
 * Runs the final countdown of T steps. It draws the remaining steps in large shaking text and
 * spawns an Obj_the_crazy_explode at a random point in a 640 by 480 area every 70 steps. When the
 * countdown expires, it creates Obj_clear_worlds and removes itself, which also stops form 7's
 * shot alarm.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.gl.BMFontRenderer;

public class Obj_finalboss_form7_counter extends Entity {
	/**
	 * 1500 steps, the same length the form 7 ice blocks use for their alarm 0.
	 */
	public static final int T = 1500;

	public Obj_finalboss_form7_counter(double x, double y) {
		super(x, y, -276447233, true, true, false, null, null);
	}

	protected Obj_finalboss_form7_counter(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		alarm[9] = T;
		alarm[0] = 70;
	}

	BMFontRenderer fnt_large = Fonts.get("fnt_large");

	@Override
	public void render() {
		// Alpha is reset to 1 first, so the countdown is drawn opaque whatever alpha was set
		// before.
		GMLib.draw_set_alpha(1);
		GMLib.draw_set_color(CrazdScripts.randcol());
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_large);

		int ax = 320;
		ax += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);

		int ay = 80;
		ay += GMLib.round(GMLib.random(4)) * GMLib.choose(1, -1);

		GMLib.draw_text(ax, ay, String.valueOf(alarm[9]));
	}

	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:
			GMLib.instance_create(GMLib.round(GMLib.random(640)), GMLib.round(GMLib.random(480)), Obj_the_crazy_explode.class);
			alarm[0] = 70;
			break;
		case 9:
			GMLib.instance_create(0, 0, Obj_clear_worlds.class);
			destroy();
			break;
		default:
			super.alarmTriggered(index);
			break;
		}
	}
}
