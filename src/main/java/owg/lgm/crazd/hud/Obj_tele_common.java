/*
 * Abstract base that fixes the map, tele and view rectangles and holds the fields al, grid_x,
 * grid_y, grid_e, cur_x and cur_y for subclasses.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.util.DSGrid;

public abstract class Obj_tele_common extends Entity{
	/**
	 * All three rectangles are 521 by 243; map and tele share the origin 45,120 at scale 1.
	 */
	public static final int MAP_X0 = 45, MAP_Y0 = 120, MAP_W = 521, MAP_H = 243;
	public static final int TELE_SCALE = 1;
	public static final int TELE_X0 = 45, TELE_Y0 = 120;
	public static final int TELE_W = 521, TELE_H = 243;
	public static final int VIEW_W = 521, VIEW_H = 243;

	public double al;
	public DSGrid grid_x, grid_y, grid_e;
	public int cur_x, cur_y;
	
	public Obj_tele_common(double x, double y, int depth,
			boolean can_be_drawn, boolean drawn, boolean can_collide,
			String spriteName, String maskSpriteName){
		super(x,y,depth,can_be_drawn,drawn,can_collide,spriteName,maskSpriteName);
	}
}
