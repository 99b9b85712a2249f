/*
 * Two-entry menu offering RESTART or QUIT. Creation saves through write_storage_nocoin and resets
 * all state. step merges confirm input from keyboard scripts and from mouseEvent, acts on it, and
 * moves menu_pos with up and down. render draws the outlined title, the entry box and a hint line
 * whose text render itself picks from menu_pos. The wait flag blocks a second confirm until alarm
 * 0 clears it on the next alarm tick.
 */
package owg.lgm.crazd.menus.death;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;

public class Obj_death_menu extends Obj_tele_common implements MouseListener {

	public Obj_death_menu(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_death_menu(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int menu_pos;
	int menu_typ;
	double alpha;
	String ex_str;
	boolean idid;
	boolean idid2;
	boolean wait;
	boolean wait2;

	@Override
	public void createEvent() {
		CrazdScripts.write_storage_nocoin();

		menu_pos = 0;
		menu_typ = 1;
		alpha = 0;
		wait = false;
		ex_str = "";
		idid2 = false;
		wait2 = false;
		confirm = false;
	}

	boolean confirm;

	@Override
	public void step() {

		// confirm only accumulates here: a click recorded by mouseEvent between steps is kept, and
		// only createEvent sets it back to false.
		confirm |= CrazdScripts.s_pause();
		confirm |= CrazdScripts.s_action();
		if (confirm) {
			idid = false;
			// While wait is true the confirm is ignored; alarm[0] = 1 clears wait and idid one
			// alarm tick later.
			if (!wait) {
				GMLib.sound_play("snd_select");
				wait = true;
				alarm[0] = 1;
				// createEvent sets menu_typ to 1 and nothing changes it. menu_pos 0 reloads save
				// slot savefileno, and 1 goes to rm_menu using the transition kind at index 21
				// over 15 steps.
				if (menu_typ == 1) {
					if (!idid) {
						idid = true;
						if (menu_pos == 0) {
							CrazdScripts.load_2(this, CrazdGlobals.global.savefileno);
						}
						if (menu_pos == 1) {
							Room.transition = TransitionKind.VALUES[21];
							Room.transitionSteps = 15;
							GMLib.room_goto("rm_menu");
						}
					}
				}
			}
		}
		// menu_pos stays within 0..1, but the cursor sound plays even when the selection is
		// already at that end.
		if (CrazdScripts.s_up()) {
			if (menu_pos > 0) {
				menu_pos -= 1;
			}
			GMLib.sound_play("snd_cursor");
		}
		if (CrazdScripts.s_down()) {
			if (menu_pos < 1) {
				menu_pos += 1;
			}
			GMLib.sound_play("snd_cursor");
		}
	}

	BMFontRenderer fnt_menu_big = Fonts.get("fnt_menu_big");
	BMFontRenderer fnt_menu_small = Fonts.get("fnt_menu_small");

	@Override
	public void render() {

		GMLib.draw_set_alpha(1);
		GMLib.draw_set_font(fnt_menu_big);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(0);
		GMLib.draw_set_color(-1);

		// VS stretches the title vertically by 1.4. Four copies in colour -1, offset 7 pixels each
		// way, surround a black copy to form an outline.
		double VS = 1.4;

		GMLib.draw_text_transformed(320 + 7, 100, "YOU DEAD", 1, VS, 0);
		GMLib.draw_text_transformed(320 - 7, 100, "YOU DEAD", 1, VS, 0);
		GMLib.draw_text_transformed(320, 100 + 7, "YOU DEAD", 1, VS, 0);
		GMLib.draw_text_transformed(320, 100 - 7, "YOU DEAD", 1, VS, 0);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_text_transformed(320, 100, "YOU DEAD", 1, VS, 0);

		if (menu_typ == 1) {

			GMLib.draw_set_font(fnt_menu_small);
			GMLib.draw_set_color(GMLib.c_ltgray);
			// The box width is taken from "R E START", not from the label, and centred on x 500.
			// Its height is the two-line label height plus 40 pixels above and below y 288, and a
			// black bar at y 286..290 splits the two entries.
			int x0 = 500 - GMLib.string_width("R E START") / 2;
			int x1 = 500 + GMLib.string_width("R E START") / 2;
			GMLib.draw_roundrect(x0, 288 - 40 - GMLib.string_height("RESTART\nQUIT") / 2,
					x1, 288 + 40 + GMLib.string_height("RESTART\nQUIT") / 2,
					false);
			GMLib.draw_set_color(GMLib.c_black);
			GMLib.draw_rectangle(x0, 286 + 0, x1, 286 + 4, false);

			// The selected entry is drawn in colour -1 and the other in black. The newline padding
			// puts RESTART at y 237 and QUIT on the second line from y 279.
			if (menu_pos == 0) {
				GMLib.draw_set_color(-1);
				GMLib.draw_text(500, 237, "RESTART\n");
				GMLib.draw_set_color(GMLib.c_black);
				GMLib.draw_text(500, 279, "\nQUIT");
				ex_str = "Restart from last save.";
			}
			if (menu_pos == 1) {
				GMLib.draw_set_color(-1);
				GMLib.draw_text(500, 279, "\nQUIT");
				GMLib.draw_set_color(GMLib.c_black);
				GMLib.draw_text(500, 237, "RESTART\n");
				ex_str = "Quits to the Main Menu!";
			}
		}

		// The hint box is centred on x 320 near y 430 and is 8 pixels wider than the text on each
		// side.
		if (!ex_str.isEmpty()) {
			GMLib.draw_set_color(GMLib.c_ltgray);
			GMLib.draw_roundrect(320 - 8 - GMLib.string_width(ex_str) / 2, 430 - GMLib.string_height(ex_str) / 2,
					320 + 8 + GMLib.string_width(ex_str) / 2, 430 + 16 + GMLib.string_height(ex_str) / 2,
					false);
			GMLib.draw_set_color(GMLib.c_black);
			GMLib.draw_set_font(fnt_menu_small);
			GMLib.draw_text(320, 430 - 6, ex_str);
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			wait = false;
			idid = false;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	};

	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		if (type == MouseEventType.PRESS && btn == MB.LEFT) {
			double mx = GMLib.mouse_x();
			double my = GMLib.mouse_y();
	
			// Clicks within 80 pixels of (500, 288) count. Above y 288 maps to RESTART, so a click
			// at (520, 300) gives i = 1, QUIT. Clicking the entry already selected confirms it;
			// otherwise the click only moves the selection.
			if (Math.abs(mx - 500) < 80
					&& Math.abs(my - (288)) < 80) {
				int i;
				if(my < 288) {
					i = 0;
				} else {
					i = 1;
				}
				
				if(menu_pos == i) {
					confirm = true;	
				} else {
					menu_pos = i;
					GMLib.sound_play("snd_cursor");
				}
			}
		} else {
			// A left press is consumed here even when it lands outside the box; every other mouse
			// event goes to the parent.
			super.mouseEvent(type, btn);
		}
	}
}
