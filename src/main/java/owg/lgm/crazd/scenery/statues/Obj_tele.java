/*
 * Acts as a save statue driven by the character standing in a box below its origin, kept in col,
 * which sets the prompts drawn in render, the answers of canAction and canDown, and the save
 * itself. Pressing down while col is set and saved is clear saves once (only when global vars[18]
 * is 0), spawns stars and starts alarm 0 to clear saved again. Standing on it also starts alarm 1,
 * which repeatedly drains obj_crazy.amt, or helt_perc when moad is set.
 */
package owg.lgm.crazd.scenery.statues;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_tele_heal;
import owg.lgm.crazd.effects.Obj_tele_star;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_25_23#3", "rm_38_19#1"})
public class Obj_tele extends Entity implements Actionable {
	// have marks that alarm 1 is already armed for the current stay, saved blocks a repeat save
	// until alarm 0 fires, and alph is the fade level of the "Game Saved!" text.
	public boolean have, col, saved;
	public double alph;

	public Obj_tele(double x, double y) {
		super(x, y, 0, false, true, false, "spr_tele", null);
	}

	@Override
	public void createEvent() {
		// In room instance rm_38_19#1 the statue is always removed, in rm_25_23#3 only while moad
		// is set.
		if (hasCCId("rm_38_19#1") || (hasCCId("rm_25_23#3") && CrazdGlobals.global.moad)) {
			this.destroy();
		} else {
			have = false;
			alph = 0;
			col = false;
			saved = false;
		}
	}

	@Override
	public void step() {
		// col only updates while a character exists, so without one it keeps its last value.
		if (GMLib.instance_exists(Obj_cha.class)) {
			if (collision_rectangle(x - 16, y, x + 16, y + 64, Obj_cha.class, false, true) != null) {
				col = true;
			} else {
				col = false;
			}
		}
		// Because saved stays set until alarm 0 clears it 300 steps later, pressing down again
		// within that window does nothing.
		if (col && CrazdScripts.s_down() && !saved) {
			GMLib.sound_play("snd_save");
			saved = true;
			if (CrazdGlobals.global.vars[18] == 0) {
				CrazdScripts.save_2(CrazdGlobals.global.savefileno);
			}
			alarm[0] = 300;
			// Each of the 50 stars gets an offset picked from the fixed lists, e.g. auf 6 and bal
			// 14 place it at (x+6, y+14).
			for (int i = 0; i < 50; i++) {
				int auf = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
				int bal = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
				Obj_tele_star at = (Obj_tele_star) GMLib.instance_create(x + auf, y + bal, Obj_tele_star.class);
				at.image_blend = 0xFF404040;
			}
		}
		if (col) {
			CrazdScripts.showCOINS();
			CrazdScripts.showHUD();
			CrazdScripts.showAREA();
			// Arming only on the first colliding step starts the drain 3 steps after arrival;
			// leaving clears have, so the next arrival arms it again.
			if (!have) {
				have = true;
				alarm[1] = 3;
			}
		} else {
			have = false;
		}
	}

	final Sprite spr_down_a = Sprite.get("spr_down_a");
	final Sprite spr_action = Sprite.get("spr_action");
	final BMFontRenderer fnt_old = Fonts.get("fnt_old");

	@Override
	public void render() {
		GMLib.draw_sprite(sprite, 0, x, y);
		if (col) {
			// When both icons show, auf 16 puts action at x+16 and down at x-16; with one icon it
			// sits at x.
			int auf = (!saved && CrazdGlobals.global.get_choco) ? 16 : 0;
			if (CrazdGlobals.global.get_choco) {
				GMLib.draw_sprite(spr_action, 0, x + auf, y - 11);
			}
			if (!saved) {
				GMLib.draw_sprite(spr_down_a, 0, x - auf, y - 11);
			}
		}
		// alph moves 0.1 per frame, so the text fades in or out over about 10 frames.
		if (!saved && alph > 0) {
			alph -= 0.1;
		}
		if (saved && alph < 1) {
			alph += 0.1;
		}
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_old);
		GMLib.draw_set_color(0xFF000000);
		GMLib.draw_set_alpha(alph);
		if (alph != 0) {
			GMLib.draw_text(x, y - 16, "Game Saved!");
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			saved = false;
			break;
		case 1:
			Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
			// Each tick removes 3 - multiply*2 from amt, e.g. 3 when multiply is 0 and 1 when it
			// is 1, clamped at 0.
			if (obj_crazy.amt > 0 && col && !CrazdGlobals.global.moad) {
				int auf = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
				int bal = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
				GMLib.instance_create(x + auf, y + bal, Obj_tele_heal.class);
				obj_crazy.amt -= 3 - (CrazdGlobals.global.multiply * 2);
				if (obj_crazy.amt < 0) {
					obj_crazy.amt = 0;
				}
			}
			if (CrazdGlobals.global.moad && col) {
				int auf = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6);
				int bal = (int) GMLib.choose(-4, -2, 0, 2, 4, 6, -6, 10, -1, 11, 14, 15);
				if (CrazdGlobals.global.helt_perc > 0) {
					GMLib.instance_create(x + auf, y + bal, Obj_tele_heal.class);
				}
				// With moad set helt_perc drops by (5 - multiply*2)/100 per tick, e.g. 0.05 when
				// multiply is 0.
				CrazdGlobals.global.helt_perc -= (5 - (CrazdGlobals.global.multiply * 2)) / 100.0;
			}
			boolean can = true;
			if (!CrazdGlobals.global.moad) {
				if (obj_crazy.amt > 0) {
					can = true;
				} else {
					can = false;
				}
			}
			if (CrazdGlobals.global.moad) {
				if (CrazdGlobals.global.helt_perc > 0) {
					can = true;
				} else {
					can = false;
				}
			}
			// The alarm re-arms every 8 steps while something is left to drain; otherwise have is
			// cleared, so a character still standing here re-arms alarm 1 on the next step.
			if (can) {
				alarm[1] = 8;
			} else {
				have = false;
			}
			break;
		default:
			super.alarmTriggered(alarmIndex);
		}
	}

	// True while the action icon is drawn: character on the statue and get_choco set.
	@Override
	public boolean canAction() {
		if (col && CrazdGlobals.global.get_choco) {
			return true;
		}
		return false;
	}

	// True while the down icon is drawn: character on the statue and no save in the last 300
	// steps.
	@Override
	public boolean canDown() {
		if (col && !saved) {
			return true;
		}
		return false;
	}
}
