/*
 * Wandering salesman who picks left, right or standing still on alarm 0, reverses off
 * Obj_enemy2_turner, and sells one item through a dialog when the character presses action while
 * overlapping him. Global vars[43] records the purchase: once it is 1 he no longer makes the offer
 * and is removed at creation. Alarm 1 ends the turn cooldown held in can, and alarm 2 ends the
 * talk cooldown held in talkReady.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;

public class Obj_water_salesman extends Entity implements Collider, Actionable
{
	int frameCounter;
	boolean can;
	boolean talkReady;
	int talkCount;
	
	public Obj_water_salesman(double px, double py)
	{
		super(px, py, 0, false, true, false, "spr_salesman", null);
	}

	protected Obj_water_salesman(double px, double py, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(px, py, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		frameCounter = 0;
		image_single(0);
		hspeed = GMLib.choose(1, -1, 0);
		can = true;
		talkReady = true;
		talkCount = 0;
		alarm[0] = 100+GMLib.floor(GMLib.random(100));
		// Checked on each creation, so the salesman is gone from later visits once the item is
		// bought.
		if(CrazdGlobals.global.vars[43]==1) destroy();
	}
	
	public @Override void beginStep()
	{
		if(!place_meeting(x, y, Obj_cha.class) || !CrazdScripts.s_action() || !talkReady) return;
		talkReady = false;
		// The 90-step cooldown keeps one action press from reopening the dialog; alarm 2 clears
		// it.
		alarm[2] = 90;
		
		int level = CrazdScripts.calc_level();
		level *= 20;
		// Price grows by 20 per level, e.g. level 3 gives 220 + 60 = 280 coins.
		final int price = 220 + level;
		
		new CrazdDialog(){
			@Override
			public void dialog() throws CrazdDialog.ConverseException{
				if(talkCount == 0) converse("Hello there.");
				else converse("Hello again.");
				if(CrazdGlobals.global.vars[43] == 0)
				{
					String message;
					if(talkCount == 0)
					message = "I am a travelling salesman. I have a very rare item that can assist you in your travels. Only "+price+" coins.";
					else message = "The offer still stands! Only "+price+" coins.";

					if(question(message, "I'll buy!", "Ain't buying.") == 0) {
						if(CrazdScripts.canAfford(price))
						{
							converse("Okay, you're all set to go. Enjoy!");
							CrazdGlobals.global.b_coins -= price;
							CrazdGlobals.global.vars[43] = 1;
						} else {
							converse("Nice try, but you gotta have the cash before I can tell you anything.");
						}
					} else {
						converse("Alright, come back later.");
					}
				}
				// Counted after every conversation, bought or not, so later greetings and offers
				// use the shorter wording.
				talkCount++;
			}
		}.start();
	}
	
	@Override
	public void step() 
	{
		frameCounter++;
		// frameCounter cycles 0 to 15; while he moves, frame 0 shows for counts 0 to 7 and frame 1
		// for counts 8 to 15.
		if(frameCounter > 15) frameCounter = 0;
		if(hspeed > 0) image_xscale = 1;
		if(hspeed < 0) image_xscale = -1;
		double j = hspeed;
		if(j < 0) j *= -1;
		if(j == 0) image_single(0);
		if(j != 0){
			if(frameCounter < 8) image_single(0);
			else image_single(1);
		}
	}

	Sprite spr_action = Sprite.get("spr_action");
	@Override
	public void render()
	{
		image_blend = CrazdScripts.randcol();
		CrazdScripts.draw_self(this);
		if(canAction()) GMLib.draw_sprite(spr_action, 0, x, y-34);
	}
	
	public @Override void alarmTriggered(int alarm)
	{
		switch(alarm)
		{
		case 0:
			hspeed = GMLib.choose(1, -1, 0);
			this.alarm[0] = 100+GMLib.floor(GMLib.random(100));
			break;
		case 1:
			can = true;
			break;
		case 2:
			talkReady = true;
			break;
		default:
			super.alarmTriggered(alarm);
		}
	}
	
	public @Override void handleCollisions()
	{
		for(Obj_enemy2_turner other : getCollisions(Obj_enemy2_turner.class)) {
			// can blocks a second reversal while he still overlaps the same turner; alarm 1
			// restores it 15 steps later.
			if((hspeed != 0) && can)
			{
				can = false;
				hspeed *= -1;
				alarm[1] = 15;
			}
			if(isDisposed()) return;
		}
		super.handleCollisions();
	}
	
	@Override public boolean canAction()
	{
		if(place_meeting(x, y, Obj_cha.class)&&talkReady) return true;
		return false;
	}
}
