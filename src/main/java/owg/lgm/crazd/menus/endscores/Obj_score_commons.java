/*
 * Abstract entity base holding five highscore slots, stored record values and two flags, which its
 * subclasses pass to CrazdScripts record and score routines and read back when building screen
 * text.
 */
package owg.lgm.crazd.menus.endscores;

import owg.lgm.Entity;

public abstract class Obj_score_commons extends Entity {

	public Obj_score_commons(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String spriteName, String maskName) {
		super(x, y, depth, persistent, visible, solid, spriteName, maskName);
	}

	public int score1;
	public int score2;
	public int score3;
	public int score4;
	public int score5;
	public int time;
	public int deat;
	public int perc;
	public int coin;
	public int craz;
	public boolean bea0;
	public boolean bea1;
}
