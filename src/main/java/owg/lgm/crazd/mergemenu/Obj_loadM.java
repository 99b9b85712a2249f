/*
 * Loading overlay for the merge menu. It first runs the room at speed 3000 so Obj_controller_menu
 * fills the screen with blocks quickly, showing progress as the block count rises toward 55. It
 * then restores speed 30 and moves to phase 1 (first run: show a hint and wait for input) or
 * straight to phase 2. Phase 2 fades the text and shrinks a covering black circle. The object then
 * sets may on Obj_menu2 and destroys itself.
 */
package owg.lgm.crazd.mergemenu;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.keyboardcontrol.Obj_touch_config_menu;
import owg.lgm.crazd.menus.shin.Obj_menu2;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.room.Room;

public class Obj_loadM extends Entity implements MouseListener, KeyListener {

	public Obj_loadM(double x, double y) {
		super(x, y, -10000 - 1, false, true, false, null, null);
	}

	protected Obj_loadM(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	int phase, size;
	double fadeAlpha, text_a, cont_a;

	@Override
	public void createEvent() {
		Room.CURRENT.setRoomSpeed(3000);
		CrazdGlobals.global.pix = 0;
		phase = 0;
		fadeAlpha = 1;
		cont_a = 0;
		text_a = 1;
		size = 480;
		boolean neverplayed = CrazdGlobals.global.neverplayed;
	}

	Sprite spr_loading_menu = Sprite.get("spr_loading_menu");

	@Override
	public void step() {

		// From phase 1 on, the loading sprite fades out over 10 steps.
		if (phase > 0 && fadeAlpha > 0)
			fadeAlpha += -0.1;

		if (phase == 1 && cont_a < 1)
			cont_a += 0.05;

		if (phase == 2) {
			text_a -= 0.1;
			cont_a -= 0.1;
		}

		// The circle starts at radius 480 and shrinks 20 per step, so the reveal takes 24 steps.
		if (phase == 2)
			size -= 20;
		if (size <= 0) {
			Obj_menu2 obj_menu2 = GMLib.instance(Obj_menu2.class);
			if (obj_menu2 != null) {
				obj_menu2.may = true;
			}
			destroy();
		}

		int t = GMLib.instance_number(Obj_blockM.class);
		// At 12-pixel spacing, 55 blocks span about 660 pixels, enough to cover the 640-pixel
		// width.
		if (t >= 55 && phase == 0) {
			if (CrazdGlobals.global.neverplayed)
				phase = 1;
			else
				phase = 2;
			Room.CURRENT.setRoomSpeed(30);
		}
	}

	BMFontRenderer fnt_main = Fonts.get("fnt_main");

	@Override
	public void render() {

		GMLib.draw_set_alpha(1);

		GMLib.draw_set_color(0xFF000000);
		GMLib.draw_circle(320, 240, size, false);

		// The black rectangle masks frame 1 and narrows as blocks accumulate. With 22 blocks, s =
		// 0.4, so it covers 304 to 400, 96 pixels wide; at 55 blocks it is gone.
		int t = GMLib.instance_number(Obj_blockM.class);
		double s = t / 55d;

		GMLib.draw_sprite_ext(spr_loading_menu, 1, 240, 240, 1, 1, 0, -1, fadeAlpha);
		if (phase == 0) {
			GMLib.draw_rectangle(400 - 160 * (1 - s), 224, 400, 256, false);
		}
		GMLib.draw_sprite_ext(spr_loading_menu, 0, 240, 240, 1, 1, 0, -1, fadeAlpha);

		if (CrazdGlobals.global.neverplayed) {

			GMLib.draw_set_alpha(text_a);
			final String tStr = "See 'Options and Stats' in the Main Menu to configure the keyboard or gamepad.";
			final String bStr = "Press any key to continue.";

			GMLib.draw_set_font(fnt_main);
			GMLib.draw_set_color(0xFF808080);
			GMLib.draw_set_halign(1);
			GMLib.draw_set_valign(0);
			GMLib.draw_text_ext(320, 10, tStr, -1, 620);

			GMLib.draw_set_alpha(cont_a);
			GMLib.draw_set_valign(2);
			GMLib.draw_text_ext(320, 460, bStr, -1, 620);
		}
	}

	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		// Input only counts while the hint is waiting in phase 1 and no Obj_touch_config_menu is
		// open.
		if (phase == 1 && !GMLib.instance_exists(Obj_touch_config_menu.class) && type == MouseEventType.PRESS && btn == MB.LEFT) {
			GMLib.sound_play("snd_select");
			phase = 2;
		}

	}

	@Override
	public void keyEvent(KeyEventType type, VK key) {
		// Any key press advances, matching the hint's "Press any key" text.
		if (phase == 1 && !GMLib.instance_exists(Obj_touch_config_menu.class) && type == KeyEventType.PRESS)
		{
			GMLib.sound_play("snd_select");
			phase = 2;
		}

	}

}
