/*
 * Shows a two-line notice about the save statue. Step 0 creates a text box and sets every
 * Obj_boss_wall to set = 1. Lines are set at 15 and 122, with fadetyp going to 1 at 105 and 235.
 * Step 250 destroys every Obj_converse and sets the walls to -1. The text steps rely on step 0
 * having filled converse.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;

public class Tml_tut_save extends Timeline{

	
	public final Entity self;
	
	public Tml_tut_save( Entity self_obj ){
		this.self = self_obj;
	}
	
	
	
	@Override
	public void execute( int tm )  {
	
		switch(tm){
		
			case   0: {
			
				converse = GMLib.instance_create( 0, 0, Obj_converse.class ); converse.whoabrah = false;
			
				for ( Obj_boss_wall b : GMLib.instances(Obj_boss_wall.class) )
					b.set = 1;
				
				break;
			}
			
			case  15: {
				
				converse.fadetyp = 0;
			
				converse.txt = "This is a Save Statue." ;

				break;
			
			}
			
			case 105: converse.fadetyp = 1; break;
			case 122: {
				
				converse.fadetyp = 0;
			
				// The down key is looked up from Obj_keyboard at this step, so the line names
				// whatever key is bound when it appears.
				converse.txt = "Touching this will heal you and" + '\n' + "pressing "+CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_down) +" near it will save." ;
				
				break;
			}
			case 235: converse.fadetyp = 1; break;
			
			
			case 250: {
				
				for( Obj_converse c : GMLib.instances(Obj_converse.class) )
					c.destroy();
				
				for ( Obj_boss_wall b : GMLib.instances(Obj_boss_wall.class) )
					b.set = -1;
				
				break;
			}
			
			
			default: break;
		
		}
	
	}
	
	@Override
	public int getEndTime()  {
		return END_TIME;
	}

	public static final int END_TIME = 250;

	
	// objects
	Obj_converse converse ;
	
}
