/*
 * A caged friend that turns to face the player, jitters through subtleCrazify at random intervals,
 * and speaks when the player overlaps it and presses action. createEvent picks its line from the
 * placement's CC id. One id is marked special and gets a two-stage conversation tracked by global
 * var 52. After a talk, canTalk stays off for 90 ticks until alarm 2 restores it. canAction
 * decides whether the action icon is drawn above the friend. An instance destroys itself when
 * global var 54 is positive or the area name is not "The Asylum".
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
 * Each id listed here has its own branch in createEvent.
 */
@CCHandled({"rm_29_14#1", "rm_29_14#2", "rm_30_13#8", "rm_29_12#1", "rm_29_10#3", "rm_32_10#1", "rm_32_9#3",
"rm_33_9#1", "rm_34_7#1", "rm_33_7#1", "rm_33_7#2", "rm_33_7#3", "rm_33_7#4", "rm_33_7#5", "rm_32_7#1",
"rm_29_26#1"})
public class Obj_chafriends extends Entity implements Actionable {
public Obj_chafriends(double x, double y) {
super(x,y,0,false,true,false,"spr_chafriends_stand","spr_dodo_mask");
}
protected Obj_chafriends(double x, double y,int depth,boolean permanent,boolean visible,boolean solid,String spriteName,String maskName) { 
super(x,y,depth,permanent,visible,solid,spriteName,maskName);
}
boolean can;
boolean canTalk;
int crazifyStepCount;
int crazifyInterval;
String text = null;
boolean special = false;
public void createEvent() {
if (hasCCId("rm_29_14#1")) {
special = true;
} else 
if (hasCCId("rm_29_14#2")) {
text = "Loon! Where have you been man?";
} else 
if (hasCCId("rm_30_13#8")) {
// The line is chosen once at creation, so a later change to var 51 only shows in a newly created
// instance.
if (CrazdGlobals.global.vars[51] == 0) {
text = "One time I found a face inside the ice cubes in my drink.";
} else {
text = "I feel like eating my toes today.";
}
} else 
if (hasCCId("rm_29_12#1")) {
text = "These doctors can't design levels worth crap nowadays, can they?";
} else 
if (hasCCId("rm_29_10#3")) {
text = "See it out to the end, Loon! You'll get there.";
} else 
if (hasCCId("rm_32_10#1")) {
text = "Tip: Go up.";
} else 
if (hasCCId("rm_32_9#3")) {
text = "Loon, these smiley faces are scaring me.";
} else 
if (hasCCId("rm_33_9#1")) {
text = "I never did learn how to swim...";
} else 
if (hasCCId("rm_34_7#1")) {
text = "You are almost there, Loon! This is it!";
} else 
if (hasCCId("rm_33_7#1")) {
text = "Keep going!!!";
} else 
if (hasCCId("rm_33_7#2")) {
text = "If you give up, I will slap you mentally.";
} else 
if (hasCCId("rm_33_7#3")) {
text = "At this point, I have nothing encouraging to say.";
} else 
if (hasCCId("rm_33_7#4")) {
text = "ERROR 101 - I FARTED";
} else 
if (hasCCId("rm_33_7#5")) {
text = "We're all counting on you, buddy!";
} else 
if (hasCCId("rm_32_7#1")) {
text = "Can you do this quickly? I have to go to the bathroom.";
} else 
if (hasCCId("rm_29_26#1")) {
// With z_press5 set, this placement is destroyed and returns early, which skips all the setup
// below.
if (CrazdGlobals.global.z_press5) {
destroy();
return;
}
text = "Why aren't there any exhibits in here?";
}
can = true;
canTalk = true;
image_single(0);
crazifyStepCount = 0;
// The interval is 4 to 9, and step resets only once the count passes it, so a jitter comes every 5
// to 10 ticks.
crazifyInterval = 4+GMLib.round(GMLib.random(5));
CrazdScripts.subtleCrazify(this);
// These checks run after setup and remove the friend whatever its placement.
if (CrazdGlobals.global.vars[54] > 0) {
destroy();
}
if (!CrazdGlobals.global.area_name.equals("The Asylum")) {
destroy();
}
}
public void beginStep() {
// canTalk is cleared at once, so no second dialog starts until alarm 2 restores it 90 ticks later.
if (place_meeting(x,y,Obj_cha.class) && CrazdScripts.s_action() && canTalk) {
canTalk = false;
alarm[2] = 90;
if (special) {
// Once the intro has set var 52 to 1, later talks give only this short line.
if (CrazdGlobals.global.vars[52] == 1) {
new CrazdDialog() {
@Override
public void dialog() throws ConverseException {
converse("By save the day, I mean get me out of this.");
}
}.start();
} 
if (CrazdGlobals.global.vars[52] == 0) {
new CrazdDialog() {
@Override
public void dialog() throws ConverseException {
converse("Loon! You're alive!");
converse("We heard that you managed to escape.");
converse("Why didn't we escape you ask? Well, because after you left those doctors invented a new kind of cage.");
converse("Long story short, we can't move.");
converse("Maybe you can save the day?");
CrazdGlobals.global.vars[52] = 1;
}
}.start();
} 
} else 
if (text != null) {
new CrazdDialog() {
@Override
public void dialog() throws ConverseException {
converse(Obj_chafriends.this.text);
}
}.start();
} 
} 
}
public void step() {
crazifyStepCount++;
if (crazifyStepCount > crazifyInterval) {
crazifyStepCount = 0;
crazifyInterval = 4+GMLib.round(GMLib.random(5));
CrazdScripts.subtleCrazify(this);
} 
}
Sprite spr_action = Sprite.get("spr_action");
Sprite spr_chafriends_cage = Sprite.get("spr_chafriends_cage");
public void render() {
// The friend faces the Obj_cha instance; an equal x counts as facing right.
if (GMLib.instance_exists(Obj_cha.class)) {
double t = GMLib.instance(Obj_cha.class).x;
if (t < x) {
image_xscale = -1;
} else 
{
image_xscale = 1;
} 
} 
CrazdScripts.draw_self(this);
if (canAction()) {
GMLib.draw_sprite(spr_action,0,x,y-34);
} 
GMLib.draw_sprite(spr_chafriends_cage,0,x,y);
}
public void alarmTriggered(int i) {
switch(i) {
case 1:
can = true;
break;
case 2:
canTalk = true;
break;
default:
super.alarmTriggered(i);
}
}
// True while the player overlaps and the talk cooldown has ended. beginStep repeats this test with
// an added action press.
public boolean canAction() {
if (place_meeting(x,y,Obj_cha.class) && canTalk) {
return true;
} 
return false;
}
}
