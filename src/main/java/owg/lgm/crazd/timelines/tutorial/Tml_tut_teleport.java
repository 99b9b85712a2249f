/*
 * Shows a two-line notice about the portal. Step 0 creates a text box and sets every Obj_boss_wall
 * to set = 1. Lines appear at 15 and 122, with fadetyp set to 1 at 105 and 235. Step 250 destroys
 * every Obj_converse and sets the walls back to -1. Steps after 0 dereference converse and so
 * depend on step 0 running first.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.etc.Obj_converse;

public class Tml_tut_teleport extends Timeline{

	
	public final Entity self;
	
	public Tml_tut_teleport( Entity self_obj ){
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
			
				converse.txt = "This is a Portal..." ;

				break;
			
			}
			
			case 105: converse.fadetyp = 1; break;
			case 122: {
				
				converse.fadetyp = 0;
			
				converse.txt = "Touching this will take" + '\n' + "you somewhere special." ;
				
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

	/**
	 * Equals the teardown step, 250.
	 */
	public static final int END_TIME = 250;

	
	// objects
	Obj_converse converse ;
	
}
