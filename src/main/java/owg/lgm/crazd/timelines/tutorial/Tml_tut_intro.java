/*
 * Shows the opening movement tutorial as numbered steps passed to execute as tm. Step 0 creates a
 * text box and sets set = 1 on every Obj_boss_wall. Lines then appear at 17, 117, 217, 317 and
 * 417, with fades between them. Step 517 destroys every Obj_converse and sets the walls back to
 * -1. A second group of steps, offset by MOBILE, carries alternative lines chosen by touch mode
 * and the keyboard object's touchGrid flag.
 */
package owg.lgm.crazd.timelines.tutorial;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Timeline;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.plaf.Engine;

public class Tml_tut_intro extends Timeline{

	public final Entity self;
	
	public Tml_tut_intro( Entity self_obj ) {
		this.self = self_obj;
	}
	
	@Override
	public void execute( int tm )  {
	
		// Fetched on every call, including steps with no case, so each line names the key bindings
		// that are current when it is shown.
		Obj_keyboard key  = GMLib.instance(Obj_keyboard.class);
		
		switch(tm){
	
			// MOBILE sets the sign bit, so this label is -2147483648 + 117 = -2147483531. These
			// offset steps can never clash with the plain steps 0 to 517.
			case MOBILE+ 117: {
				
				converse.fadetyp = 0;
				
				// The touch wording needs both touch mode and a touch grid; otherwise the keyboard
				// wording for the same step is used.
				if( Engine.EN.isTouchMode() && ((Obj_keyboard)key).touchGrid )
					converse.txt ="Pressing "+ CrazdScripts.key_str(key.k_jump) +" on the side makes you jump in that direction..." ;
				else
					converse.txt ="You can change your direction in the air using "+ CrazdScripts.key_str(key.k_left) +" and "+ CrazdScripts.key_str(key.k_right) +"." ;

				break;
			}
			case MOBILE+ 250: converse.fadetyp = 1; break;
			case MOBILE+ 267: {
				
				converse.fadetyp = 0;
			
				
				if( Engine.EN.isTouchMode() && ((Obj_keyboard)key).touchGrid )
					converse.txt ="...and pressing "+ CrazdScripts.key_str(key.k_jump) +" on both sides at once, or in the middle, makes you go straight up." ;
				else
					converse.txt = "It's not very hard." ;

				
				break;
			}
			case MOBILE+ 400: converse.fadetyp = 1; break;
			
			case  0: {

				converse = GMLib.instance_create( 0, 0, Obj_converse.class ); converse.whoabrah = false;
			
				// Every wall present now gets set = 1; the teardown at 517 sets them back to -1.
				for ( Obj_boss_wall b : GMLib.instances(Obj_boss_wall.class) )
					b.set = 1;
				
				break;
			}

			case  17: {
		
				converse.fadetyp = 0;
			
				if( Engine.EN.isTouchMode() && ((Obj_keyboard)key).touchGrid )
					converse.txt ="Press "+ CrazdScripts.key_str(key.k_jump) +" at the top of the screen to jump. " ;
				else
					converse.txt ="You can press "+ CrazdScripts.key_str(key.k_jump) +" to jump." ;

				break;
			}
			
			case 100: converse.fadetyp = 1; break;
			case 117: {
				
				converse.fadetyp = 0;
			
				converse.txt ="Tapping "+ CrazdScripts.key_str(key.k_jump) +" will result"  + '\n' + "in a quick hop..." ;
				
				break;
			}
			case 200: converse.fadetyp = 1; break;
			case 217: {
				
				converse.fadetyp = 0;
			
				converse.txt ="...while holding "+ CrazdScripts.key_str(key.k_jump) +" will"  + '\n' + "result in a longer leap." ;
				
				break;
			}
			case 300: converse.fadetyp = 1; break;
			case 317: {
				
				converse.fadetyp = 0;
			
				converse.txt ="Also, pressing "+ CrazdScripts.key_str(key.k_pause) +'\n' + "will pause the game." ;

				break;
			}
			case 400: converse.fadetyp = 1; break;
			case 417: {
				
				converse.fadetyp = 0;
			
				converse.txt = "I leave you to"  + '\n' + "explore a while..." ;

				break;
			}
			case 500: converse.fadetyp = 1; break;
			case 517: {
				
				// Destroys every Obj_converse instance, not only the one this timeline made,
				// before releasing the walls.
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
	public int getEndTime(){
		return END_TIME;
	}
	/**
	 * Offset for the alternative steps; its value equals Integer.MIN_VALUE.
	 */
	public static final int MOBILE = 0x80000000;
	public static final int EXTRA = 0;
	/**
	 * Equals the last plain case label, 517. The MOBILE steps lie far below it as ints.
	 */
	public static final int END_TIME = 517;
	
	// other objects
	Obj_converse converse ;

	
}
