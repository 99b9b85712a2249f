/*
 * Places a coin at a placed instance's position. It matches the instance's id to a collection slot
 * and a coin kind, then passes itself and that slot to CrazdScripts.coinA or coinB. The if-chain
 * in createEvent tests exactly the ids listed in CCHandled, and each listed id gets its own slot.
 */
package owg.lgm.crazd.collects.coin;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({ "rm_15_15#1", "rm_13_15#1", "rm_15_17#2", "rm_20_16#1", "rm_28_15#2", "rm_29_20#1", "rm_30_16#2",
		"rm_18_17#2", "rm_22_20#1", "rm_27_23#1", "rm_33_23#1", "rm_35_23#1", "rm_26_25#1", "rm_29_25#3", "rm_17_12#6",
		"rm_18_9#11", "rm_18_8#1", "rm_6_7#1", "rm_4_6#2", "rm_5_5#3", "rm_24_24#6" })
public class Obj_coinMaker extends Entity {

	public Obj_coinMaker(double x, double y) {
		super(x, y, 0, false, false, false, "spr_coins", null);
	}

	protected Obj_coinMaker(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	// This stays 0 when no id matches, so an unmatched maker would use slot 0, the same slot as
	// rm_15_17#2.
	int coinIndex;
	// This defaults to false, so an unmatched maker goes through coinA. Only rm_24_24#6 chooses
	// coinA explicitly, with slot 50; every other id uses coinB.
	boolean useCoinB;

	@Override
	public void createEvent() {

		if (hasCCId("rm_15_15#1")) {
			coinIndex = 29;
			useCoinB = true;
		} else if (hasCCId("rm_13_15#1")) {
			coinIndex = 30;
			useCoinB = true;
		} else if (hasCCId("rm_15_17#2")) {
			coinIndex = 0;
			useCoinB = true;
		} else if (hasCCId("rm_20_16#1")) {
			coinIndex = 1;
			useCoinB = true;
		} else if (hasCCId("rm_28_15#2")) {
			coinIndex = 2;
			useCoinB = true;
		} else if (hasCCId("rm_29_20#1")) {
			coinIndex = 3;
			useCoinB = true;
		} else if (hasCCId("rm_30_16#2")) {
			coinIndex = 4;
			useCoinB = true;
		} else if (hasCCId("rm_18_17#2")) {
			coinIndex = 5;
			useCoinB = true;
		} else if (hasCCId("rm_22_20#1")) {
			coinIndex = 6;
			useCoinB = true;
		} else if (hasCCId("rm_27_23#1")) {
			coinIndex = 13;
			useCoinB = true;
		} else if (hasCCId("rm_33_23#1")) {
			coinIndex = 16;
			useCoinB = true;
		} else if (hasCCId("rm_35_23#1")) {
			coinIndex = 17;
			useCoinB = true;
		} else if (hasCCId("rm_26_25#1")) {
			coinIndex = 20;
			useCoinB = true;
		} else if (hasCCId("rm_29_25#3")) {
			coinIndex = 21;
			useCoinB = true;

			// shift up by 8 pixels
			y -= 8;
		} else if (hasCCId("rm_17_12#6")) {
			coinIndex = 23;
			useCoinB = true;
		} else if (hasCCId("rm_18_9#11")) {
			coinIndex = 24;
			useCoinB = true;
		} else if (hasCCId("rm_18_8#1")) {
			coinIndex = 25;
			useCoinB = true;
		} else if (hasCCId("rm_6_7#1")) {
			coinIndex = 28;
			useCoinB = true;
		} else if (hasCCId("rm_4_6#2")) {
			coinIndex = 27;
			useCoinB = true;
		} else if (hasCCId("rm_5_5#3")) {
			coinIndex = 26;
			useCoinB = true;
		} else if (hasCCId("rm_24_24#6")) {
			coinIndex = 50;
			useCoinB = false;
		}

		// The two tests are complements, so exactly one of the two calls runs per maker.
		if (!useCoinB)
			CrazdScripts.coinA(this, coinIndex);

		if (useCoinB)
			CrazdScripts.coinB(this, coinIndex, false);
	}

}
