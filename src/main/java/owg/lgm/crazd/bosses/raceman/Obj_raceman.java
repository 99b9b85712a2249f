/*
 * Race NPC. It shows an action prompt when the player overlaps it and starts one of three dialog
 * timelines depending on global race_man. While running, it holds a target speed and tracks its
 * own stage cell across screen wraps. The race end marker on stage 30 advances race_man, the start
 * marker on stage 22 resets it, and leaving the left edge while race_man is 3 sets it to 4 and
 * removes the NPC.
 */
package owg.lgm.crazd.bosses.raceman;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.collisions.Obj_race_end;
import owg.lgm.crazd.collisions.Obj_race_start;
import owg.lgm.crazd.scenery.Obj_speed_up;
import owg.lgm.crazd.timelines.raceman.Tml_raceman1;
import owg.lgm.crazd.timelines.raceman.Tml_raceman2;
import owg.lgm.crazd.timelines.raceman.Tml_raceman3;

public class  Obj_raceman extends Entity implements Collider,Actionable { 
public boolean set,set2, col,run, can;
/**
 * The NPC's own stage cell. It is compared with the global stage to show it only when the player
 * is in the same cell.
 */
public int stg_x, stg_y;
double speedBonus;
public Obj_test timelineHost;

public Obj_raceman(double x, double y) {
	super(x, y, 0, true, true, false, "spr_raceman_talk", null);
}

protected Obj_raceman(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
	super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
image_speed=0;
set=false;
stg_x=22;
stg_y=21;
col=false;
can=true;
run=false;

// race_man 4 means the race is finished, so the NPC never reappears.
if(CrazdGlobals.global.race_man==4){destroy();}
/*- Global Speed Bonus -*/
speedBonus=CrazdGlobals.global.level/10.0;
set2=false;

timelineHost = null;
}
@Override
public void step() {
//Speed bonus near a speed-up, reset after 35 steps
if(GMLib.instance_exists(Obj_speed_up.class)&&speedBonus==0)
{
    Obj_speed_up su=instance_nearest(x,y,Obj_speed_up.class);
    // Triggers when a speed-up lies within 32 px horizontally and less than 28 px below. The bonus
    // is 0 only when level is 0.
    if((su.x<x+32&&su.x>x-32)&&(su.y>y&&y>su.y-28)&&!set2)
    {set2=true;speedBonus+=.35;alarm[6] = 35;}  
}
//End speedbonus
//Co-ordinates and Collision
if(CrazdGlobals.global.stage_x!=stg_x||CrazdGlobals.global.stage_y!=stg_y)
{visible=false;}
if(CrazdGlobals.global.stage_x==stg_x&&CrazdGlobals.global.stage_y==stg_y)
{visible=true;}
owg.lgm.crazd.character.Obj_cha cha=GMLib.instance(owg.lgm.crazd.character.Obj_cha.class);
if(cha!=null)
{
 // col marks the player inside a 32x48 box centred on the NPC.
 if(collision_rectangle(x-16,y-24,x+16,y+24,owg.lgm.crazd.character.Obj_cha.class,false,true)!=null)
 {col=true;}
 else
 {col=false;}
}
//End coordinates

//Dialog
if(col&&CrazdScripts.s_action()&&can&&stg_x==22&&stg_y==21&&CrazdGlobals.global.race_man==0)
{
// Clearing can means one action press starts only one timeline.
can=false;
timelineHost = GMLib.instance_create(0, 0 , Obj_test.class);
timelineHost.timeline = new Tml_raceman1(timelineHost);
}
if(col&&CrazdScripts.s_action()&&can&&stg_x==30&&stg_y==21&&CrazdGlobals.global.race_man==2)
{
can=false;
timelineHost = GMLib.instance_create(0, 0 , Obj_test.class);
timelineHost.timeline = new Tml_raceman2(timelineHost);
}
if(col&&stg_x==22&&stg_y==21&&hspeed==0)
{
	if(cha.x>x){image_xscale=1;}
	if(cha.x<x){image_xscale=-1;}
}
if(col&&stg_x==30&&stg_y==21&&hspeed==0)
{
	if(cha.x>x){image_xscale=1;}
	if(cha.x<x){image_xscale=-1;}
}
//Running with speed bonus
if(run)
{
    if(hspeed>0)
    {
        if(stg_x<26)
        {
            if(hspeed<CrazdGlobals.global.run_max+.5+speedBonus){hspeed+=.25;}
            if(hspeed>CrazdGlobals.global.run_max+.5+speedBonus){hspeed-=.25;}
        }
        if(stg_x>25)
        {
            if(hspeed<CrazdGlobals.global.run_max-.5+speedBonus){hspeed+=.25;}
            if(hspeed>CrazdGlobals.global.run_max-.5+speedBonus){hspeed-=.25;}
        }
    }
    else
    {
        if(hspeed<-CrazdGlobals.global.run_max-.5-speedBonus){hspeed+=.25;}
        if(hspeed>-CrazdGlobals.global.run_max-.5-speedBonus){hspeed-=.25;}
    }
    double spr=hspeed;
    if(spr<0){spr=-spr;}
    // Animation speed is 5% of absolute speed.
    image_speed=spr*0.05;
}
if(hspeed<0){image_xscale=-1;}
if(hspeed>0){image_xscale=1;}
}
Sprite spr_action=Sprite.get("spr_action");
@Override
public void render() {
GMLib.draw_sprite_ext(sprite,image_index,x,y,image_xscale,image_yscale,image_angle,image_blend,image_alpha);
if(col&&can){GMLib.draw_sprite(spr_action,0,x,y-38);}
}

@Override
public void intersectBoundary() {
// Wrapping at 640x480 moves the NPC into the neighbouring stage cell instead of leaving the room.
if(x>640)
{stg_x+=1;x=0;}
if(x<0)
{
    // Running off the left edge during race_man 3 ends the race: the player is healed and the NPC
    // removed.
    if(CrazdGlobals.global.race_man==3)
{
CrazdScripts.heal_player();
CrazdGlobals.global.race_man=4;
destroy();
}
    stg_x-=1;
    x=640;
}
if(y>480)
{stg_y+=1;y=0;}
if(y<0)
{stg_y-=1;y=480;}
}

@Override
public void handleCollisions() {
 
for(Obj_race_end end:getCollisions(Obj_race_end.class)){
 // The finish counts only on stage 30 while moving right.
 if(stg_x==30&&hspeed>0)
{
    set=true;
    if(CrazdGlobals.global.race_man==1)
    {CrazdGlobals.global.race_man=2;hspeed=0;can=true;run=false;sprite=Sprite.get("spr_raceman_talk");image_index=0;image_speed=0;}
    if(CrazdGlobals.global.race_man==3)
    {
    hspeed=0;
    can=false;
    run=false;
    CrazdScripts.heal_player();
    sprite=Sprite.get("spr_raceman_talk");
    timelineHost = GMLib.instance_create(0, 0 , Obj_test.class);
    timelineHost.timeline = new Tml_raceman3(timelineHost);
    image_index=0;image_speed=0;
    }
}
	 if (isDisposed()) return;
}
for(Obj_race_start start:getCollisions(Obj_race_start.class)){
// Running back to the start on stage 22 after the dialog began resets the race to its opening
// state.
if(stg_x==22&&!can&&hspeed<0)
{
CrazdGlobals.global.race_man=0;
hspeed=0;
col=false;
can=true;
run=false;
set=false;
sprite=Sprite.get("spr_raceman_talk");
image_index=0;image_speed=0;
}
	 if (isDisposed()) return;
}
super.handleCollisions();

}

@Override
public void alarmTriggered(int num) {
switch(num)
{
	case 6:
	{
	// Restores the level bonus and re-arms speed-up detection.
	speedBonus=CrazdGlobals.global.level/10.0;
	set2=false;
	}
	break;
	default:
	super.alarmTriggered(num);
	break;
}
}

@Override
public boolean canAction() {

// Matches the condition that draws the action prompt.
if(col&&can){return true;}

return false;
}
}
