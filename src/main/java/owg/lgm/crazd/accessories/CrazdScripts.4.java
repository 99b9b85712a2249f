package owg.lgm.crazd.accessories;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.Sprite;
import owg.lgm.crazd.blocks.Obj_slide_cubes;
import owg.lgm.crazd.bosses.theghost.Obj_wind_control;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_music;
import owg.lgm.crazd.collects.coin.Obj_loseCoin;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.scenery.Obj_liquidtop;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.plaf.Engine;
import owg.util.math.Clamp;

public class CrazdScripts {

	public static void teleport(Obj_teleport self, int co, int cr) {
		// xx and yy are the top left corner of the map
		int xxx, yyy, aux, auy;
		int xx, yy;
		xx = 32;
		yy = 65;
		int t;

		// darkness background
		GMLib.draw_set_alpha(self.al / 1.25);
		GMLib.draw_set_color(-16777216);
		GMLib.draw_rectangle(0, 0, 640, 480, false);
		GMLib.draw_set_alpha(self.al);

		// title of the thing
		GMLib.draw_set_valign(1); // align in the middle
		GMLib.draw_set_halign(2); // align right
		GMLib.draw_set_font(Fonts.get("fnt_large"));
		GMLib.draw_set_color(-16777216);
		// Four copies offset by 3 pixels in one colour, then the centred copy in another, give the
		// title an outline. The area name and help line repeat this with 1-pixel offsets.
		GMLib.draw_text(632, 45, "TELEPORT");
		GMLib.draw_text(632, 51, "TELEPORT");
		GMLib.draw_text(635, 48, "TELEPORT");
		GMLib.draw_text(629, 48, "TELEPORT");
		GMLib.draw_set_color(-1);
		GMLib.draw_text(632, 48, "TELEPORT");

		// name of the selected area
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1); // align centre
		t = CrazdGlobals.global.map_c.getInt(self.cur_x, self.cur_y);
		String area = get_area_name(t);

		GMLib.draw_set_color(-16777216);
		GMLib.draw_text(145, 64, area);
		GMLib.draw_text(143, 64, area);
		GMLib.draw_text(144, 63, area);
		GMLib.draw_text(144, 65, area);
		GMLib.draw_set_color(-1);
		GMLib.draw_text(144, 64, area);

		// scale and view
		Engine.EN.gl.glPushMatrix();
		Engine.EN.gl.glTranslatef(45, 120, 0);
		Engine.EN.gl.glScalef(1, 1, 1);
		// This translates to (45,120), scales, and translates back, so scaling pivots on the clip
		// window's corner. It then scrolls by viewX/viewY. At scale 1 the net shift is just
		// -viewX, -viewY.
		Engine.EN.gl.glTranslatef(-45 - (float) self.viewX, -120 - (float) self.viewY, 0);
		Engine.EN.gl.glEnable(3089); // GL_SCISSOR_TEST
		Engine.EN.gl.glScissor(45, 120, 521, 243);

		// teh map
		dr_map_boxes(self);
		map_items(self, co, cr);
		// mark the current position with the loon
		xxx = 1 + xx + 13 * CrazdGlobals.global.stage_x;
		// Map cells are 13x11 pixels from corner (32,65), inset by 1, and the sprite is placed 6/7
		// pixels in. Stage (2,3) gives aux 65 and auy 106.
		yyy = 1 + yy + 11 * CrazdGlobals.global.stage_y;
		aux = xxx + 6;
		auy = yyy + 7;
		GMLib.draw_sprite_ext(Sprite.get("spr_loon_small"), 0, aux, auy, 1, 1, 0, -1, self.al);

		Obj_show_where obj_show_where = GMLib.instance(Obj_show_where.class);
		// put a white box
		GMLib.draw_sprite_ext(Sprite.get("spr_show_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph * self.al);

		// blink the box on the selected stage
		xxx = 1 + xx + 13 * self.cur_x;
		yyy = 1 + yy + 11 * self.cur_y;
		aux = xxx + 6;
		auy = yyy + 7;
		// The loon already marks the current stage, so the selection box is only drawn on a
		// different cell.
		if (CrazdGlobals.global.stage_x != self.cur_x || CrazdGlobals.global.stage_y != self.cur_y) {
			// fading flash while the alarm runs
			if (obj_show_where.alarm[0] > 0) {
				// The flash fades with the alarm. An alarm of 15 gives full alpha, and 7 gives
				// about 0.47.
				GMLib.draw_sprite_ext(Sprite.get("spr_teleport_where"), 0, aux, auy, 1, 1, 0, -1, obj_show_where.alarm[0] / 15.0);
			}
			GMLib.draw_sprite_ext(Sprite.get("spr_teleport_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph * self.al);
		}
		// The matrix is popped and the scissor disabled before the help line, so that text is
		// neither scrolled nor clipped.
		Engine.EN.gl.glPopMatrix();
		// end clipping
		Engine.EN.gl.glDisable(3089); // GL_SCISSOR_TEST

		// help line at the bottom
		GMLib.draw_set_font(Fonts.get("fnt_secondary"));
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		String bstr;
		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		if (Engine.EN.isTouchMode()) {
			bstr = "PRESS HERE TO SELECT";
		} else {
			bstr = "Press " + key_str(obj_keyboard.k_action) + " To Select. Press " + key_str(obj_keyboard.k_pause) + " To Go Back.";
		}
		GMLib.draw_set_color(-16777216);
		GMLib.draw_text(321, 440, bstr);
		GMLib.draw_text(319, 440, bstr);
		GMLib.draw_text(320, 439, bstr);
		GMLib.draw_text(320, 441, bstr);
		GMLib.draw_set_color(-1);
		GMLib.draw_text(320, 440, bstr);
	}

	/**
	 * Returns an empty string when no colour matches. If two constants are equal, the later check
	 * wins. Both c_ice and c_fridge yield "The Fridge", which moveL and moveR test for lower
	 * acceleration.
	 */
	public static String get_area_name(int colour) {
		String areanam = "";

		if (colour == -8388608) {
			areanam = "The FloatLands";
		}
		if (colour == CrazdConstants.c_grass) {
			areanam = "The GreenLands";
		}
		if (colour == CrazdConstants.c_alley) {
			areanam = "The Alley";
		}
		if (colour == -8355712) {
			areanam = "The Dark";
		}
		if (colour == CrazdConstants.c_jungle) {
			areanam = "Jhabibi's Jungle";
		}
		if (colour == CrazdConstants.c_castle) {
			areanam = "Jhabibi's Castle";
		}
		if (colour == CrazdConstants.c_climb) {
			areanam = "Hannah's Climb";
		}
		if (colour == -1) {
			areanam = "PaperLand";
		}
		if (colour == -12566464) {
			areanam = "ShadeLand";
		}
		if (colour == -16776961) {
			areanam = "TacoSauceLand";
		}
		if (colour == CrazdConstants.c_gold) {
			areanam = "The Beach";
		}
		if (colour == CrazdConstants.c_final) {
			areanam = "KlydeTown";
		}
		if (colour == -4144960) {
			areanam = "A Blank Secret";
		}
		if (colour == CrazdConstants.c_tree) {
			areanam = "The Tree";
		}
		if (colour == -16711681) {
			areanam = "The Whoa";
		}
		if (colour == CrazdConstants.c_asylum) {
			areanam = "The Asylum";
		}
		if (colour == CrazdConstants.c_cheese) {
			areanam = "CheeseLand";
		}
		if (colour == CrazdConstants.c_race) {
			areanam = "The Track";
		}
		if (colour == CrazdConstants.c_graveyard) {
			areanam = "The Graveyard";
		}
		if (colour == -16744448) {
			areanam = "ChequerLand";
		}
		if (colour == CrazdConstants.c_tut) {
			areanam = "Tutorial";
		}
		if (colour == CrazdConstants.c_run) {
			areanam = "The JoLands";
		}
		if (colour == CrazdConstants.c_spinner) {
			areanam = "SpinCity";
		}
		if (colour == CrazdConstants.c_ice) {
			areanam = "The Fridge";
		}
		if (colour == CrazdConstants.c_sky) {
			areanam = "Starry Sky";
		}
		if (colour == -65536) {
			areanam = "Mt. Political";
		}
		if (colour == CrazdConstants.c_limbo) {
			areanam = "CoinLimbo";
		}
		if (colour == CrazdConstants.c_fridge) {
			areanam = "The Fridge";
		}
		if (colour == CrazdConstants.c_garden) {
			areanam = "The Garden";
		}
		if (colour == CrazdConstants.c_fnu) {
			areanam = "FunRoom";
		}
		if (colour == CrazdConstants.c_fun) {
			areanam = "DodoLands";
		}
		if (colour == -8388480) {
			areanam = "The Nest";
		}
		if (colour == CrazdConstants.c_mail) {
			areanam = "Post Office";
		}
		if (colour == CrazdConstants.c_pea) {
			areanam = "Pea Plate";
		}
		if (colour == CrazdConstants.c_star) {
			areanam = "The Stars";
		}
		if (colour == CrazdConstants.c_water) {
			areanam = "Content Cave";
		}
		if (colour == CrazdConstants.c_carny) {
			areanam = "Crazy Carnival";
		}
		if (colour == CrazdConstants.c_died) {
			areanam = "Death";
		}
		if (colour == CrazdConstants.c_museum) {
			areanam = "Museum of Lol";
		}
		if (colour == CrazdConstants.c_newlands) {
			areanam = "SecretLands";
		}
		if (colour == CrazdConstants.c_hippie) {
			areanam = "Hippie Town";
		}
		if (colour == CrazdConstants.c_milk) {
			areanam = "Milky Sea";
		}
		return areanam;

	}

	public static void stage(int colorid) {
		// The colour is written into the current map cell, so the teleport map shows and names
		// this stage.
		CrazdGlobals.global.map_c.set(CrazdGlobals.global.stage_x, CrazdGlobals.global.stage_y, colorid);
		CrazdGlobals.global.area_name = get_area_name(colorid);
		CrazdGlobals.global.to_play = true;
	}

	/**
	 * Heals the player.
	 */
	public static void heal_player() {
		// moad decides which meter is cleared: crazy values without it, helt_perc with it.
		if (!CrazdGlobals.global.moad) {
			CrazdGlobals.global.crazy_sm = 0;
			GMLib.instance(Obj_crazy.class).amt = 0;
			CrazdGlobals.global.crazy = 0;
		}
		if (CrazdGlobals.global.moad) {
			CrazdGlobals.global.helt_perc = 0;
		}
		GMLib.instance(Obj_cha.class).alarm[7] = 3;
		CrazdScripts.showHUD();
	}

	/**
	 * This function will hurt the player and add CrazyMeter.
	 * 
	 * @param amount
	 *            the damage dealt
	 */
	public static void damage(double amount) {
		double plus, intn;
		boolean DONOT = false;
		if (GMLib.instance_exists(Obj_tele.class)) {
			if (GMLib.instance(Obj_tele.class).col) {
				DONOT = true;
			}
		}
		Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
		// The knockback slowdown only runs when |hspeed| is above 0.6, so subtracting 0.6 (or 0.2
		// once hurt) never flips the direction. It still applies while DONOT suppresses the meter.
		if (!obj_cha.hurt) {
			if (obj_cha.hspeed > 0.6) {
				obj_cha.hspeed -= 0.6;
			}
			if (obj_cha.hspeed < -0.6) {
				obj_cha.hspeed += 0.6;
			}
		}
		if (obj_cha.hurt) {
			if (obj_cha.hspeed > 0.6) {
				obj_cha.hspeed -= 0.2;
			}
			if (obj_cha.hspeed < -0.6) {
				obj_cha.hspeed += 0.2;
			}
		}
		
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		// Meter gain and the hurt flag are skipped while an Obj_tele with col exists.
		if (!DONOT) { // take my life!
			if (GMLib.instance_exists(Obj_cha_music.class)) {
				if (!obj_cha.hurt) { // if cha so has not been hurt
					// get crazy meter etc..
					if (CrazdGlobals.global.level == 2) {
						// With music around, the gain is divided by 16 and floored. For example,
						// amount 32, multiply 1 and level 2 give 32*1.2/16 = 2.4, so 2.
						obj_crazy.amt += GMLib.floor(amount * ((double) CrazdGlobals.global.multiply + (double) 0.2) / 16);
					}
					if (CrazdGlobals.global.level == 1) {
						obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply) / 16);
					}
					if (CrazdGlobals.global.level == 0) {
						obj_crazy.amt += GMLib.floor(amount * ((double) CrazdGlobals.global.multiply - (double) 0.2) / 16);
					}
					// Setting hurt makes later calls add nothing until hurt is cleared elsewhere.
					// Only the no-music branch below also shows the HUD.
					obj_cha.hurt = true; // tell engine so has been hurt
					boolean doner = false;
					// destroy the abominations that you listen to
					for (int j = 0; j < 1 + CrazdGlobals.global.level; j++) {
						int phoo = 0;
						for (int i = 0; i < 12; i++) { // do for each slot in
														// array
							if (obj_cha.my_mus[phoo] != null) { // if slot pos
																// one is live
								if (!doner) {
									doner = true;
									obj_cha.my_mus[phoo].destroy();
									obj_cha.my_mus[phoo] = null;
								} else {
									phoo++;
								}

							} else { // otherwise search along to the next
										// music object in the array
								phoo++;
							}
						}
					}
				}
			} else { // no music objects around
				// get crazy meter etc..
				if (!obj_cha.hurt) {
					obj_cha.hurt = true; // tell engine so has been hurt
					CrazdScripts.showHUD();
					if (!CrazdGlobals.global.moad) {
						if (CrazdGlobals.global.level == 2) {
							// Without music, the same hit adds 16 times as much. Amount 32,
							// multiply 1 and level 2 give 38.
							obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply + (double) 0.2));
						}
						if (CrazdGlobals.global.level == 1) {
							obj_crazy.amt += GMLib.floor(amount * ( CrazdGlobals.global.multiply));
						}
						if (CrazdGlobals.global.level == 0) {
							obj_crazy.amt +=GMLib.floor(amount * ( CrazdGlobals.global.multiply - (double) 0.2));
						}
					}
					if (CrazdGlobals.global.moad) {
						plus = 1;
						if (CrazdGlobals.global.level == 1) {
							plus = 0.5;
						}
						if (CrazdGlobals.global.level == 2) {
							plus = 0;
						}
						// Level 0 divides by 3, level 1 by 2.5 and level 2 by 2. Amount 30,
						// multiply 1 and level 0 give 30/3 = 10, then 10/160 = 0.0625 added to
						// helt_perc.
						amount /= (2 + plus);
						if (CrazdGlobals.global.level == 2) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 120;
							CrazdGlobals.global.helt_perc += intn;
						}
						if (CrazdGlobals.global.level == 1) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 140;
							CrazdGlobals.global.helt_perc += intn;
						}
						if (CrazdGlobals.global.level == 0) {
							intn = amount * CrazdGlobals.global.multiply;
							intn /= 160;
							CrazdGlobals.global.helt_perc += intn;
						}
					}
				}
			}
		}
	}

	/**
	 * Drops up to the given number of coins as lost coins if the character
	 * was not hurt yet, then shows the coin counter.
	 */
	public static void loseCoins(Obj_cha obj_cha, int count) {
		// hurt is read before it is set, so coins drop only on the first hit. Each coin needs a
		// positive b_coins, so a count above the balance is capped and a count of 0 or less drops
		// none.
		boolean strt = obj_cha.hurt;
		if (!obj_cha.hurt) {
			obj_cha.hurt = true;
		}
		if (!strt) {
			for (int i = 0; i < count; i++) {
				if (CrazdGlobals.global.b_coins > 0) {
					CrazdGlobals.global.b_coins -= 1;
					GMLib.instance_create(obj_cha.x, obj_cha.y, Obj_loseCoin.class);
				}
			}
		}
		CrazdScripts.showCOINS();
	}

	// //////////coins////////////////////////////////////////////////
	public static void showCOINS() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.c_show = true;
		obj_crazy.alarm[6] = 110; // show for 110 steps
	}

	public static void hideCOINS() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.c_show = false;
	}

	// ////////////////hud//////////////////////////////////////////////////
	public static void showHUD() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show = true;
		obj_crazy.alarm[4] = 85; // show for 85 steps
	}

	public static void hideHUD() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show = false;
	}

	// ////////////area show
	// stuff/////////////////////////////////////////////////////
	public static void showAREA() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show_stg = true;
		obj_crazy.alarm[5] = 85; // show for 85 steps
	}

	public static void hideAREA() {
		Obj_crazy obj_crazy = GMLib.instance(Obj_crazy.class);
		obj_crazy.show_stg = false;
	}

	/**
	 * Collision function - moves the entity into contact with solids and stops
	 * its speed on blocked axes.
	 * @param self the moving entity
	 */
	public static void collision(Entity self) {

		double direction = self.getDirection();
		double speed = self.getSpeed();
		// After moving into contact, any axis still blocked loses its speed. If both speeds
		// survive, only the horizontal step is applied and vspeed is dropped.
		self.move_contact_solid(direction, speed);
		if (!self.place_free(self.x + self.hspeed, self.y)) {
			self.hspeed = 0;
		}
		if (!self.place_free(self.x, self.y + self.vspeed)) {
			self.vspeed = 0;
		}
		if (self.hspeed != 0 && self.vspeed != 0) {
			if (self.place_free(self.x + self.hspeed, self.y)) {
				self.x += self.hspeed;
			} else {
				self.hspeed = 0;
			}
			self.vspeed = 0;
		}
	}

	/**
	 * Makes the character jump, or swim upwards in water. While the jump is
	 * held, keeps pushing upwards, less the higher the character has risen.
	 * @param self the character
	 * @param hold
	 *            false when the jump starts, true while it is held
	 */
	public static void jump(Obj_cha self, boolean hold) {
		double disty = 0;
		boolean WATER = false;
		
		if (inWater(self)) {
			WATER = true;
		}
		self.dancing = 1;
		if (WATER) {
			// dancing scales every jump force. It is 1 on land and maxv/8 in water.
			self.dancing = GMLib.instance(Obj_liquidtop.class).maxv / 8.0;
		}
		if (!hold) {
			// A jump starts only when standing on solid ground with room above and vspeed at 0.
			if (!self.place_free(self.x, self.y + 1) && self.place_free(self.x, self.y - 1) && self.vspeed == 0) {
				jump_part(5);
				self.starty = self.y;
				GMLib.sound_play("snd_jump");
				self.vspeed = -self.jumph * self.dancing;
				if (self.place_free(self.x, self.y - 2)) {
					self.y -= 2;
				}
			}
			// In water, every press restarts a quarter-strength upward push regardless of ground.
			// Its vspeed replaces one set just above. The swim sound plays only while sinking.
			if (WATER) {
				self.starty = self.y;
				if (self.vspeed > 0) {
					GMLib.sound_play("snd_swim");
				}
				self.vspeed = -(self.jumph * 0.25) * self.dancing;
				if (self.place_free(self.x, self.y - 2)) {
					self.y -= 2;
				}
			}
		} else {
			if (WATER || self.vspeed < 0 && self.place_free(self.x, self.y - 1)) {
				
				ObjectTransform tf = self.validateTransform();
				// The distance is zero while starty lies within the box's vertical span, and
				// otherwise it is the gap to the nearer edge. In water it is always 0, so the
				// strongest push applies.
				disty = (WATER) ? 0 : Math.abs(self.starty - Clamp.clamp(self.starty, tf.y0, tf.y1));
				if (disty < 6) {
					self.vspeed -= 0.6 * self.dancing;
				}
				if (disty < 18 && disty > 5) {
					self.vspeed -= 0.4 * self.dancing;
				}
				if (disty > 17) {
					self.vspeed -= 0.2 * self.dancing;
				}
				// A fixed jumph/40 is added on top of the tiered push.
				self.vspeed -= (self.jumph / 40.0) * self.dancing;
			}
		}
	}

	/**
	 * Accelerates the character to the left. The top speed is raised by wind,
	 * replaced in water, and slide cubes carry the character along.
	 */
	public static void moveL(Obj_cha self) {
		double MAXIMUM, MOV_SPD = 0;
		boolean WIND, WATER, MOVING = false;

		WIND = false;
		WATER = false;
		MAXIMUM = self.runm;
		if (GMLib.instance_exists(Obj_wind_control.class)) {
			WIND = true;
		}
		if (inWater(self)) {
			WATER = true;
		}
		if (GMLib.instance_exists(Obj_slide_cubes.class)) {
			if (self.collision_rectangle(self.x - 16, self.y - 16, self.x + 16, self.y + 16, Obj_slide_cubes.class, false, true) != null) {
				MOVING = true;
			} else {
				MOVING = true;
			}
		}
		Obj_slide_cubes CUBE;
		if (MOVING) {
			// Whenever any slide cube exists, the nearest one's hspeed is used.
			CUBE = Entity.instance_nearest(self.x, self.y, Obj_slide_cubes.class);
			MOV_SPD += CUBE.hspeed;
		}
		if (WIND) {
			// Order matters: wind adds to the top speed, water then replaces it so wind is lost,
			// and the stage doubling applies last.
			MAXIMUM += GMLib.instance(Obj_wind_control.class).inc;
		}
		if (WATER) {
			MAXIMUM = GMLib.instance(Obj_liquidtop.class).maxh;
		}
		// double top speed on stage (34, 9)
		if (CrazdGlobals.global.stage_x == 34 && CrazdGlobals.global.stage_y == 9) {
			MAXIMUM *= 2;
		}
		if (self.place_free(self.x - 1, self.y) && self.hspeed > -MAXIMUM) {
			if (c_left()) {
				if (!CrazdGlobals.global.area_name.equals("The Fridge")) {
					self.hspeed -= 0.55;
				} else {
					self.hspeed -= 0.35;
				}
			}
		}
		// The clamp runs after acceleration, so one step may overshoot before being cut back.
		if (self.hspeed < -MAXIMUM) {
			self.hspeed = -MAXIMUM;
		}
		// A cube only carries the character when hspeed is exactly 0.
		if (self.hspeed == 0 && MOVING) {
			self.hspeed += MOV_SPD;
		}
	}

	/**
	 * Accelerates the character to the right. The top speed is raised by wind,
	 * replaced in water, and slide cubes carry the character along.
	 */
	public static void moveR(Obj_cha self) {
		boolean WIND, WATER, MOVING = false;
		double MAXIMUM, MOV_SPD = 0;

		WIND = false;
		WATER = false;
		MAXIMUM = self.runm;

		if (GMLib.instance_exists(Obj_wind_control.class)) {
			WIND = true;
		}
		if (inWater(self)) {
			WATER = true;
		}

		if (GMLib.instance_exists(Obj_slide_cubes.class)) {
			if (self.collision_rectangle(self.x - 16, self.y - 16, self.x + 16, self.y + 16, Obj_slide_cubes.class, false, true)!= null) {
				MOVING = true;
			} else {
				MOVING = true;
			}
		}
        Obj_slide_cubes CUBE;
		if (MOVING) {
			CUBE = Entity.instance_nearest(self.x, self.y, Obj_slide_cubes.class);
			MOV_SPD += CUBE.hspeed;
		}
		if (WIND) {
			MAXIMUM += GMLib.instance(Obj_wind_control.class).inc;
		}
		if (WATER) {
			MAXIMUM = GMLib.instance(Obj_liquidtop.class).maxh;
		}
		// double top speed on stage (34, 9)
		if (CrazdGlobals.global.stage_x == 34 && CrazdGlobals.global.stage_y == 9) {
			MAXIMUM *= 2;
		}
		if (self.place_free(self.x + 1, self.y) && self.hspeed < MAXIMUM) {
			if (c_right()) {
				if (!CrazdGlobals.global.area_name.equals("The Fridge")) {
					self.hspeed += 0.55;
				} else {
					self.hspeed += 0.35;
					
				}
			}
		}
		// Same order and clamp as moveL, mirrored for the right.
		if (self.hspeed > MAXIMUM) {
			self.hspeed = MAXIMUM;
		}
		if (self.hspeed == 0 && MOVING) {
			self.hspeed += MOV_SPD;
		}
	}

}
