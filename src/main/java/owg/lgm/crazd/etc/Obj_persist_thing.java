/*
 * Sends the game from rm_warn to rm_menu once two things have happened since creation: alarm 0 has
 * fired and at least one room has ended.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_persist_thing extends Entity {

	public Obj_persist_thing(double sx, double sy){
		super(sx, sy, 0, true, true, false, null, null);
	}
	
	protected Obj_persist_thing(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask){
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	boolean showed_stuff;
	boolean can;
	
	@Override
	public void createEvent(){
		showed_stuff = false;
		// When this alarm fires, showed_stuff is set, which opens the first gate in step.
		alarm[0] = 5;
		
		can = false;
	}
	
	@Override
	public void step(){
		if(showed_stuff){
			// can is set only in roomEnd, so the jump waits until a room has ended while this
			// instance exists.
			if(GMLib.room().equals("rm_warn") && can){
				GMLib.room_goto("rm_menu");
			}
		}
	}
	
	@Override
	public void roomEnd(){
		can = true;
	}
	
	@Override
	public void alarmTriggered(int index){
		switch(index){
			case 0:
				showed_stuff = true;
				break;
			default:
				super.alarmTriggered(index);
				break;
		}
		
	}
}
