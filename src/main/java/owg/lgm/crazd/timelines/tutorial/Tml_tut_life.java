/*
 * Runs the life upgrade notice as numbered steps. Step 0 makes the text box and marks every
 * Obj_boss_wall with set = 1. Text arrives at 15 and 122, and fadetyp turns to 1 at 105 and 235.
 * Step 250 removes every Obj_converse and sets the walls to -1. converse stays null until step 0,
 * so the text steps depend on it running first.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_tut_life extends Timeline{

	
	public final Entity self;
	
	public Tml_tut_life( Entity self_obj ){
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
			
				converse.txt = "This is an ultra-rare Life Upgrade." ;

				break;
			
			}
			
			case 105: converse.fadetyp = 1; break;
			case 122: {
				
				converse.fadetyp = 0;
			
				converse.txt = "Grabbing this will allow you to" + '\n' + "survive longer in this harsh world." ;
				
				break;
			}
			case 235: converse.fadetyp = 1; break;
			
			
			case 250: {
				
				// Destroys all text boxes present, including any that another timeline created.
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
