/*
 * Shows a two-line notice about the jump upgrade. Step 0 creates a text box and sets set = 1 on
 * every Obj_boss_wall. Lines appear at 15 and 122, with fadetyp set to 1 at 105 and 235. Step 250
 * destroys every Obj_converse and sets the walls to -1. Steps 15 to 235 dereference converse, so
 * they rely on step 0 having run.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_tut_jump extends Timeline{

	
	public final Entity self;
	
	public Tml_tut_jump( Entity self_obj ){
		this.self = self_obj;
	}
	
	
	
	@Override
	public void execute( int tm ) {
	
		switch(tm){
		
			case   0: {
			
				converse = GMLib.instance_create( 0, 0, Obj_converse.class ); converse.whoabrah = false;
			
				for ( Obj_boss_wall b : GMLib.instances(Obj_boss_wall.class) )
					b.set = 1;
				
				break;
			}
			
			case  15: {
				
				converse.fadetyp = 0;
			
				converse.txt = "This is a Jump Upgrade." ;

				break;
			
			}
			
			case 105: converse.fadetyp = 1; break;
			case 122: {
				
				converse.fadetyp = 0;
			
				converse.txt = "Grabbing this will allow you" + '\n' + "to jump a little higher." ;
				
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
	public int getEndTime() {
		return END_TIME;
	}

	/**
	 * Equals the teardown step, 250.
	 */
	public static final int END_TIME = 250;

	
	// objects
	Obj_converse converse ;
	
}
