/*
 * Entity with no sprite that destroys itself when alarm 0, set to 2 on creation, fires; other
 * alarms go to the base handler.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;

public class Obj_kill extends Entity{
	public Obj_kill(double x, double y){
		super(x,y,0, false,true,false,null,null);
	}

	@Override
	public void createEvent(){
		alarm[0] = 2;
	}

	@Override
	public void alarmTriggered(int alarmIndex){
		switch(alarmIndex){
			case 0:				
				this.destroy();
			break;			
			default:
				super.alarmTriggered(alarmIndex);
			break;
		}
	}
}
