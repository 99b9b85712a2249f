/*
 * A carnival stand whose role comes from the placement id it carries: one sells tickets and the
 * others start minigames that cost a ticket. When the character overlaps it and presses action, it
 * checks for a running minigame controller or conversation. If there is none, it locks itself with
 * tlk, sets alarm 0 to unlock it 5 steps later, and runs a dialog. canAction repeats the same gate
 * so render can draw the action prompt only when a press would work.
 */
package owg.lgm.crazd.scenery.gamestuph;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.room.CCHandled;

/**
 * These four ids are the ones createEvent turns into typ; a desk placed with any other id keeps
 * typ 0.
 */
@CCHandled(value = {"rm_32_13#1", "rm_33_13#1", "rm_34_13#1", "rm_35_13#1"})
public class Obj_carnival_desk extends Entity implements Actionable{
	// Holds 0, 1, 2 or 4. It picks the dialog branch and also the frames typ and typ+5 drawn in
	// render.
	int typ;
	// True while the desk will accept a new conversation.
	boolean tlk;
	public Obj_carnival_desk(double x, double y) {
		super(x, y, 0, false, true, false, "spr_tickets_stand", null);
	}

	protected Obj_carnival_desk(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
		if (hasCCId("rm_32_13#1")) {
			typ = 0;
		}else if (hasCCId("rm_33_13#1")) {
			typ = 1;
		}else if (hasCCId("rm_34_13#1")) {
			typ = 2;
		}else if (hasCCId("rm_35_13#1")) {
			// The fourth desk takes 4, so its base frame is 4 and its colour overlay frame is 9.
			typ = 4;
		}
		tlk = true;
	}
	public void beginStep() {
		if (place_meeting(x, y, Obj_cha.class)) {
			if (CrazdScripts.s_action()) {	
				// tlk is cleared before the dialog starts so that an action press on the next
				// steps does not open a second dialog; alarm 0 sets it back after 5 steps.
				if (tlk && !GMLib.instance_exists(Obj_match_game_controller.class)  && !GMLib.instance_exists(Obj_catch_game_controller.class) && !GMLib.instance_exists(Obj_gems_game_controller.class) && !GMLib.instance_exists(Obj_converse.class)) {
					tlk = false;
					alarm[0] = 5;
					new CrazdDialog() {

						@Override
						public void dialog() {
							if (typ == 0) {
								// global vars[45] is the ticket count, and exactly one greeting
								// line matches each count from 0 to 9.
								if (CrazdGlobals.global.vars[45] == 0) {
									converse("Hello sir, you have not yet purchased any tickets to play our lovely games.");
								}else if (CrazdGlobals.global.vars[45] == 1) {
									converse("Hello sir, you have already purchased one ticket.");
								}else if (CrazdGlobals.global.vars[45] == 2) {
									converse("Hello sir, you have already purchased two tickets.");
								}if (CrazdGlobals.global.vars[45] == 3) {
									converse("Hello sir, you have already purchased three tickets.");
								}if (CrazdGlobals.global.vars[45] == 4) {
									converse("Hello sir, you have already purchased four tickets.");
								}if (CrazdGlobals.global.vars[45] == 5) {
									converse("Hello sir, you have already purchased five tickets.");
								}if (CrazdGlobals.global.vars[45] == 6) {
									converse("Hello sir, you have already purchased six tickets.");
								}if (CrazdGlobals.global.vars[45] == 7) {
									converse("Hello sir, you have already purchased seven tickets.");
								}if (CrazdGlobals.global.vars[45] == 8) {
									converse("Hello sir, you have already purchased eight tickets.");
								}if (CrazdGlobals.global.vars[45] == 9) {
									converse("Hello sir, you have already purchased nine tickets.");
								}
								// Nine tickets is the cap, and no more are sold at that count. The
								// price is 40 plus 5 per level; for example, level 3 gives 40 + 15
								// = 55 coins.
								if (CrazdGlobals.global.vars[45] != 9) {
								int lvl = CrazdScripts.calc_level();
								lvl *= 5;
								int price = 40 + lvl;
								String itemName = (CrazdGlobals.global.vars[45] == 0) ? "a ticket" : "more tickets";
								if (question("Would you be interested in purchasing " + itemName + " for " + price + " coins?", "Yes.", "Naaah.") == 0){
									// Coins are taken and the count raised only after canAfford
									// passes, and each purchase adds one ticket.
									if (CrazdScripts.canAfford(price)) {
										converse("There is your ticket sir. Please continue to the right to try our games.");
										CrazdGlobals.global.b_coins -= price;
										CrazdGlobals.global.vars[45]++;
									}else{
										converse("Sorry sir, you don't have enough dough for a ticket.");
									}
								}
								}else{
									converse("Why don't you play some games before you buy any more tickets?");
								}
							}if (typ == 1) {
								if (question("Hello sir, would you like to play my game of Catch the Coins? Only one ticket.", "Alright.", "Get away you smelly carny.") == 0) {
									// Each game desk passes its own typ as the third argument to
									// minigame_start.
									CrazdScripts.minigame_start(1, 45, 1);
								}else{
									converse("Smelly, huh?");
								}
							}if (typ == 2) {
								if (question("Hey hey hey, would you like to play my little game called Match? Just one ticket.", "Sure.", "Naaah.") == 0) {
									CrazdScripts.minigame_start(1, 39, 2);
								}else{
									converse("Right, then.");
								}
							}if (typ == 3) {
								if (question("'Sup, want to try my little game, Keep It Up? Just one pimpin' ticket.", "Ok.", "Nope.") == 0) {
									CrazdScripts.minigame_start(1, 36, 3);
								}else{
									converse("Brain what?");
								}
							}if (typ == 4) {
								if (question("Hey kid, want to play my game famously known as Polish? Just one ticket.", "Surely.", "No thanks.") == 0) {
									CrazdScripts.minigame_start(1, 39, 4);
								}else{
									converse("What?");
								}
							}							
						}
						
					}.start();
				}			
			}
		}
	}
	// Looked up once when the desk is constructed; used for the prompt drawn above and to the
	// right of the stand.
	Sprite spr_action = Sprite.get("spr_action");
	public void render() {
		GMLib.draw_sprite(sprite, typ, x, y);
		// The overlay frame typ+5 is redrawn every render with a colour from randcol, over the
		// plain base frame.
		GMLib.draw_sprite_ext(sprite, typ+5,x, y, 1,1,0,CrazdScripts.randcol(),1);

		if (canAction()) {
			GMLib.draw_sprite(spr_action, 0, x+24, y-15);
		}
	}
	public void alarmTriggered(int id) {
		switch(id) {
		case 0:
			// Unlocks the desk after the 5-step cooldown set when a dialog begins.
			tlk = true;
		break;
		default:
			super.alarmTriggered(id);
		break;
		}
	}
	@Override
	public boolean canAction() {
		return place_meeting(x, y, Obj_cha.class) && tlk && !GMLib.instance_exists(Obj_match_game_controller.class)  && !GMLib.instance_exists(Obj_catch_game_controller.class) && !GMLib.instance_exists(Obj_gems_game_controller.class) && !GMLib.instance_exists(Obj_converse.class);
	}
}
