/*
 * Closing summary screen. createEvent turns on a scrolling background and loads one of two images
 * chosen by vars[54], then reads stored records and fills five text lines. Outside moad mode it
 * also computes the final score, writes it to the table and keeps the placement. step turns a
 * confirm from a key or a click into either a fade-out, page-swap, fade-in cycle from overview to
 * highscores, tracked by alpha and change_page, or a fade to rm_credits. render tints the image
 * with a colour that drifts toward a random target that alarm 0 renews every 30 steps.
 */
package owg.lgm.crazd.menus.endscores;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_endscores extends Obj_score_commons implements MouseListener {

	public Obj_endscores(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_endscores(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	Sprite img;
	double alpha;
	String[] text = new String[5];
	int placement;
	int page;
	int change_page;
	int col;
	int targetColor;
	boolean confirm;

	@Override
	public void createEvent() {
		RoomData.BackgroundInfo background = Room.CURRENT.backgrounds[0];
		background.visible = true;
		background.setBackgroundName("bg_congrats");
		background.hspeed = -2;
		background.vspeed = -2;

		String location = null;
		if (CrazdGlobals.global.vars[54] == 1) {
			location = "files/CRAZ'D MISC/tut12.PNG";
		}
		if (CrazdGlobals.global.vars[54] == 2) {
			location = "files/CRAZ'D MISC/tut13.PNG";
		}

		// When vars[54] is neither 1 nor 2, the instance destroys itself, but the rest of
		// createEvent still runs and img stays null.
		if (location != null) {
			img = Sprite.add(Engine.EN.gl, GMLib.file(location, false), 1,
					false, false, 0, 0);
		} else {
			destroy();
		}

		CrazdScripts.read_records(this);
		// In moad mode no score is written and placement keeps its default. That is harmless
		// because only page 0 is ever shown in this mode.
		if (!CrazdGlobals.global.moad) {
			int scar = CrazdScripts.calc_final_score();
			// placement is compared against slot indexes 0..4 in scoreStr to mark the player's
			// entry.
			placement = CrazdScripts.write_scores(this, scar);

			text[0] = "Play Time: " + CrazdScripts.format_time();
			text[1] = "Percent Complete: " + CrazdScripts.calc_percent() + "%";
			text[2] = "Final Score: " + scar;
			text[3] = "Total Coins: " + CrazdScripts.calc_coins_2();
			text[4] = "Questionable Moments: " + CrazdGlobals.global.crazy_num;
		}
		if (CrazdGlobals.global.moad) {
			text[0] = "Play Time: " + CrazdScripts.format_time();
			text[1] = "Percent Complete: " + CrazdScripts.calc_percent() + "%";
			text[2] = "Total Coins: " + CrazdScripts.calc_coins_2();
			text[3] = "Deaths: " + CrazdGlobals.global.vars[16];
			text[4] = "";
		}
		CrazdScripts.write_records(this);
		page = 0;
		change_page = 0;
		alpha = 0;
		col = CrazdScripts.randcol();
		targetColor = CrazdScripts.randcol();
		alarm[0] = 30;
		confirm = false;
	}

	@Override
	public void step() {
		// confirm is cleared at the end of every step, so each press or click acts on one step
		// only.
		confirm |= CrazdScripts.s_pause() || GMLib.keyboard_check_pressed(VK.ESCAPE);
		// change_page is 0 when idle, 1 while fading out (alpha rising) and 2 while fading in
		// (alpha falling). A page flip starts only from page 0 when idle. From page 1, or from
		// page 0 in moad mode, confirm fades to the credits instead.
		if (confirm && change_page == 0 && !CrazdGlobals.global.moad && page == 0) {
			change_page = 1;
		}
		if (confirm && page == 1 && !CrazdGlobals.global.moad && change_page == 0) {
			CrazdScripts.fade_to_room(1, 0, "rm_credits", GMLib.c_black);
		}
		if (confirm && page == 0 && CrazdGlobals.global.moad && change_page == 0) {
			CrazdScripts.fade_to_room(1, 0, "rm_credits", GMLib.c_black);
		}

		// Because this block runs before the change_page == 1 block, the step that switches to 2
		// does not also start fading in. At 0.1 per step, each half of the flip takes roughly ten
		// steps.
		if (change_page == 2) {
			if (alpha > 0) {
				alpha -= 0.1;
			}
			if (alpha <= 0) {
				alpha = 0;
				change_page = 0;
			}
		}

		if (change_page == 1) {
			if (alpha < 1) {
				alpha += 0.1;
			}
			if (alpha >= 1) {
				alpha = 1;

				// The swap happens at alpha 1, when the text is drawn fully transparent, so the
				// change of page is hidden.
				switch (page) {
				case 0:
					page = 1;
					break;
				case 1:
					page = 0;
					break;
				}
				change_page = 2;
			}
		}

		if (col != targetColor) {
			// Each step moves col 3% of the way toward targetColor.
			col = GMLib.merge_color(col, targetColor, 0.03);
		}

		confirm = false;
	}

	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		if (type == MouseEventType.PRESS && btn == MB.LEFT) {
			confirm = true;
		}
		super.mouseEvent(type, btn);
	}

	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");

	@Override
	public void render() {
		GMLib.draw_sprite_ext(img, 0, 0, 0, 1, 1, 0,
				GMLib.merge_color(GMLib.c_dkgray, col, 0.25), 0.95);

		// Text opacity is 1 - alpha, so the text disappears mid-flip and reappears as alpha falls
		// back to 0.
		GMLib.draw_set_alpha(1 - alpha);
		GMLib.draw_set_font(fnt_secondary);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);

		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		// In touch mode the prompt says "anywhere". Otherwise it names the pause key, which
		// requires an Obj_keyboard instance to exist.
		String pstr = Engine.EN.isTouchMode() ? "anywhere" : CrazdScripts.key_str(obj_keyboard.k_pause);

		String str = null;
		if (!CrazdGlobals.global.moad) {
			switch (page) {
			case 0:
				str = "OVERVIEW\n \n \n" + text[0] + "\n" + text[1] + "\n"
						+ text[2] + "\n" + text[3] + "\n" + text[4] + "\n \n"
						+ "Press " + pstr + " to view the highscores.";
				break;
			case 1:
				str = "HIGHSCORES\n \n \n" + "1. " + scoreStr(0, score1) + "\n2. " + scoreStr(1, score2) + "\n3. "
						+ scoreStr(2, score3) + "\n4. " + scoreStr(3, score4) + "\n5. " + scoreStr(4, score5)
						+ "\n \n" + "Press " + pstr + " to view the credits.";
				break;
			}
		}
		if (CrazdGlobals.global.moad && page == 0) {
			str = "OVERVIEW\n \n \n" + text[0] + "\n" + text[1] + "\n"
					+ text[2] + "\n" + text[3] + "\n" + text[4] + "\n \n"
					+ "Press " + pstr + " to view the credits.";
		}

		if (str != null) {
			// dud moves the text 100 pixels above y 300. Four 1-pixel offsets in c_black outline
			// the colored copy.
			int dud = -100;
			GMLib.draw_text(320 + 1, 300 + dud, str);
			GMLib.draw_text(320 - 1, 300 + dud, str);
			GMLib.draw_text(320 + 0, 300 + dud + 1, str);
			GMLib.draw_text(320 + 0, 300 + dud - 1, str);
			GMLib.draw_set_color(col);
			GMLib.draw_text(320, 300 + dud, str);
		}
	}

	/**
	 * Integer.MIN_VALUE marks an empty slot and shows "-". The slot whose index equals placement
	 * gets a "YOU: " prefix, so placement 2 with score3 = 1500 reads "3. YOU: 1500".
	 */
	public String scoreStr(int no, int score) {
		String r = score == Integer.MIN_VALUE ? "-" : String.valueOf(score);
		if (no == placement) {
			r = "YOU: " + r;
		}
		return r;
	}

	@Override
	public void roomEnd() {
		// The null check covers the case where createEvent found no image to load.
		if (img != null) {
			img.dispose();
		}
		img = null;
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			// Picking a new target and re-arming the alarm keeps the tint drifting every 30 steps
			// for as long as the instance lives.
			targetColor = CrazdScripts.randcol();
			alarm[0] = 30;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	};
}
