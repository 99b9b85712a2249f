/*
 * Shows the final congratulations screen with a message that depends on moad and on whether the
 * game was already won, plus a menu of three entries without moad or four with it. createEvent
 * picks the message, records the win and starts the color cycle. step moves the highlight within
 * the current entry count and runs the chosen entry, with entry indices shifted by one when moad
 * is off. render and mouseEvent both branch on moad so that drawing, row hit-testing and the pos
 * bounds match the list in use. Keys and mouse presses share pos and confirm, and step clears
 * confirm each time it runs.
 */
package owg.lgm.crazd.menus.endscores;

import owg.lgm.Background;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;

/**
 * Ending screen with a menu to continue (Awesome Mode only), restart from
 * the last save or quit.
 */
public class Obj_veryend extends Obj_tele_common implements MouseListener {

/**
 * Full-screen picture drawn first in render and tinted by the current color; its disposal is bound
 * to this instance.
 */
Sprite img;

/** Whether the game had been won before this ending. */
boolean wonb4;

/**
 * Target color that col fades toward; alarm 0 replaces it every 30 steps.
 */
int wco;

/**
 * Current highlight color, used for the message, the selected entry and the picture tint.
 */
int col;

String text;

/**
 * Index of the highlighted entry in whichever list moad selects, starting at 0.
 */
int pos;

/**
 * Set by key input or by a mouse press on the highlighted row, and cleared at the end of every
 * step.
 */
boolean confirm;

public Obj_veryend(double x, double y) {
	super(x, y, 0, false, true, false, null, null);
}

protected Obj_veryend(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String objectSprite, String objectMask) {
	super(x, y, depth, persistent, visible, solid, objectSprite, objectMask);
}

@Override
public void createEvent() {
Background bg_ = Background.get("bg_congrats");
Room.BackgroundData bd_ = Room.CURRENT.backgrounds[0];
	bd_.visible = true;
	bd_.setBackground(bg_);
	bd_.hspeed = -2;
	bd_.vspeed = -2;
String name_ = "files/CRAZ'D MISC/tut12.PNG";
	img = Sprite.add(Engine.EN.gl, GMLib.file(name_, false), 1, false, false, 0, 0);
	bindDisposal(img);
	// win is captured before it is set to true further down, so the message can tell whether this
	// is the first win.
	wonb4 = CrazdGlobals.global.win;
	// The four branches cover every combination of moad and wonb4, so text is always set.
	if(!CrazdGlobals.global.moad && !wonb4) {
		text = "Congratulations!\n \nPerhaps you could try Awesome Mode next time." + "\nYou can also now view your records and scores" + "\nfrom the main menu options.";
	}
	if(!CrazdGlobals.global.moad && wonb4) {
		text = "Congratulations!\n \nPerhaps you could try Awesome Mode next time.";
	}
	if(CrazdGlobals.global.moad && !wonb4) {
		text = "Congratulations!\n \nYou can now view your records and scores" + "\nfrom the main menu options.";
	}
	if(CrazdGlobals.global.moad && wonb4) {
		text = "Congratulations!";
	}
	// The win is recorded and then saved through update_registry.
	CrazdGlobals.global.win = true;
	CrazdScripts.update_registry();
	pos = 0;
	col = CrazdScripts.randcol();
	wco = CrazdScripts.randcol();
	alarm[0] = 30;
	confirm = false;
}

@Override
public void step() {
int amt_;
	// Key moves are limited to 3 entries without moad and 4 with it, matching the list render
	// draws.
	if(!CrazdGlobals.global.moad) {
	amt_ = 3;
	}else {
	amt_ = 4;
	}
	if(CrazdScripts.s_up() && pos > 0) {
		GMLib.sound_play("snd_cursor");
	pos -= 1;
	}
	if(CrazdScripts.s_down() && pos < amt_ - 1) {
		GMLib.sound_play("snd_cursor");
	pos += 1;
	}
	// Key action or pause confirms, in addition to any confirmation a mouse press set since the
	// last step.
	confirm |= CrazdScripts.s_action();
	confirm |= CrazdScripts.s_pause();
	if(confirm) {
		GMLib.sound_play("snd_select");
		// Moad off.
		if(!CrazdGlobals.global.moad) {
			// Without moad there is no Continue entry, so 0 restarts, 1 quits to the menu and 2
			// quits the game.
			if(pos == 0) {
				GMLib.sound_play("snd_warp");
			CrazdGlobals.global.coin_amt = String.valueOf((CrazdGlobals.global.b_coins));
				// this is passed directly, because this class extends Obj_tele_common.
				CrazdScripts.load_2(this, CrazdGlobals.global.savefileno);
				CrazdScripts.reset_wpn();
			}
			if(pos == 1) {
Obj_music_player obj_music_player = GMLib.instance(Obj_music_player.class);
			// The music player's set flag lets only the first confirmation run; later ones find it
			// true and do nothing.
			if(!obj_music_player.set) {
				obj_music_player.set = true;
					// Every instance except the music player is deactivated, the keyboard object
					// is brought back and the deactivated ones are removed, then a 15-step
					// transition is set and the music player's alarm 5 is armed.
					GMLib.instance_deactivate_all(obj_music_player);
					GMLib.instance_activate_object(Obj_keyboard.class);
					CrazdScripts.kill_deactivated();
					Room.transition = TransitionKind.VALUES[21];
					Room.transitionSteps = 15;
				obj_music_player.alarm[5] = 1;
				}
			}
			if(pos == 2) {
Obj_music_player obj_music_player = GMLib.instance(Obj_music_player.class);
			if(!obj_music_player.set) {
				obj_music_player.set = true;
				// Quit Game stops pxt playback when pxPlay is on, removes every other instance and
				// arms the music player's alarm 1 three steps ahead.
				if(CrazdGlobals.global.pxPlay) {
					CrazdScripts.pxt_stop();
				}
					GMLib.instance_deactivate_all(obj_music_player);
					CrazdScripts.kill_deactivated();
				obj_music_player.alarm[1] = 3;
				}
			}
		}
		// Moad on.
		if(CrazdGlobals.global.moad) {
			// With moad on, Continue puts the character at 528, 32, copies that into ax and ay,
			// sets stage 15, 15 and fades to rm_15_15.
			if(pos == 0) {
			CrazdGlobals.global.vars[6 ] = 528;
			CrazdGlobals.global.vars[7 ] = 32;
Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			obj_cha.x = CrazdGlobals.global.vars[6 ];
			obj_cha.y = CrazdGlobals.global.vars[7 ];
			CrazdGlobals.global.ax = CrazdGlobals.global.vars[6 ];
			CrazdGlobals.global.ay = CrazdGlobals.global.vars[7 ];
			CrazdGlobals.global.stage_x = 15;
			CrazdGlobals.global.stage_y = 15;
				CrazdScripts.fade_to_room(3, 0, "rm_15_15", -1);
			}
			// Entries 1 to 3 repeat the moad-off actions, each shifted one index down the list.
			if(pos == 1) {
				GMLib.sound_play("snd_warp");
			CrazdGlobals.global.coin_amt = String.valueOf((CrazdGlobals.global.b_coins));
				CrazdScripts.load_2(this, CrazdGlobals.global.savefileno);
				CrazdScripts.reset_wpn();
			}
			if(pos == 2) {
Obj_music_player obj_music_player = GMLib.instance(Obj_music_player.class);
			if(!obj_music_player.set) {
				obj_music_player.set = true;
					GMLib.instance_deactivate_all(obj_music_player);
					GMLib.instance_activate_object(Obj_keyboard.class);
					CrazdScripts.kill_deactivated();
					Room.transition = TransitionKind.VALUES[21];
					Room.transitionSteps = 15;
				obj_music_player.alarm[5] = 1;
				}
			}
			if(pos == 3) {
Obj_music_player obj_music_player = GMLib.instance(Obj_music_player.class);
			if(!obj_music_player.set) {
				obj_music_player.set = true;
				if(CrazdGlobals.global.pxPlay) {
					CrazdScripts.pxt_stop();
				}
					GMLib.instance_deactivate_all(obj_music_player);
					CrazdScripts.kill_deactivated();
				obj_music_player.alarm[1] = 3;
				}
			}
		}
	}
	if(col != wco) {
		// Moves col 3% of the way toward wco on each step, so each new target is reached
		// gradually.
		col = GMLib.merge_color(col, wco, 0.03);
	}
	confirm = false;
}

	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");

@Override
public void render() {
	// The picture's tint lies a quarter of the way from dark gray to col.
	GMLib.draw_sprite_ext(img, 0, 0, 0, 1, 1, 0, GMLib.merge_color(GMLib.c_dkgray, col, 0.25), 0.95);
	GMLib.draw_set_alpha(1);
	GMLib.draw_set_font(fnt_secondary);
	GMLib.draw_set_halign(1);
	GMLib.draw_set_valign(1);
// Panel sizes are the measured text plus 32 pixels, which leaves 16 pixels of padding on each
// side.
int wr1_ = GMLib.string_width(text);
	wr1_ += 32;
int hr1_ = GMLib.string_height(text);
	hr1_ += 32;
String b2t_;
	// The list text follows moad, so the menu panel is sized for three or four entries.
	if(!CrazdGlobals.global.moad) {
	b2t_ = "Restart from Last Save\n\nQuit to Menu\n\nQuit Game";
	}else {
	b2t_ = "Continue Playing\n\nRestart from Last Save\n\nQuit to Menu\n\nQuit Game";
	}
int wr2_ = GMLib.string_width(b2t_);
	wr2_ += 32;
int hr2_ = GMLib.string_height(b2t_);
	hr2_ += 32;
// Shifts both panels up by 200, which centers the message at y 100 and the menu at y 350, both at
// x 320.
int dud_ = -200;
	GMLib.draw_set_color(-1);
	// Each panel is filled with color -1 and then outlined in black at 0, 1 and 2 pixels out,
	// giving a 3-pixel border.
	GMLib.draw_roundrect(320 - wr1_ / 2, dud_ + 300 - hr1_ / 2, 320 + wr1_ / 2, dud_ + 300 + hr1_ / 2, false);
	GMLib.draw_roundrect(320 - wr2_ / 2, dud_ + 550 - hr2_ / 2, 320 + wr2_ / 2, dud_ + 550 + hr2_ / 2, false);
	GMLib.draw_set_color(GMLib.c_black);
	GMLib.draw_roundrect(320 - wr1_ / 2, dud_ + 300 - hr1_ / 2, 320 + wr1_ / 2, dud_ + 300 + hr1_ / 2, true);
	GMLib.draw_roundrect(320 - wr1_ / 2 - 1, dud_ + 300 - hr1_ / 2 - 1, 320 + wr1_ / 2 + 1, dud_ + 300 + hr1_ / 2 + 1, true);
	GMLib.draw_roundrect(320 - wr1_ / 2 - 2, dud_ + 300 - hr1_ / 2 - 2, 320 + wr1_ / 2 + 2, dud_ + 300 + hr1_ / 2 + 2, true);
	GMLib.draw_roundrect(320 - wr2_ / 2, dud_ + 550 - hr2_ / 2, 320 + wr2_ / 2, dud_ + 550 + hr2_ / 2, true);
	GMLib.draw_roundrect(320 - wr2_ / 2 - 1, dud_ + 550 - hr2_ / 2 - 1, 320 + wr2_ / 2 + 1, dud_ + 550 + hr2_ / 2 + 1, true);
	GMLib.draw_roundrect(320 - wr2_ / 2 - 2, dud_ + 550 - hr2_ / 2 - 2, 320 + wr2_ / 2 + 2, dud_ + 550 + hr2_ / 2 + 2, true);
	// The color is still black here, so these four offset copies form an outline behind the
	// colored text.
	GMLib.draw_text(320 + 1, 300 + dud_, text);
	GMLib.draw_text(320 - 1, 300 + dud_, text);
	GMLib.draw_text(320, 300 + 1 + dud_, text);
	GMLib.draw_text(320, 300 - 1 + dud_, text);
	GMLib.draw_text(320 + 1, 550 + dud_, b2t_);
	GMLib.draw_text(320 - 1, 550 + dud_, b2t_);
	GMLib.draw_text(320, 550 + 1 + dud_, b2t_);
	GMLib.draw_text(320, 550 - 1 + dud_, b2t_);
	GMLib.draw_set_color(col);
	GMLib.draw_text(320, 300 + dud_, text);
	// Each entry string is padded to the line count of b2t_, five lines without moad and seven
	// with it, so under middle alignment every entry sits on its own row.
	if(!CrazdGlobals.global.moad) {
		if(pos == 0) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "Restart from Last Save\n\n\n\n ");
		if(pos == 1) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "\n\nQuit to Menu\n\n ");
		if(pos == 2) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "\n\n\n\nQuit Game");
	}
	if(CrazdGlobals.global.moad) {
		if(pos == 0) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "Continue Playing\n\n\n\n\n\n ");
		if(pos == 1) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "\n\nRestart from Last Save\n\n\n\n ");
		if(pos == 2) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "\n\n\n\nQuit to Menu\n\n ");
		if(pos == 3) {
			GMLib.draw_set_color(col);
		}else {
			GMLib.draw_set_color(-1);
		}
		GMLib.draw_text(320, 550 + dud_, "\n\n\n\n\n\nQuit Game");
	}
}

@Override
public void alarmTriggered(int alarmIndex) {
	// Alarm 0 picks a new target color and rearms itself for 30 steps; other alarms go to the
	// parent.
	switch(alarmIndex) {
	case 0 : 
	wco = CrazdScripts.randcol();
		alarm[0] = 30;
		break;
	default:
		super.alarmTriggered(alarmIndex);
		break;
	}
}

@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		if(type == MouseEventType.PRESS && btn == MB.LEFT) {
		double mx_ = GMLib.mouse_x();
		double my_ = GMLib.mouse_y();
			// Only presses within 160 pixels either side of x 320 count.
			if(Math.abs(mx_ - 320) < 160) {
			// Menu row under the cursor, 60 pixels per row
			int i_;
				// The three-entry list is two lines shorter around the same center, so its first
				// row starts 30 pixels lower; a press at y 300 gives row 1 with moad and floor(40
				// / 60) = 0 without.
				if(CrazdGlobals.global.moad) {
				i_ = (int)Math.floor((my_ - 230) / 60);
				}else {
				i_ = (int)Math.floor((my_ - 260) / 60);
				}
				// The upper bound follows the entry count, so a row below the last entry is
				// ignored.
				if(i_ >= 0 && i_ < (CrazdGlobals.global.moad ? 4 : 3)) {
					// A press on the highlighted row confirms it on the next step, and a press on
					// another row only moves the highlight.
					if(i_ == pos) {
						confirm = true;
					}else {
						GMLib.sound_play("snd_cursor");
						pos = i_;
					}
				}
			}
		}else {
			// Other mouse events are passed to the parent.
			super.mouseEvent(type, btn);
			}
	}
}
