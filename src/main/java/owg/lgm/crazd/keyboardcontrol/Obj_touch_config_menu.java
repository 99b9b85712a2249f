/*
 * Runs a touch-control setup menu that slides in, lets the player choose between touch grid and
 * virtual gamepad, and then drags that scheme's separators or pads. The menu shares its state with
 * the Obj_keyboard instance: touchGrid plus the landscape and portrait layouts. step animates
 * colours, the selection blend and the panel slide. fadeDirection is 1 while sliding in, 0 while
 * idle and -1 while sliding out. Obj_menu2.may is false while the menu is open; it is set back to
 * true just before the menu destroys itself. Mouse and key input are ignored until canInteract
 * becomes true.
 */
package owg.lgm.crazd.keyboardcontrol;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard.TouchGrid;
import owg.lgm.crazd.menus.shin.Obj_menu2;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.util.math.Clamp;
import owg.util.math.Trig;
import owg.util.math.Vec;

public class Obj_touch_config_menu extends Entity implements KeyListener, MouseListener {

	public boolean initialSetup;

	public static enum Drag { LEFT, RIGHT, TOP, BOTTOM }

	/**
	 * 0 chooses the scheme, 1 edits the grid separators, and 2 edits the gamepad pads.
	 */
	public int phase;
	/**
	 * Eases toward 0 for touch grid and 1 for gamepad by 0.1 per step, and scales the two option
	 * sprites in render.
	 */
	double methodBlend;

	int headerColor;
	int headerTargetColor;
	int selectionColor;
	int selectionTargetColor;

	int panelX;
	int panelY;
	int fadeDirection;
	double alpha;
	boolean canInteract;

	/**
	 * Names the separator or pad being dragged, or null when nothing is held.
	 */
	Drag dragTarget;

	Sprite spr_change_bg = Sprite.get("spr_change_bg");
	Sprite spr_touch_input_method = Sprite.get("spr_touch_input_method");
	BMFontRenderer fnt_large = Fonts.get("fnt_large");
	BMFontRenderer fnt_main = Fonts.get("fnt_main");
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");

	public Obj_touch_config_menu(final double x, final double y) {
		super(x, y, -10001, false, true, false, null, null);
	}

	protected Obj_touch_config_menu(final double x, final double y, final int depth, final boolean persistent, final boolean visible, final boolean solid, final String sprite, final String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		initialSetup = false;
		GMLib.<Obj_menu2>instance(Obj_menu2.class).may = false;

		panelX = 80;
		panelY = 180;
		alpha = 0;
		fadeDirection = 1;
		canInteract = false;

		headerColor = CrazdScripts.randcol();
		headerTargetColor = CrazdScripts.randcol();
		selectionColor = CrazdScripts.randcol();
		selectionTargetColor = CrazdScripts.randcol();

		// These start the colour cycling; alarmTriggered re-arms both every 45 steps.
		alarm[1] = 45;
		alarm[0] = 60;

		dragTarget = null;

		phase = 0;

		// Starting at the end value for the current choice means the option sprites don't animate
		// when the menu opens.
		methodBlend = GMLib.<Obj_keyboard>instance(Obj_keyboard.class).touchGrid ? 0 : 1;
	}

	@Override
	public void step() {
		// Each step blends 2% toward the target; the alarms keep picking new targets.
		if(headerColor != headerTargetColor)
			headerColor = GMLib.merge_color(headerColor, headerTargetColor, 0.02);
		if(selectionColor != selectionTargetColor)
			selectionColor = GMLib.merge_color(selectionColor, selectionTargetColor, 0.02);

		if(GMLib.<Obj_keyboard>instance(Obj_keyboard.class).touchGrid) {
			methodBlend = Math.max(0, methodBlend - 0.1);
		} else {
			methodBlend = Math.min(1, methodBlend + 0.1);
		}

		// Slide-in: panelY falls 6 per step from 180 to 120 over 10 steps, and interaction turns
		// on during the step after that. Over the same 10 steps panelX moves from 80 to -40.
		if(fadeDirection == 1) {
			if(alpha < 1)
				alpha+=0.1;

			if(panelX > -40)
				panelX-=12;
			if(panelY > 120)
				panelY-=6;
			else {
				canInteract = true;
				fadeDirection = 0;
			}
		}

		// Slide-out: panelY climbs back to 180 over 10 steps, then the parent menu is re-enabled
		// and this object is destroyed.
		if(fadeDirection == -1) {
			if(alpha > 0)
				alpha-=0.1;

			if(panelX < 120)
				panelX+=12;
			if(panelY < 180)
				panelY+=6;
			else {
				GMLib.<Obj_menu2>instance(Obj_menu2.class).may = true;
				destroy();
			}
		}
	}

	@Override
	public void render() {
		String ctrlStr, bottomStr;

		if(initialSetup) {
			ctrlStr = "Select a Touch\nControl Scheme";
			bottomStr = "";
		} else {
			ctrlStr = "CHANGE\nCONTROLS";
			bottomStr = "Press " + CrazdScripts.key_str(VK.ESCAPE) + " to go back.";
		}

		String lStr = "TOUCH GRID";
		String rStr = "VIRTUAL GAMEPAD";

		// Phase 1 shows the grid hint and phase 2 shows the pad hint.
		String cStr = phase == 1 ? "YOU MAY MOVE THE GRID SEPARATORS\nTO SUIT YOUR PREFERENCES." : "YOU MAY MOVE THE CONTROLLER PADS\nTO SUIT YOUR PREFERENCES.";

		GMLib.draw_sprite_ext(spr_change_bg, 0, panelX, 0, 10, 10, 0, -1, alpha);

		GMLib.draw_set_font(fnt_large);

		GMLib.draw_set_alpha(alpha);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);

		// Shadow
		GMLib.draw_set_color(0xFF000000);
		// The header shadow is eight black copies offset by 2 to 3 pixels; the coloured header is
		// drawn over them later.
		double adj = 48;
		GMLib.draw_text(320 + 3, panelY + adj - 80, ctrlStr);
		GMLib.draw_text(320 - 3, panelY + adj - 80, ctrlStr);
		GMLib.draw_text(320, panelY + adj - 3 - 80, ctrlStr);
		GMLib.draw_text(320, panelY + adj + 3 - 80, ctrlStr);
		GMLib.draw_text(320 + 2, panelY + adj - 2 - 80, ctrlStr);
		GMLib.draw_text(320 - 2, panelY + adj + 2 - 80, ctrlStr);
		GMLib.draw_text(320 + 2, panelY + adj + 2 - 80, ctrlStr);
		GMLib.draw_text(320 - 2, panelY + adj - 2 - 80, ctrlStr);

		// The bottom line and the option labels get a 1-pixel black outline from four offset
		// copies.
		GMLib.draw_set_font(fnt_main);
		GMLib.draw_set_valign(2);
		GMLib.draw_text(320+1, 470, bottomStr);
		GMLib.draw_text(320-1, 470, bottomStr);
		GMLib.draw_text(320, 470+1, bottomStr);
		GMLib.draw_text(320, 470-1, bottomStr);

		GMLib.draw_set_font(fnt_secondary);
		if(phase == 0) {
			GMLib.draw_text(160+1, 384, lStr);
			GMLib.draw_text(160-1, 384, lStr);
			GMLib.draw_text(160, 384+1, lStr);
			GMLib.draw_text(160, 384-1, lStr);
			GMLib.draw_text(480+1, 384, rStr);
			GMLib.draw_text(480-1, 384, rStr);
			GMLib.draw_text(480, 384+1, rStr);
			GMLib.draw_text(480, 384-1, rStr);
		} else {
			GMLib.draw_text(320+1, 384, cStr);
			GMLib.draw_text(320-1, 384, cStr);
			GMLib.draw_text(320, 384+1, cStr);
			GMLib.draw_text(320, 384-1, cStr);
		}

		// Header
		GMLib.draw_set_color(headerColor);
		GMLib.draw_set_font(fnt_large);
		GMLib.draw_set_valign(1);
		GMLib.draw_text(320, panelY + adj - 80, ctrlStr);

		GMLib.draw_set_font(fnt_main);
		GMLib.draw_set_valign(2);
		GMLib.draw_text(320, 470, bottomStr);

		GMLib.draw_set_font(fnt_secondary);
		// The selected option gets selectionColor and dashes; the other is dark grey.
		if(phase == 0) {
			int lCol, rCol;
			Obj_keyboard obj_keyboard = GMLib.<Obj_keyboard>instance(Obj_keyboard.class);
			if(obj_keyboard.touchGrid) {
				lCol = selectionColor;
				rCol = 0xFF404040;
				lStr = "-TOUCH GRID-";
			} else {
				lCol = 0xFF404040;
				rCol = selectionColor;
				rStr = "-VIRTUAL GAMEPAD-";
			}

			GMLib.draw_set_color(lCol);
			GMLib.draw_text(160, 384, lStr);
			GMLib.draw_set_color(rCol);
			GMLib.draw_text(480, 384, rStr);

			// Scales run from 1.0 to 1.5. With blend 0 (grid) the left icon is 1.5 and the right
			// is 1.0; with blend 1 the reverse.
			GMLib.draw_sprite_ext(spr_touch_input_method, 0, 160, 270, 1.5 - methodBlend/2.0, 1.5 - methodBlend/2.0, 0, lCol, alpha);
			GMLib.draw_sprite_ext(spr_touch_input_method, 1, 480, 270, 1.0 + methodBlend/2.0, 1.0 + methodBlend/2.0, 0, rCol, alpha);
		} else {
			GMLib.draw_set_color(selectionColor);
			GMLib.draw_text(320, 384, cStr);
		}
	}

	@Override
	public void mouseEvent(final MouseEventType type, final MB btn) {
		if(!canInteract)return;
		if(btn == MB.LEFT) {
			Obj_keyboard obj_keyboard = GMLib.<Obj_keyboard>instance(Obj_keyboard.class);
			// Phase 0 hit-tests with the GMLib mouse position against the split at x 320 that
			// render uses. The editing phases use the Engine mouse position in surface pixels,
			// matching the DPI-based layout.
			if(phase == 0) {
				double mx, my;
				mx = GMLib.mouse_x();
				my = GMLib.mouse_y();
				if(type == MouseEventType.PRESS) {
					// Only presses between y 80 and 400 count. Clicking the option already
					// selected confirms it; clicking the other one selects it.
					if(my > 80 && my < 400) {
						boolean grid = mx < 320;
						if(grid == obj_keyboard.touchGrid) {
							// Click already selected
							confirmA();
						} else {
							obj_keyboard.touchGrid = grid;
							GMLib.sound_play("snd_cursor");
						}
					}
				}
			} else {
				double mx, my;
				mx = Engine.EN.in.getMouseX();
				my = Engine.EN.in.getMouseY();

				int surfaceWidth = Engine.EN.getSurfaceWidth();
				int surfaceHeight = Engine.EN.getSurfaceHeight();
				// A square surface uses the portrait layout.
				TouchGrid config = surfaceWidth > surfaceHeight ? obj_keyboard.landscape : obj_keyboard.portrait;
				float dpi = Engine.EN.getDPI();
				if(phase == 1) {
					float marginPX = config.horizontalMargin * dpi;
					float bottomPX = config.bottomSeparator * surfaceHeight;
					float heightPX = config.centerHeight * dpi;

					float leftX = marginPX;
					float rightX = surfaceWidth - marginPX;
					float bottomY = bottomPX;
					float topY = bottomY - heightPX;

					switch(type) {
						case PRESS:
							dragTarget = null;
							// The nearest of the four lines within dpi/5 is picked, and a later
							// line wins only if it is strictly closer. Example with dpi 160: the
							// limit is 32. If the pointer is 5 px from the left line and 20 px
							// from the top line, LEFT is chosen.
							double best = dpi / 5;
							double distance;

							distance = Math.abs(mx - leftX);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.LEFT;
							}

							distance = Math.abs(mx - rightX);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.RIGHT;
							}

							distance = Math.abs(my - topY);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.TOP;
							}

							distance = Math.abs(my - bottomY);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.BOTTOM;
							}
							break;
						case DOWN:
							if(dragTarget != null)
							switch(dragTarget) {
								case LEFT:
									// The pointer is clamped to the left half. The left and right
									// lines share one margin, so dragging either one moves both
									// symmetrically.
									config.horizontalMargin = (float) (Clamp.clamp(mx, 0, surfaceWidth / 2) / dpi);
									break;
								case RIGHT:
									config.horizontalMargin = (float) (Clamp.clamp(surfaceWidth - mx, 0, surfaceWidth / 2) / dpi);
									break;
								case TOP:
									// The height becomes the distance from the bottom line up to
									// the pointer, with both the pointer and the result kept at or
									// above 0.
									config.centerHeight = (float) (Math.max(0, bottomY - Math.max(0, my)) / dpi);
									break;
								case BOTTOM:
									// The lower bound heightPX keeps the top line at or below y 0.
									// Example: height 800, heightPX 200, pointer at y 100 clamps
									// to 200 and stores 0.25.
									config.bottomSeparator = (float) (Clamp.clamp(my, heightPX, surfaceHeight) / (float) surfaceHeight);
									break;
							}
							break;
						case RELEASE:
							dragTarget = null;
							break;
					}
				} else {
					// The left pad's x is measured from the left edge and the right pad's x from
					// the right edge. Both y values are fractions of the surface height.
					double lpxPX = config.leftPad[0] * dpi;
					double lpyPX = config.leftPad[1] * surfaceHeight;
					double rpxPX = surfaceWidth - config.rightPad[0] * dpi;
					double rpyPX = config.rightPad[1] * surfaceHeight;
					switch(type) {
						case PRESS:
							dragTarget = null;
							// With dpi 160 the grab radius is about 60 pixels, and the closer pad
							// wins.
							double best = dpi/2.66;
							double distance;
							distance = Trig.dist(lpxPX, lpyPX, mx, my);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.LEFT;
							}
							distance = Trig.dist(rpxPX, rpyPX, mx, my);
							if(distance < best) {
								best = distance;
								dragTarget = Drag.RIGHT;
							}
							break;
						case DOWN:
							// The right pad's x is mirrored from the right edge. Both x values are
							// kept within half the width, and y is stored as a fraction of the
							// height.
							if(dragTarget != null)
								Vec.set(dragTarget == Drag.LEFT ? config.leftPad : config.rightPad, 0,
										(float) Clamp.clamp(dragTarget == Drag.LEFT ? mx : surfaceWidth - mx, 0, surfaceWidth / 2) / dpi,
										(float) Clamp.clamp(my, 0, surfaceHeight) / surfaceHeight);
							break;
						case RELEASE:
							dragTarget = null;
							break;
					}
				}
			}
		}
	}

	@Override
	public void alarmTriggered(final int alarmIndex) {
		// Alarm 2 restores input after confirmA's 10-step pause.
		switch(alarmIndex) {
			case 0:
				selectionTargetColor = CrazdScripts.randcol();
				alarm[0] = 45;
				break;

			case 1:
				headerTargetColor = CrazdScripts.randcol();
				alarm[1] = 45;
				break;

			case 2:
				canInteract = true;
				break;

			default:
				super.alarmTriggered(alarmIndex);
		}
	}

	@Override
	public void keyEvent(final KeyEventType type, final VK key) {
		if(!canInteract)return;
		if(type == KeyEventType.PRESS) {
			// Every phase this menu sets is 0 or more, so X and SPACE exit just like ESCAPE.
			if(key == VK.ESCAPE || (phase >= 0 && (key == VK.X || key == VK.SPACE))) {
				exit();
			} else if(phase == 0) {
				Obj_keyboard obj_keyboard = GMLib.<Obj_keyboard>instance(Obj_keyboard.class);
				// A sound plays only when the choice actually changes.
				if(key == obj_keyboard.k_left) {
					if(!obj_keyboard.touchGrid) {
						obj_keyboard.touchGrid = true;
						GMLib.sound_play("snd_cursor");
					}
				}
				if(key == obj_keyboard.k_right) {
					if(obj_keyboard.touchGrid) {
						obj_keyboard.touchGrid = false;
						GMLib.sound_play("snd_cursor");
					}
				}

				if(key == obj_keyboard.k_action || key == obj_keyboard.k_pause) {
					confirmA();
				}
			}
		}
	}

	/**
	 * During initial setup, confirming leaves the menu. Otherwise it moves to phase 1 for the grid
	 * or phase 2 for the gamepad, and input resumes only when alarm 2 fires.
	 */
	protected void confirmA() {
		if(initialSetup) {
			exit();
		} else {
			GMLib.sound_play("snd_select");
			canInteract = false;
			alarm[2] = 10;
			if(GMLib.<Obj_keyboard>instance(Obj_keyboard.class).touchGrid) {
				phase = 1;
			} else {
				phase = 2;
			}
		}
	}
	
	/**
	 * This saves the controls immediately. The object is destroyed later, in step, once the
	 * slide-out finishes.
	 */
	protected void exit() {
		GMLib.sound_play("snd_select");
		canInteract = false;
		fadeDirection = -1;
		CrazdScripts.write_controls();
	}
}
