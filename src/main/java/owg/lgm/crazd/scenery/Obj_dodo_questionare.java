/*
 * A dodo that guards a heart behind the boss wall with a ten-question quiz. It stays only when
 * vars[38] is 1, and then createEvent raises the wall. A passing score lowers the wall and sets
 * dead, after which step floats it upward, spinning and fading, until it destroys itself. Talking
 * works like the walking dodo, with a 90-step cooldown on alarm 2.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdDialog;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_dodo_questionare extends Entity  implements Actionable{

	public Obj_dodo_questionare(double x, double y) {
		super(x, y, 0, false, true, false, "spr_dodo", "spr_dodo_mask");
	}
	protected Obj_dodo_questionare(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	/* no ccids <- */
	double fallSpeed;
	int color;
	boolean can;
	boolean canTalk;
	int animTick;
	boolean dead;
	@Override
	public void createEvent() {
		
		fallSpeed =0;
		color = GMLib.c_green;
		if(CrazdGlobals.global.vars[38] ==1)
		{
			CrazdScripts.show_boss_wall();
		}
		else
		{
			destroy();
		}
		can = true;
		animTick = 0;
		canTalk =true;
		dead = false;
		image_single(0);
		image_xscale =-1;
	}
	@Override
	public void beginStep()
	{
		if (place_meeting(x, y, Obj_cha.class) && CrazdScripts.s_action() && canTalk)
		{
			// The pass mark is fixed when the talk starts. For example, if calc_level returns 3,
			// want is 8 out of 10.
			final int want = 5+CrazdScripts.calc_level();
			canTalk =false;
			alarm[2] =90;
			new CrazdDialog()
			{
				@Override
				public void dialog() throws ConverseException {
					// dead is checked first, so a dodo that has already paid out only says it is
					// leaving. Each answer is scored by comparing the choice question returns with
					// 0 or 1.
					int pts = 0;
					if (Obj_dodo_questionare.this.dead)
					{
						converse ("I am leaving");
					}
					else if (0==question("Hey guy, you probably want that heart, right?","Dur.","Nah."))
					{
						converse ("Well, you can have it if" +
								"(you pass my quiz.");
						if (0==question("Would you like to take my quiz?","Yes.","No."))
						{
							converse ("Okay, you will be asked 10 questions. You must answer " +
									  want+" correctly to pass.");
							//1
							if (1==question("What patient number are you?","117","115"))
								pts++;
							//2
							if (0==question("In what area did you fight Jhabibi?","Jhabibi's Castle","Jhabibi's Jungle"))
								pts++;
							//3
							if (1==question("Who gave you The Microphone?","Madonna","Hannah"))
								pts++;
							//4
							if (1==question("What do CheeseBoss and WhoaBoss have in common?","They both jump.","They both create projectiles."))
								pts++;
							//5
							if (0==question("Where is RaceMan's body currently?","The Asylum","TheTrack"))
								pts++;
							//6
							if (1==question("Where did the subtle hints lead you?","CoolPlace","StarrySky"))
								pts++;
							//7
							if (0==question("What weapon only works in some places?","The Microphone","Chilly Pepper"))
								pts++;
							//8
							question("On a scale of one to ten what would you rate me?","10,000,000","10");
							// Question 8 adds a point whatever is chosen.
							pts++;
							//9
							int q =question("If you had a radio and there were people around you what would you do?","Yes","No");
							// Question 9 also always scores, and its choice is kept in q. Question
							// 10 scores only when its answer has the same index, for instance Yes
							// then Yes. A finished quiz therefore scores at least 2.
							pts++;
							//10
							if (q==question("Was your last answer yes?","Yes","No"))
								pts++;
							converse ("You got "+
									  pts+
									  " questions correct out of 10. You needed "+
									  want+
									  " correct to pass.");
							// Passing sets dead on the outer dodo. This starts its float-away in
							// step and makes any later talk give only the leaving line.
							if (pts >=want)
							{
								converse ("You passed. Take your prize.");
								GMLib.sound_play("snd_secret");
								CrazdScripts.hide_boss_wall();
								Obj_dodo_questionare.this.dead =true;
							}
							else
							{
								if (want >=9)
									converse ("You did not pass. I can't believe you rn...");
								else
									converse ("You can do better.");
							}
						}
						else
						{
							converse ("Oh, okay.");
						}
					}
					else
					{
						converse ("Oh, alright then.");
					}
				}
				
			}.start();
		}
	}
	@Override
	public void step() {
		if (dead)
		{
			// Rise speed grows by 0.0125 per step up to a cap of 2, reached after 160 steps. Alpha
			// drops 0.00125 per step, so from 1 the dodo is destroyed after 800 steps.
			fallSpeed +=.0125;
			if (fallSpeed >2.0)
				fallSpeed =2.0;
			y -= fallSpeed;
			image_angle +=1;
			image_alpha -=.00125;
			if (image_alpha  <=0)
				destroy();
		}
	}
	Sprite spr_action =Sprite.get("spr_action");
	@Override
	public void render() {

		GMLib.draw_sprite_ext (sprite, image_index, x, y, image_xscale, 1, image_angle, -1, image_alpha);		
		GMLib.draw_sprite_ext (sprite, image_index +2, x, y, image_xscale, 1, image_angle, color, image_alpha);
		if (canAction())
			GMLib.draw_sprite(spr_action, 0, x,y -42);
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
        switch(alarmIndex) {
            case 2:{
            	canTalk =true;
            }
            break;
            default:
                super.alarmTriggered(alarmIndex);
        }
	}
	@Override
	public boolean canAction() {
		if (place_meeting(x, y, Obj_cha.class) && canTalk)
			return true;
		return false;
	}

}
