/*
 * Records screen that loads tut12.PNG as a tinted backdrop, passes itself to read_records, formats
 * the stored time once, and builds its text from the inherited score and record fields. Pause,
 * Escape or a left click calls fade_to_room toward rm_menu. The tint drifts toward a random colour
 * that alarm 0 renews every 30 steps, and roomEnd disposes the loaded image.
 */
package owg.lgm.crazd.menus.endscores;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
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

public class Obj_records extends Obj_score_commons implements MouseListener {

	public Obj_records(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_records(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	Sprite img;
	String bobes;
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

		String location = "files/CRAZ'D MISC/tut12.PNG";

		img = Sprite.add(Engine.EN.gl, GMLib.file(location, false), 1, false, false, 0, 0);

		CrazdScripts.read_records(this);
		// time is not changed elsewhere in this class, so the formatted play time is computed once
		// here rather than on each render.
		bobes = CrazdScripts.format_time4(time);
		col = CrazdScripts.randcol();
		targetColor = CrazdScripts.randcol();
		alarm[0] = 30;
		confirm = false;
	}

	@Override
	public void step() {
		// Nothing here resets confirm to false, so after the first confirm, fade_to_room is called
		// again on every following step.
		confirm |= CrazdScripts.s_pause() || GMLib.keyboard_check_pressed(VK.ESCAPE);
		if (confirm) {
			CrazdScripts.fade_to_room(1, 0, "rm_menu", GMLib.c_black);
		}

		if (col != targetColor) {
			col = GMLib.merge_color(col, targetColor, 0.03);
		}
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
		// The backdrop colour is 25% of the way from dark grey toward col, drawn at alpha 0.95.
		GMLib.draw_sprite_ext(img, 0, 0, 0, 1, 1, 0,
				GMLib.merge_color(GMLib.c_dkgray, col, 0.25), 0.95);

		GMLib.draw_set_alpha(1);
		GMLib.draw_set_font(fnt_secondary);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);

		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		// In touch mode the prompt says "anywhere". Otherwise it names the pause key, which
		// requires an Obj_keyboard instance.
		String pstr = Engine.EN.isTouchMode() ? "anywhere" : CrazdScripts.key_str(obj_keyboard.k_pause);

		String str = null;
		// bea1 alone shows records including Most Deaths. bea0 alone adds the highscore list and
		// Questionable Moments but drops deaths. Both together show everything. With neither set,
		// str stays null and only the backdrop is drawn.
		if (!bea0 && bea1) {
			str = "RECORDS" + "\n" + "Highest Percentage: " + perc + "%"
					+ "\n" + "Longest Play Time: " + bobes + "\n"
					+ "Most Coins: " + coin + "\n"
					+ "Most Deaths: " + deat + "\n"
					+ " \n" + "Press "
					+ pstr
					+ " to return to the menu.";
		}
		if (bea0 && !bea1) {
			str = "HIGHSCORES\n" + "1. " + scoreStr(score1) + "\n"
					+ "2. " + scoreStr(score2) + "\n"
					+ "3. " + scoreStr(score3) + "\n"
					+ "4. " + scoreStr(score4) + "\n"
					+ "5. " + scoreStr(score5) + "\n"
					+ " \n" + "RECORDS" + "\n"
					+ "Highest Percentage: " + perc + "%" + "\n"
					+ "Longest Play Time: " + bobes + "\n"
					+ "Most Coins: " + coin + "\n"
					+ "Most Questionable Moments: " + craz + "\n" + " \n"
					+ "Press " + pstr
					+ " to return to the menu.";
		}
		if (bea0 && bea1) {
			str = "HIGHSCORES\n" + "1. " + scoreStr(score1) + "\n"
					+ "2. " + scoreStr(score2) + "\n"
					+ "3. " + scoreStr(score3) + "\n"
					+ "4. " + scoreStr(score4) + "\n"
					+ "5. " + scoreStr(score5)  + "\n"
					+ " \n" + "RECORDS" + "\n"
					+ "Highest Percentage: " + perc + "%" + "\n"
					+ "Longest Play Time: " + bobes + "\n"
					+ "Most Coins: " + coin + "\n"
					+ "Most Deaths: " + deat + "\n"
					+ "Most Questionable Moments: " + craz + "\n"
					+ " \n" + "Press " + pstr 
					+ " to return to the menu.";
		}

		if (str != null) {
			// Text is centred at y 240. Four 1-pixel offsets in c_black outline the colored
			// copy.
			int dud = 480 / 2;
			GMLib.draw_text(320 + 1, dud, str);
			GMLib.draw_text(320 - 1, dud, str);
			GMLib.draw_text(320 + 0, dud + 1, str);
			GMLib.draw_text(320 + 0, dud - 1, str);
			GMLib.draw_set_color(col);
			GMLib.draw_text(320, dud, str);
		}
	}

	/**
	 * Unlike the Obj_endscores version, this one takes no slot index and never adds a "YOU: "
	 * marker; Integer.MIN_VALUE still shows as "-".
	 */
	public static String scoreStr(int score) {
		return score == Integer.MIN_VALUE ? "-" : String.valueOf(score);
	}

	@Override
	public void roomEnd() {
		if (img != null) {
			img.dispose();
		}
		img = null;
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			targetColor = CrazdScripts.randcol();
			alarm[0] = 30;
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	};
}
