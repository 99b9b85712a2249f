/*
 * Shows a full-screen stage map that lets the player warp to another stage. The map opens when
 * confirm is pressed while an Obj_tele instance has col set and get_choco is true. Opening takes a
 * screenshot as the backdrop and deactivates all instances except a few HUD objects. The keyboard
 * or a mouse click then moves cur_x/cur_y over tiles whose grid_e is nonzero, and a mouse drag
 * pans the view with momentum. Confirming writes the stage to the globals, and alarm 2 then places
 * the character. Alarm 0 throttles input through can, and alarm 1 hides the map.
 */
package owg.lgm.crazd.hud;

import java.util.Arrays;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_persist_thing;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;
import owg.util.math.Clamp;
import owg.util.math.Trig;

public class Obj_teleport extends Obj_tele_common implements KeyListener, MouseListener {
	/**
	 * The snapshot is drawn only while this and visr are both true; it is cleared when the map
	 * closes or alarm 1 fires, and set again on the next hidden step, which also disposes any
	 * leftover image.
	 */
	boolean poop;
	boolean can;
	public boolean did;
	public boolean visr;
	double chg;
	Sprite image;
	boolean lv;

	public double viewX, viewY;
	protected boolean autoCenter; // whether to recenter the camera
	protected boolean drag;
	protected double pressX, pressY, baseX, baseY;
	/**
	 * Ring buffer of the last three per-event drag deltas, averaged on release to fling the view.
	 */
	protected double[] accumX = new double[3], accumY = new double[3];
	protected int accumPtr;
	protected double hsp, vsp;
	protected boolean confirm;

	public Obj_teleport(double x, double y) {
		super(x, y, -776447237, true, false, false, null, null);
	}

	protected Obj_teleport(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		CrazdScripts.gatherTeles(this);

		poop = true;
		visr = false;
		visible = false;
		did = false;
		can = true;
		chg = 0;
		al = 0;
		image = null;
		lv = false;

		cur_x = CrazdGlobals.global.stage_x;
		cur_y = CrazdGlobals.global.stage_y;
		center();
		drag = false;
		autoCenter = true;
		confirm = false;
	}
	
	protected int getViewX(int gridX) {
		// Example: gridX 10 gives 39 + 130 - 305 = -136 before clamping.
		return 39 + gridX * 13 - 45 - 260;
	}
	
	protected int getViewY(int gridY) {
		return 73 + gridY * 11 - 120 - 121;
	}
	
	protected void center() {
		viewX = getViewX(cur_x);
		viewY = getViewY(cur_y);
		clamp();
	}
	
	protected double clampX(double viewX) {
		return Clamp.clamp(viewX, 0,0);
	}
	
	protected double clampY(double viewY) {
		return Clamp.clamp(viewY, 0,0);
	}
	
	protected void clamp() {
		viewX = clampX(viewX);
		viewY = clampY(viewY);
	}
	
	@Override
	public void step() {
		if (GMLib.room().equals("rm_menu"))
			destroy();
		// visible is forced true at the end of every step, so visr carries the real visibility
		// into the next step.
		this.visible = this.visr;
		this.confirm |= CrazdScripts.s_action();
		// al fades the map by chg each step and stays within 0..1; with chg 0.1 it goes from 0 to
		// 1 in ten steps.
		this.al += this.chg;

		if (this.al > 1)
			this.al = 1;
		if (this.al < 0)
			this.al = 0;

		if (this.visible) {
			// Pausing or pressing Escape closes the teleporter.
			if ((CrazdScripts.s_pause() || GMLib.keyboard_check_pressed(VK.ESCAPE)) && this.did)
				this.did = false;

			// Walks backward through the grid column by column and keeps stepping until it lands
			// on a tile whose grid_e is nonzero.
			if (CrazdScripts.c_left() || CrazdScripts.c_up()) {
				// Previous
				for (Obj_show_where self : GMLib.instances(Obj_show_where.class)) {
					self.imgx = 0.25;
					self.imgy = 0.25;
					self.alph = 1;
					self.dir = 1;
					self.alarm[0] = 15;
				}
				if (this.can) {
					GMLib.sound_play("snd_cursor");
					this.can = false;
					// Blocks further moves until alarm 0 restores can eight ticks later.
					this.alarm[0] = 8;
					this.cur_y--;
					// If cur_y = 0, then we've gone back past the start of this column
					if (this.cur_y == 0) {
						this.cur_x--;
						this.cur_y = 27;
						// If cur_x = 0, wrap around to the last column
						if (this.cur_x == 0) {
							this.cur_x = 41;
						}
					}
					// If this tile is empty, keep looking
					if (grid_e.getInt(this.cur_x, this.cur_y) == 0) {
						do {
							this.cur_y--;
							if (this.cur_y == 0) {
								this.cur_x--;
								if (this.cur_x == 0) {
									this.cur_x = 41;
								}
								this.cur_y = 27;
							}
						} while (grid_e.getInt(this.cur_x, this.cur_y) == 0);
					}
					autoCenter = true;
				}
			}

			if (CrazdScripts.c_right() || CrazdScripts.c_down()) {
				// Next
				for (Obj_show_where self : GMLib.instances(Obj_show_where.class)) {
					self.imgx = 0.25;
					self.imgy = 0.25;
					self.alph = 1;
					self.dir = 1;
					self.alarm[0] = 15;
				}
				if (this.can) {
					GMLib.sound_play("snd_cursor");
					this.can = false;
					this.alarm[0] = 8;
					// Forward walk over rows 1..26 and columns 1..40, wrapping to column 1; like
					// the backward walk, it skips tiles whose grid_e is 0.
					this.cur_y++;
					// If cur_y = 27, then we've gone past the end of this column
					if (this.cur_y == 27) {
						this.cur_x++;
						this.cur_y = 1;
						// If cur_x = 41, wrap around to the first column
						if (this.cur_x == 41) {
							this.cur_x = 1;
						}
					}
					// If this tile is empty, keep looking
					if (grid_e.getInt(this.cur_x, this.cur_y) == 0) {
						do {
							this.cur_y++;
							if (this.cur_y == 27) {
								this.cur_x++;
								if (this.cur_x == 41) {
									this.cur_x = 1;
								}
								this.cur_y = 1;
							}
						} while (grid_e.getInt(this.cur_x, this.cur_y) == 0);
					}
					autoCenter = true;
				}
			}
			
			viewX += hsp;
			viewY += vsp;
			// Fling speed decays geometrically: hsp 10 becomes 9, then 8.1.
			hsp *= 0.9;
			vsp *= 0.9;
			clamp();
			
			if (autoCenter) {
				double tx = clampX(getViewX(cur_x));
				double ty = clampY(getViewY(cur_y));
				// Eases one eighth of the remaining distance per step: viewX 0 with target 80
				// moves to 10.
				viewX = (viewX * 7 + tx) / 8;
				viewY = (viewY * 7 + ty) / 8;
			}

			if (this.confirm && this.can) {
				this.can = false;
				this.alarm[0] = 3;
				// A different stage reactivates everything, stores the choice, and lets alarm 2
				// warp on the next tick.
				if (this.cur_x != CrazdGlobals.global.stage_x || this.cur_y != CrazdGlobals.global.stage_y) {
					GMLib.instance_activate_all();
					CrazdGlobals.global.stage_x = this.cur_x;
					CrazdGlobals.global.stage_y = this.cur_y;
					this.alarm[2] = 1;
				}
				// After the assignment above the coordinates always match, so did is cleared
				// either way and the map closes further down this step.
				if (this.cur_x == CrazdGlobals.global.stage_x && this.cur_y == CrazdGlobals.global.stage_y) {
					this.did = false;
				}
				// Hide the map after 2 frames
				this.alarm[1] = 2;
			}
		}

		if (GMLib.instance_exists(Obj_tele.class) && !visible && !GMLib.room().equals("rm_endscores") && !GMLib.room().equals("rm_credits") && !GMLib.room().equals("rm_finalexplain")
				&& !GMLib.room().equals("rm_totalcomplete")) {
			if (confirm) {
				if (GMLib.instance(Obj_tele.class).col && CrazdGlobals.global.get_choco) {

					CrazdScripts.gatherTeles(this);
					cur_x = CrazdGlobals.global.stage_x;
					cur_y = CrazdGlobals.global.stage_y;
					center();

					// Captures the current 640x480 frame before deactivation so the map has a
					// backdrop while the room's instances are inactive.
					this.image = Sprite.create_from_screen(Engine.EN.fbm, 0, 0, 640, 480, false, false, 0, 0);
					bindDisposal(image);
					GMLib.instance_deactivate_all(this);
					GMLib.instance_activate_object(Obj_keyboard.class);
					Room.CURRENT.views[0].xview = 0;
					Room.CURRENT.views[0].yview = 0;
					GMLib.instance_activate_object(Obj_show_where.class);
					GMLib.instance_activate_object(Obj_persist_thing.class);
					GMLib.instance_activate_object(Obj_border.class);
					// Starts the fade-in and sets did so the closing block below is skipped; can
					// stays false for three ticks.
					this.chg = 0.1;
					this.visible = true;
					this.did = true;
					this.can = false;
					this.alarm[0] = 3;
				}
			}
		}
		// Closing path: restores every instance, starts the fade-out and releases the snapshot.
		if (!this.did) {
			boolean yes = false;
			if (this.visible && !yes) {
				GMLib.instance_activate_all();
				this.visible = false;
				this.poop = false;
				this.chg = -0.1;
				this.image.dispose();
				this.image = null;
			}
			this.did = true;
		}

		// Keeps only one teleporter alive.
		if (GMLib.instance_number(Obj_teleport.class) > 1)
			this.destroy();
		this.visr = this.visible;
		this.visible = true;
		if (GMLib.room().equals("rm_warn"))
			this.destroy();
		if (!this.visr && !this.poop) {
			this.poop = true;
			if (this.image != null) {
				this.image.dispose();
				this.image = null;
			}
		}
		// Confirm is consumed each step, whether it came from s_action or a mouse click.
		this.confirm = false;
	}

	@Override
	public void render() {
		if (this.visr && this.poop && image != null) {
			GMLib.draw_sprite(this.image, 0, 0, 0);
		}
		if (this.al > 0) {
			// Draws the map while it is fading in, fully shown or fading out.
			CrazdScripts.teleport(this, 41, 27);
		}
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			this.can = true;
			break;
		case 1:
			this.poop = false;
			this.visible = false;
			break;
		case 2: {
			GMLib.sound_play("snd_warp");
			// The warp target is the grid_x/grid_y entry of the chosen stage, with y moved 48
			// pixels down; the character's position and mixx/miyy get the same values.
			CrazdGlobals.global.ax = grid_x.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
			CrazdGlobals.global.ay = grid_y.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
			CrazdGlobals.global.ay += 48;

			Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
			obj_cha.x = grid_x.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
			obj_cha.y = grid_y.getInt(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y);
			obj_cha.y += 48;
			obj_cha.mixx = obj_cha.x;
			obj_cha.miyy = obj_cha.y;
			obj_cha.alarm[3] = 1;

			break;
		}
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}

	@Override
	public void keyEvent(KeyEventType type, VK key) {
		switch (type) {
		case PRESS:
			switch (key) {
			case F12:
				// Save a screenshot under the first unused file name
				if (this.visible) {
					int i = 0;
					// Picks the first free index: with crazd0 to crazd2 present, this saves
					// crazd3.png.
					while (GMLib.file_exists("Screenshots/crazd" + i + ".png", true)) {
						i++;
					}
					GMLib.screen_save("Screenshots/crazd" + i + ".png");
				}
				break;
			default:
				super.keyEvent(type, key);
				break;
			}
			break;
		default:
			super.keyEvent(type, key);
			break;
		}
	}

	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		// Only the left button reacts, and only while the map was visible last step.
		if (!visr || btn != MB.LEFT) {
			return;
		}
		double mx = GMLib.mouse_x();
		double my = GMLib.mouse_y();
		switch (type) {
		case DOWN:
			if (drag) {
				// The view follows the mouse: it moves opposite to the pointer's total travel
				// since the press.
				double tx = baseX - (mx - pressX) / 1;
				double ty = baseY - (my - pressY) / 1;
				accumX[accumPtr] = tx - viewX;
				accumY[accumPtr] = ty - viewY;
				accumPtr = (accumPtr + 1) % accumX.length;
				viewX = tx;
				viewY = ty;
				clamp();
				autoCenter = false;
			}
			break;
		case PRESS:
			// A press at y 416 or below with x between 140 and 500 confirms the selection.
			if (my >= 416 && Math.abs(mx - 320) < 180) {
				confirm = true;
			} else if (my >= 120 && my < 363) {
				pressX = mx;
				pressY = my;
				baseX = viewX;
				baseY = viewY;
				Arrays.fill(accumX, 0);
				Arrays.fill(accumY, 0);
				accumPtr = 0;
				hsp = 0;
				vsp = 0;
				drag = true;

				if (can) {
					// find closest active tile
					double gridX = ((mx - 45) / 1 - 39 + 45 + viewX) / 13;
					double gridY = ((my - 120) / 1 - 73 + 120 + viewY) / 11;
					// Only tiles closer than sqrt(2) grid units can be picked; the scan covers
					// columns 0..40 and rows 0..26.
					double closestSQ = 2;
					int closestX = -1, closestY = -1;
					for (int y = 0; y < 27; y++) {
						for (int x = 0; x < 41; x++) {
							if (grid_e.getInt(x, y) != 0) {
								double sq = Trig.sqDist(gridX, gridY, x, y);
								if (sq < closestSQ) {
									closestX = x;
									closestY = y;
									closestSQ = sq;
								}
							}
						}
					}
					// closestSQ is still 2 when no tile qualified, so the cursor stays put.
					if (closestSQ < 2) { 
						// animate the position markers and move the cursor
						for (Obj_show_where self : GMLib.instances(Obj_show_where.class)) {
							self.imgx = 0.25;
							self.imgy = 0.25;
							self.alph = 1;
							self.dir = 1;
							self.alarm[0] = 15;
						}
						GMLib.sound_play("snd_cursor");
						can = false;
						alarm[0] = 8;
						cur_x = closestX;
						cur_y = closestY;
					}
				}
			}
			break;
		case RELEASE:
			if (drag) {
				drag = false;
				
				// fling the view with the average of the last drag movements
				hsp = 0;
				vsp = 0;
				// Example: buffered deltas 6, 4 and 2 give hsp 4.
				for (int i = 0; i < accumX.length; i++) {
					hsp += accumX[i];
					vsp += accumY[i];
				}
				hsp /= accumX.length;
				vsp /= accumX.length;
			}
			break;
		}
	}
}
