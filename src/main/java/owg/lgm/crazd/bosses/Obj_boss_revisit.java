/*
 * Shows a rotating shine and a fading "Press … to revisit this boss." prompt in a boss room, and
 * starts that room's boss fight again when the player presses the action key on it. createEvent
 * removes the marker unless the room's boss-defeat flag or vars entry and vars[54] are set. step
 * spins the shine and fades the prompt in or out with the player's distance. handleCollisions
 * reads the action key, destroys the marker, raises the boss wall and spawns the boss chosen by
 * room name.
 */
package owg.lgm.crazd.bosses;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.hannah.Obj_hannah;
import owg.lgm.crazd.bosses.jhabibi.Obj_kingsley;
import owg.lgm.crazd.bosses.jobros.Obj_jobro_overlook;
import owg.lgm.crazd.bosses.klyde.Obj_magician;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_arrow;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.theghost.Obj_theghost;
import owg.lgm.crazd.bosses.tommy.Obj_tommy;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_blind;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.gl.BMFontRenderer;

public class Obj_boss_revisit extends Entity implements Collider, Actionable {
	
	/**
	 * Shine angle in degrees; frame 0 is drawn at +rot and frame 1 at -rot, so the two layers turn
	 * in opposite directions.
	 */
	double rot;
	double alp;
	/**
	 * True only while the player is within 4 pixels; it drives both the prompt fade and canAction.
	 */
	boolean go;
	/**
	 * Screen y of the prompt text: 120, or 240 in rm_39_18.
	 */
	int ay;

	public Obj_boss_revisit(double x, double y) {
		super(x, y, -1, false, true, false, "spr_boss_shine", null);
	}

	protected Obj_boss_revisit(double x, double y, int depth, boolean persistent, boolean visible,
			boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() 
	{
		// Each room test pairs a room with its own flag or vars entry. A room whose flag is set
		// falls through to the final vars[54] test, so vars[54] must be nonzero in every room for
		// the marker to stay.
		if (GMLib.room().equals("rm_34_23") && !CrazdGlobals.global.boss_klyde)
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_30_22") && !CrazdGlobals.global.boss_cheese)
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_26_23") && (CrazdGlobals.global.vars[10]==0))
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_29_15") && (CrazdGlobals.global.boss_whoa==0))
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_28_20") && !CrazdGlobals.global.boss_king)
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_30_14") && !CrazdGlobals.global.boss_hannah)
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_39_25") && (CrazdGlobals.global.vars[19]==0))
		{
			destroy();
		}	
		else
		if (GMLib.room().equals("rm_18_7") && (CrazdGlobals.global.vars[25]==0))
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_2_5") && (CrazdGlobals.global.vars[28]==0))
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_14_19") && (CrazdGlobals.global.vars[31]==0))
		{
			destroy();
		}
		else
		if (GMLib.room().equals("rm_39_18") && (CrazdGlobals.global.vars[34]==0))
		{
			destroy();
		}
		else
		if (CrazdGlobals.global.vars[54]==0)
		{
			destroy();
		}	
		else
		{
			this.rot=0;
			go=false;
			this.alp=0;
			this.ay=120;
			if (GMLib.room().equals("rm_39_18")) this.ay=240;
		}
		// Runs on every path, including right after destroy().
		y-=6;
		
	}

	@Override
	public void step()
	{	
		if (this.rot < 360)
		{
			// Adds a random whole number of degrees, at least 2, each step.
			this.rot += GMLib.floor(2+GMLib.random(4));
		}
		else
		{
			// Subtracting 360 rather than resetting to 0 keeps the overshoot, so the spin has no
			// visible jump at the wrap.
			this.rot = this.rot - 360 + GMLib.floor(2+GMLib.random(4));
		}
		
		if (GMLib.instance_exists(Obj_cha.class))
		{
			// If no player instance exists, go keeps its last value.
			if (distance_to_object(GMLib.instance(Obj_cha.class))<4)
			{
				go=true;
			}
			else
			{
				go=false;
			}
		}
		
		// Steps of 0.1 take about ten steps to fade fully in or out.
		if (go){
			if (this.alp < 1)
				this.alp+=0.1;
		}
		if (!go){
			if (this.alp > 0)
				this.alp-=0.1;
		}
		
		
	}
	
	Sprite spr_boss_shine = Sprite.get("spr_boss_shine");
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");
	
	@Override
	public void render()
	{
		// The two shine layers use different scales (1.1 and 1.5) and alphas (0.25 and 0.35).
		GMLib.draw_sprite_ext(spr_boss_shine, 0, (double)x, (double)y, 1.1, 1.1, this.rot, -1, 0.25);
		GMLib.draw_sprite_ext(spr_boss_shine, 1, (double)x, (double)y, 1.5, 1.5, -this.rot, -1, 0.35);
		
		// The text alpha follows alp, so the prompt appears only as the player nears the marker.
		GMLib.draw_set_alpha(this.alp);  
		
		GMLib.draw_set_color(0xFF000000);  
		GMLib.draw_set_halign(1);  
		GMLib.draw_set_valign(1);  
		GMLib.draw_set_font(fnt_secondary); 

		// dark outline drawn at four offsets, then the white text on top
		Obj_keyboard obj_keyboard = GMLib.instance(Obj_keyboard.class);
		// The key name comes from the keyboard object's k_action binding, so the prompt shows the
		// current mapping.
		GMLib.draw_text(321,ay,"Press "+CrazdScripts.key_str(obj_keyboard.k_action)+" to revisit this boss.");

		GMLib.draw_text(319,ay,"Press "+CrazdScripts.key_str(obj_keyboard.k_action)+" to revisit this boss.");

		GMLib.draw_text(320,ay+1,"Press "+CrazdScripts.key_str(obj_keyboard.k_action)+" to revisit this boss.");

		GMLib.draw_text(320,ay-1,"Press "+CrazdScripts.key_str(obj_keyboard.k_action)+" to revisit this boss.");

		GMLib.draw_set_color(0xFFFFFFFF);  
		GMLib.draw_text(320,ay,"Press "+CrazdScripts.key_str(obj_keyboard.k_action)+" to revisit this boss.");
		
	}
	
	@Override
	public void handleCollisions() {
		for (Obj_cha other : getCollisions(Obj_cha.class)) {
			// The marker is destroyed before the wall, blind and boss are created, so it cannot
			// trigger twice.
			if (CrazdScripts.s_action())
			{
				CrazdScripts.shake(5);
				destroy();
				
				CrazdScripts.show_boss_wall();
				
				GMLib.instance_create(0, 0, Obj_blind.class);
				
				// The boss and its spawn point depend on the room name; rm_2_5 also spawns
				// Obj_rokkette_arrow next to Obj_rokkette.
				if (GMLib.room().equals("rm_34_23"))		GMLib.instance_create(320, -100, Obj_magician.class);	
				if (GMLib.room().equals("rm_30_22"))		GMLib.instance_create(320, 240, Obj_cheese_boss.class);	
				if (GMLib.room().equals("rm_26_23"))		GMLib.instance_create(320, 200, Obj_theghost.class);	
				if (GMLib.room().equals("rm_29_15"))		GMLib.instance_create(320, 96, Obj_whoaboss.class);
				if (GMLib.room().equals("rm_28_20"))		GMLib.instance_create(320, 176, Obj_kingsley.class);
				if (GMLib.room().equals("rm_30_14"))		GMLib.instance_create(320, 160, Obj_hannah.class);
				if (GMLib.room().equals("rm_39_25"))		GMLib.instance_create(0, 0, Obj_jobro_overlook.class);
				
				if (GMLib.room().equals("rm_18_7"))		GMLib.instance_create(320, 240, Obj_spinner.class);	
				
				if (GMLib.room().equals("rm_2_5"))			
				{
					GMLib.instance_create(320, 240, Obj_rokkette.class);	
					GMLib.instance_create(320, 240, Obj_rokkette_arrow.class);
				}	
				if (GMLib.room().equals("rm_14_19"))		GMLib.instance_create(320, 240, Obj_mrfridge.class);
				if (GMLib.room().equals("rm_39_18"))		GMLib.instance_create(320, 240, Obj_tommy.class);
			}		
			// Stops the loop once the marker is gone, so a second colliding player cannot spawn a
			// second boss.
			if (isDisposed())
			{
				return;
			}
		}
		super.handleCollisions();
	}

	/**
	 * Lets the action interface respond only while the player stands within range.
	 */
	@Override
	public boolean canAction() {
		return go;
	}

}
