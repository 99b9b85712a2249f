/*
 * Spawns rain drops when a room starts and then repeatedly through alarm 0, sizing each batch from
 * the global rain speed and rain time.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_rain_burster extends Entity {
	public Obj_rain_burster(double x, double y) {
		super(x, y, 0,  false, true, false, null, null);
	}
	protected Obj_rain_burster(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	/**
	 * The batch size is floor((|rain_speed|/2 + rain_time/2)/1.5). With speed 10 and time 20 that
	 * is floor(15/1.5) = 10 drops, scattered over the whole room.
	 */
	public void roomStart() {
{
//make rain.
for(int i = GMLib.floor((Math.abs(CrazdGlobals.global.rain_speed)/2+CrazdGlobals.global.rain_time/2)/1.5); i>0; i--){
GMLib.instance_create(GMLib.random(GMLib.room_width()), GMLib.random(GMLib.room_height()), Obj_rain.class);
}
alarm[0]=CrazdGlobals.global.rain_time;
}
	}
	public void alarmTriggered(int alarmIndex)
	{
	switch(alarmIndex)
	{
	case 0:
{
if(!GMLib.room().equals("rm_18_17")) {
for(int i = GMLib.floor((Math.abs(CrazdGlobals.global.rain_speed)/2+CrazdGlobals.global.rain_time/2.0)/1.5); i>0; i--){
// Negative rain speed means drops rise, so they start below the bottom edge (room_height minus a
// negative offset, 20 to 64 pixels below). Otherwise they start just above the top.
if(CrazdGlobals.global.rain_speed<0) GMLib.instance_create(GMLib.random(GMLib.room_width()), GMLib.room_height()-GMLib.choose(-20,-25,-40,-50,-55,-64), Obj_rain.class);
else GMLib.instance_create(GMLib.random(GMLib.room_width()),GMLib.choose(-20,-25,-40,-50,-55,-64), Obj_rain.class);
}
}
else {
	// In rm_18_17 each alarm adds a single drop with a drip sound instead of a batch.
	GMLib.instance_create(GMLib.random(GMLib.room_width()),GMLib.choose(-20,-25,-40,-50,-55,-64), Obj_rain.class);
	GMLib.sound_play("snd_drip");
}
// Re-arms itself every rain_time+2 steps, so spawning continues for the life of the instance.
alarm[0]=CrazdGlobals.global.rain_time+2;
}
	break;
	default:
	super.alarmTriggered(alarmIndex);
	}
	}
}
