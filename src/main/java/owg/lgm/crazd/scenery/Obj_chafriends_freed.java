/*
 * An NPC that walks back and forth within 48 pixels of its start point and speaks one line when
 * the player character overlaps it and presses action. createEvent picks the line from the
 * placement id the instance carries and sets a random tint. Two flags and three alarms drive the
 * behavior: alarm 0 picks a new walking direction at random intervals, `can` with alarm 1 keeps
 * the turn at the range edge from firing every step, and `tlk` with alarm 2 spaces out
 * conversations. canAction uses the same overlap and `tlk` test as beginStep, so the action prompt
 * disappears while talking is blocked.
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
import owg.lgm.room.CCHandled;

/**
 * These are the placement ids that createEvent tests with hasCCId.
 */
@CCHandled({"rm_16_15#1","rm_12_15#2","rm_14_16#1","rm_25_24#2","rm_15_16#1","rm_17_17#2","rm_17_16#2","rm_26_18#1","rm_27_19#2","rm_27_20#2","rm_28_15#3","rm_18_17#3","rm_22_20#2","rm_21_19#2","rm_20_24#1","rm_23_22#1","rm_27_24#2","rm_34_22#1","rm_36_25#1","rm_39_26#2","rm_18_11#5","rm_4_6#3","rm_12_13#1","rm_15_19#4","rm_15_23#1","rm_40_18#12","rm_40_17#17","rm_19_18#2","rm_29_23#2","rm_38_11#2","rm_36_11#2","rm_25_20#1","rm_35_19#1","rm_37_20#1","rm_32_26#3","rm_11_12#1","rm_12_10#5","rm_12_10#6","rm_12_10#7","rm_31_14#1","rm_11_12#2"})
public class Obj_chafriends_freed extends Entity implements Actionable{
	public Obj_chafriends_freed(double x,double y){
		super(x,y,0,false,true,false,"spr_chafriends_walk","spr_dodo_mask");
	}
	protected Obj_chafriends_freed(double x,double y,int depth,boolean persistent,boolean visible,boolean solid,String sprite,String mask){
		super(x,y,depth,persistent,visible,solid,sprite,mask);
	}
	String text=null;
	int frameCounter;
	boolean can,tlk;
	int col;
	public void createEvent(){
		// The first matching id wins. Any instance whose branch sets no text, including one tagged
		// rm_12_10#6, keeps text null and gets a random greeting in beginStep.
		if(hasCCId("rm_16_15#1")){text="It was actually more exciting in The Asylum.";}
		else if(hasCCId("rm_12_15#2")){text="Boners.";}
		else if(hasCCId("rm_14_16#1")){text="I heard that the owners of CheeseLand added a new attraction.";}
		else if(hasCCId("rm_25_24#2")){text="It's not too safe here.";}
		else if(hasCCId("rm_15_16#1")){text="Try looking in places you remember looking a bit odd before, there might be more there.";}
		else if(hasCCId("rm_17_17#2")){text="Do you respect wood?";}
		else if(hasCCId("rm_17_16#2")){text="I'm burning calories.";}
		else if(hasCCId("rm_26_18#1")){text="What a lame jungle.";}
		else if(hasCCId("rm_27_19#2")){text="This bridge looks totally safe.";}
		else if(hasCCId("rm_27_20#2")){text="These colors are actually somewhat nice-looking.";}
		else if(hasCCId("rm_28_15#3")){text="This place probably isn't the safest place to be.";}
		else if(hasCCId("rm_18_17#3")){text="It's quite warm in here.";}
		else if(hasCCId("rm_22_20#2")){text="I'm on a pillar.";}
		else if(hasCCId("rm_21_19#2")){text="I'm hungry.";}
		else if(hasCCId("rm_20_24#1")){text="I've always been fascinated by tunnels.";}
		else if(hasCCId("rm_23_22#1")){text="It's freezing.";}
		else if(hasCCId("rm_27_24#2")){text="It's spicy in here.";}
		else if(hasCCId("rm_34_22#1")){text="I can't live here anymore. I'll get constipated.";}
		else if(hasCCId("rm_36_25#1")){text="Whoa bro, this place is weird.";}
		else if(hasCCId("rm_39_26#2")){text="Wazzup?";}
		else if(hasCCId("rm_18_11#5")){text="I should be careful.";}
		else if(hasCCId("rm_4_6#3")){text="I'm starving.";}
		else if(hasCCId("rm_12_13#1")){if(CrazdGlobals.global.z_press5){text="These statues give me the creeps.";}else{text="This room seems empty.";}}
		else if(hasCCId("rm_15_19#4")){text="I'm blind!";}
		else if(hasCCId("rm_15_23#1")){text="Agghhhff, I can't make that jump!";}
		else if(hasCCId("rm_40_18#12")){text="I'm a little bit country.";}
		else if(hasCCId("rm_40_17#17")){text="I'm a little bit rock and roll.";}
		else if(hasCCId("rm_19_18#2")){text="Just call me Danger.";}
		else if(hasCCId("rm_29_23#2")){text="It would stink to work in a place like this.";}
		else if(hasCCId("rm_38_11#2")){text="Don't look up!";}
		else if(hasCCId("rm_36_11#2")){text="Baila el Chiki Chiki!";}
		else if(hasCCId("rm_25_20#1")){text="I'm adopted!";}
		else if(hasCCId("rm_35_19#1")){text="Psst... I'm in a cave.";}
		else if(hasCCId("rm_37_20#1")){text="Good thing I had my lungs removed back in '76.";}
		else if(hasCCId("rm_32_26#3")){text="This place is just awful. At least it's free.";}
		else if(hasCCId("rm_11_12#1")){text="I am quite a sexy thing, aren't I?";}
		else if(hasCCId("rm_12_10#5")){if(GMLib.instance(Obj_cha.class).x>320){destroy();return;} text="Hey Loon, where have you been?";}
		else if(hasCCId("rm_12_10#6")){if(GMLib.instance(Obj_cha.class).x>320){destroy();return;}}
		else if(hasCCId("rm_12_10#7")){if(GMLib.instance(Obj_cha.class).x>320){destroy();return;} text="Don't go right.";}
		else if(hasCCId("rm_31_14#1")){text="Ick. Milk is disgusting.";}
		else if(hasCCId("rm_11_12#2")){text="Don't go left.";}
		// This setup is skipped only by the rm_12_10 branches, which destroy the instance and
		// return early when the player character is right of x=320.
		frameCounter=0;
		image_single(0);
		// The choice may be 0, so the instance can start standing still.
		hspeed=GMLib.choose(1,(-1),0);
		can=true;
		tlk=true;
		col=CrazdScripts.randcol();
		// The instance is removed whenever global var 54 is 0, whatever its placement id.
		if(CrazdGlobals.global.vars[54]==0){destroy();}
		// The first direction change comes after 100 frames plus a random extra, so instances do
		// not all change direction on the same frame.
		alarm[0]=100+GMLib.floor(GMLib.random(100));
	}
	public void beginStep(){
		// Clearing tlk and arming alarm 2 for 90 frames stops a held or repeated action press from
		// opening a new dialog every step.
		if(place_meeting(x,y,Obj_cha.class) && CrazdScripts.s_action() && tlk){
			tlk=false;
			alarm[2]=90;
			if(text!=null){
				new CrazdDialog(){
					public void dialog()throws ConverseException{converse(text);}
				}.start();
			}else{
				// The value is held in a final local so the anonymous dialog class can capture it.
				final String word=GMLib.choose("Hey!","What's up?","How's it going?","Where have you been?","Hi!","Hello there.","Hello.","How are you?","How's it been?");
				new CrazdDialog(){
					public void dialog()throws ConverseException{converse(word);}
				}.start();
			}
		}
	}
	public void step(){
		// frameCounter cycles through 0..15. While moving, 0..7 shows frame 0 and 8..15 shows
		// frame 1, which gives an 8-frame walk alternation.
		frameCounter+=1;
		if(frameCounter>15){frameCounter=0;}
		if(hspeed>0){image_xscale=1;}
		if(hspeed<0){image_xscale=-1;}
		// j is the absolute speed and is only used to test whether the instance is moving.
		double j=hspeed;
		if(j<0){j*=-1;}
		if(j==0){image_single(0);}
		if(j!=0){
			if(frameCounter<8){image_single(0);}
			else{image_single(1);}
		}
		// Example: with xstart 200 and hspeed 1, reaching x 249 flips hspeed to -1. `can` then
		// blocks another flip for 15 frames, so the instance can walk back inside the range
		// without flipping again on the next step.
		if(can && hspeed!=0 && (x<(xstart-48) || x>(xstart+48))){
			can=false;
			hspeed*=(-1);
			alarm[1]=15;
		}
	}
	// The sprite is looked up once per instance, when the instance is constructed.
	Sprite spr_action=Sprite.get("spr_action");
	public void render(){
		image_blend=col;
		CrazdScripts.draw_self(this);
		// The prompt is drawn 34 pixels above the origin.
		if(canAction())GMLib.draw_sprite(spr_action,0,x,y-34);
	}
	public void alarmTriggered(int alarmIndex){
		switch(alarmIndex){
			case 0:{
				hspeed=GMLib.choose(1,(-1),0);
				// The delay is 1 + amt + floor(random(amt)). For example, amt 40 gives 41 plus a
				// random part.
				int amt=GMLib.round(GMLib.random(100));
				alarm[0]=1+amt+GMLib.floor(GMLib.random(amt));
			}break;
			case 1:{
				can=true;
			}break;
			case 2:{
				tlk=true;
			}break;
			// Other alarm indices go to Entity.
			default:super.alarmTriggered(alarmIndex);
		}
	}
	public boolean canAction(){
		if(place_meeting(x,y,Obj_cha.class) && tlk){return true;}
		return false;
	}
}
