/*
 * Spawns a secretary balloon at its own position every 45 counted steps while the Obj_secretary2
 * boss exists and no balloon already overlaps it.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;

/**Spawns secretary balloons during the fight.*/
public class Obj_secretary_balloon_burst extends Entity {

	public Obj_secretary_balloon_burst(double sx, double sy)
	{
		super(sx,sy,0,false,false,false,"spr_cheese_bombs",null);
	}
	
	protected Obj_secretary_balloon_burst(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask) 
	{
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	int counter;
	
	@Override
	public void createEvent()
	{
		counter = 0;
	}
	
	@Override
	public void step()
	{
		if(GMLib.instance_exists(Obj_secretary2.class))
		{
			// Counting only happens while the spot is empty and the boss mode is nonzero, so time
			// spent in mode 0 or with a balloon present is not counted.
			if(!place_meeting(x,y,Obj_sec_balloon.class) && GMLib.instance(Obj_secretary2.class).mode != 0){
				counter++;
			}
			// The spawn check skips the mode test, so a count already at 45 still spawns in mode 0
			// once the spot clears.
			if(!place_meeting(x,y,Obj_sec_balloon.class) && counter >= 45){
				counter = 0;
				GMLib.instance_create(x, y, Obj_sec_balloon.class);
			}
		}
	}
}
