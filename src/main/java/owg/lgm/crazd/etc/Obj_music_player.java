package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;

/**Manages music and sound volume*/
public class Obj_music_player extends Entity implements KeyListener {

	public Obj_music_player(double sx, double sy) {
		super(sx, sy, 0, true, true, false, null, null);
	}
	
	protected Obj_music_player(double sx, double sy, int sdepth, boolean spersists, boolean sis_visible, boolean sis_solid, String sspr, String smask) {
		super(sx, sy, sdepth, spersists, sis_visible, sis_solid, sspr, smask);
	}
	
	public boolean set;
	public boolean cannn;
	
	@Override
	public void createEvent() 
	{
		//Start the proper track:
		CrazdScripts.playTrack(this, CrazdGlobals.global.trackSet);
		
		set = false;
		cannn = false;
		// Case 4 re-arms itself with a one-tick delay, so cannn turns true 4 ticks after creation
		// and the alarm then keeps firing every tick.
		alarm[4] = 4;
	}

	@Override
	public void step() 
	{
		//If the music is playing, but shouldn't be then stop it:
		if(CrazdGlobals.global.vars[13] == 0 && CrazdGlobals.global.to_play)
		{
			CrazdGlobals.global.to_play = false;
		}	
		
		//Play the current track unless it is music3:
		if(CrazdGlobals.global.trackSet != CrazdGlobals.global.music3 && CrazdGlobals.global.to_play){
			CrazdScripts.playTrack(this, CrazdGlobals.global.trackSet);
		}
		
		if(!CrazdGlobals.global.to_play){
			CrazdScripts.stopTrack();
		}
		
		//Change the main volume when not in the menu rooms:
		if(!GMLib.room().equals("rm_menu") && !GMLib.room().equals("rm_seizure") && !GMLib.room().equals("rm_warn") && !GMLib.room().equals("rm_prepare")  && !GMLib.room().equals("rm_tutorial2") && !GMLib.room().equals("rm_records")){
			GMLib.sound_global_volume(CrazdGlobals.global.vars[14]);
		}else{
			GMLib.sound_global_volume(1);
		}
	}

	@Override
	public void alarmTriggered(int index) 
	{
		switch (index) 
		{
		case 1:
			set = false;
			alarm[3] = 1;
			break;
		case 2:
			//Play the pixel track of the current set:
			if(CrazdGlobals.global.trackSet > 0){
				CrazdGlobals.global.pxPlay = true;
				CrazdScripts.pxt_play(CrazdGlobals.global.track[CrazdGlobals.global.trackSet], CrazdGlobals.global.volume[CrazdGlobals.global.trackSet], true);
			}
			break;
		case 3:
			GMLib.game_end();
			break;
		case 4:
			cannn = true;
			// Re-arming keeps cannn pinned true on every tick.
			alarm[4] = 1;
			break;
		case 5:
			set = false;
			GMLib.room_goto("rm_menu");
			break;
		case 6:
			destroy();
			break;
		default:
			super.alarmTriggered(index);
			break;}
	}
	
	@Override
	public void keyEvent(KeyEventType type, VK key) {
		switch(type){
		case PRESS:
			switch(key){
				//Escape is consumed without passing it on:
				case ESCAPE:
					break;
				default:
					super.keyEvent(type, key);
					break;
			}
			break;
		default:
			super.keyEvent(type, key);
			break;
		}
	}
}
