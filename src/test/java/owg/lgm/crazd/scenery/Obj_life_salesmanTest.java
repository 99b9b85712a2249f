/*
 * Checks buying a life from the salesman. With 1000 b_coins, a salesman is created on the player,
 * and X opens a CrazdDialog, which becomes Engine.EN.act in place of the room. Three answers go
 * through the greeting, the offer and the farewell. Afterwards the same room object is active
 * again, the price has been taken, vars[49] is 1, and the player can still walk. answer waits out
 * the dialog's cooldown before each press.
 */
package owg.lgm.crazd.scenery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import org.junit.jupiter.api.Test;

import owg.lgm.GMLib;
import owg.lgm.GameTestSupport;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_chaTest;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;

public class Obj_life_salesmanTest {

	/** Answers the dialog's current message with the highlighted option, once its cooldown is over. */
	static void answer() throws Exception {
		// The 21 frames give a margin over the cooldown, so the press is not ignored.
		GameTestSupport.frames(21);
		Obj_chaTest.hold(VK.X, 1);
	}

	@Test
	public void theActionKeyAtTheSalesmanOpensHisDialogAndBuyingTheLifeTakesItsPriceAndResumesTheRoom() throws Exception {
		Obj_cha cha = Obj_chaTest.newGame();
		GameTestSupport.frames(40);
		try {
			Room room = Room.CURRENT;
			Obj_life_salesman salesman = GameTestSupport.onGL(() -> {
				global.b_coins = 1000;
				return GMLib.instance_create(cha.x, cha.y, Obj_life_salesman.class);
			});
			// The price grows by 20 a level: for example, level 0 costs 220 and level 3 costs 280.
			int price = 220 + 20 * CrazdScripts.calc_level();
			// One frame lets the new salesman take part in a step before X is pressed next to it.
			GameTestSupport.frames(1);

			Obj_chaTest.hold(VK.X, 1);
			assertTrue(Engine.EN.act instanceof CrazdDialog, "" + Engine.EN.act);
			answer(); // "Hello there."
			answer(); // The offer: the highlighted first option, "I'll buy!"
			assertTrue(Engine.EN.act instanceof CrazdDialog);
			// Right after choosing to buy, the coins are untouched; they are taken only by the
			// time the dialog ends.
			assertEquals(1000, global.b_coins);
			answer(); // "Okay, you're all set to go. Enjoy!"
			GameTestSupport.frames(1); // The dialog runs to its end and hands back to the room.

			// assertSame means the very room that was paused is resumed, not a new load of it.
			assertSame(room, Engine.EN.act);
			assertSame(room, Room.CURRENT);
			assertEquals(1000 - price, global.b_coins);
			assertEquals(1, global.vars[49]);
			// Neither the salesman nor the player is disposed by the dialog.
			assertFalse(salesman.isDisposed() || cha.isDisposed());
			double x = cha.x;
			Obj_chaTest.hold(VK.RIGHT, 6);
			assertTrue(cha.x > x, cha.x + " " + x);
		} finally {
			GameTestSupport.goTo("rm_menu");
		}
	}
}
