/*
 * Mr Fridge boss. It drops in from y -128 in mode 3 and lands on the floor at y 368, where it
 * stands in mode 0. Alarm 0 launches a jump toward the player in mode 1, and each landing uses up
 * one of `time` jumps before a red-tinted rest in mode 4. Alarm 2 repeatedly opens the door and
 * fires a fridge_burst while the boss stands or jumps, and alarm 3 shuts the door again. Alarm 1
 * flashes it while in mode 2. Once life reaches zero, mode 5 tumbles it off screen.
 */
package owg.lgm.crazd.bosses.mrfridge;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.bosses.Obj_boss_revisit;
import owg.lgm.crazd.character.Obj_cha;

public class  Obj_mrfridge extends Entity implements Collider { 
double angle=0, runSpeed;
/**
 * blend eases toward targetBlend each step; flashes counts visibility toggles during the mode 2
 * flash.
 */
int blend, targetBlend, xScale, flashes=0;
public Obj_mrfridge(double x, double y) {
	super(x, y, 0, false, true, false, "spr_fridge_mask", null);
}

protected Obj_mrfridge(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
	super(x, y, depth, persistent, visible, solid, sprite, mask);
}
Sprite stand = Sprite.get("spr_fridge_stand");
Sprite jump = Sprite.get("spr_fridge_jump");
Sprite land = Sprite.get("spr_fridge_land");
Sprite hurt = Sprite.get("spr_fridge_hurt");
Sprite doorShut = Sprite.get("spr_fridge_door_0");
Sprite doorOpen = Sprite.get("spr_fridge_door_1");
Sprite body;
double imageIdx,imageSpd;
Sprite door;
public int mode;
double target;
public int life, time_hit;
int time;
@Override
public void createEvent() {
CrazdScripts.bossName();
GMLib.sound_play("snd_boss_start" );
angle=0;
runSpeed=CrazdGlobals.global.run_max*0.75;
xScale=1;
flashes=0;
//-1 is opaque white
blend=-1;
targetBlend=-1;

boolean bool=true;
boolean canRespawn=false;
// A respawn is allowed only when vars[54] is positive and no Obj_boss_revisit instance exists.
if(CrazdGlobals.global.vars[54]>0&&!GMLib.instance_exists(Obj_boss_revisit.class)){canRespawn=true;}
//Remove if already beaten, unless a respawn is allowed
if(CrazdGlobals.global.vars[31]==1&&!canRespawn){bool=false;destroy();}
// bool only keeps trackSet from being changed for a boss that was just destroyed.
if(bool)
{
	CrazdGlobals.global.trackSet = 34;
}
x=320;
y=-128;
body = land;
imageIdx=0;
imageSpd=0;
door = doorShut;
mode = 3;
target = x;
life = CrazdScripts.calc_level();
time_hit = 0;
// Example: life 3, level 1, moad false gives 8-3+1 = 6 jumps before a rest.
time = 8-life+CrazdGlobals.global.level+(CrazdGlobals.global.moad?1:0);
vspeed = 5;
gravity_direction = 270;
gravity = 0.45;
// The first door burst comes 100 steps after spawning when time_hit is 0.
alarm[2] = 100-time_hit*5;
}
@Override
public void step() {
// The mode 5 check makes the reward, heal and kill sound run only once. Setting every alarm to
// 100000 keeps them from firing during the death fall.
if((life<=0) && (mode != 5))
{
    CrazdScripts.coinC (this , 25);
    CrazdScripts.heal_player();
    CrazdGlobals.global.vars[31] = 1;
    targetBlend = GMLib.c_red;
    alarm[0] = 100000;
    alarm[1] = 100000;
    alarm[2] = 100000;
    alarm[3] = 100000;
    mode = 5;
    CrazdScripts.hide_boss_wall();
    vspeed = 1;
    gravity = 0.35;
    life = 0;
    CrazdGlobals.global.trackSet = 39;
    GMLib.sound_play("snd_boss_kill");
}
if (mode == 5){
    // Destroyed once it falls below y 672; the tilt grows with fall speed.
    if (y > 432+240) {destroy();}
    angle += vspeed;
}
// Each mode picks the body sprite, the animation speed and the blend target. Mode 1 shows the jump
// sprite while rising and the land sprite while falling.
if (mode == 0){
    body = stand;
    imageSpd = 0.375;
    targetBlend = -1;
}
if (mode == 1){
    if (vspeed < 0) {body = jump;} else {body = land;}
    imageSpd = 0;
    imageIdx = 0;
    targetBlend = -1;
}
if (mode == 2){
    imageIdx = 0;
    imageSpd = 0;
    body = hurt;
    targetBlend = -1;}
    
if (mode == 3){
    body = land;
    imageSpd = 0;
    imageIdx = 0; 
    targetBlend = -1;
}
if (mode == 4){
    imageSpd = 0.125;
    body = stand;
    targetBlend = GMLib.c_red;
}
imageIdx+=imageSpd;
// Moving 10% of the way per step makes tint changes fade in rather than snap.
if(blend!=targetBlend) {blend=GMLib.merge_color(blend,targetBlend,0.1);}
// Horizontal motion happens only while airborne, because landing sets gravity to 0. x steps by
// runSpeed and is clamped at target. Example: x 300, target 310, runSpeed 4 gives 304, 308, then
// 310.
if(gravity!=0)
    {
        if(x!=target)
        {
            if(x<target) {x=Math.min(x+runSpeed,target);}
            else {x=Math.max(x-runSpeed,target);}
        }
        vspeed=Math.min(vspeed,8);
    }
    
    if ((gravity != 0) && (mode == 3)){
        vspeed = Math.min(vspeed , 8);
    }
}

@Override
public void render() {

        GMLib.draw_sprite_ext(body, imageIdx, x, y, xScale, 1, angle, blend, 1);
        // The door is drawn over the body with the same frame and transform, so it stays attached
        // while the boss spins or is tinted.
        GMLib.draw_sprite_ext(door, imageIdx, x, y, xScale, 1, angle, blend, 1);

}



@Override
public void handleCollisions() {
 
owg.lgm.crazd.character.Obj_cha cha = GMLib.instance(owg.lgm.crazd.character.Obj_cha.class);
for(Obj_block bc:getCollisions(Obj_block.class)){

	// A block counts only when it lies below the boss's origin during a jump, so side or ceiling
	// contacts are ignored.
	if (bc.y > y && mode == 1){
	    GMLib.sound_play("snd_crash" );
	        if(Math.signum(cha.x-x)==0) {xScale=1;} else {xScale=(int)Math.signum(cha.x-x);}
	        mode = 0;
	        // mode was just set to 0, so time drops on every landing.
	        if (mode != 3)
	        {time -= 1;}
	        {
	        // After 45-5*time_hit steps the boss jumps again. Once time runs out, it rests red for
	        // 185-8*time_hit steps (185 when time_hit is 0) before alarm 0 fires.
	        if(time > 0) {alarm[0] = 45-time_hit*5;}
	        else {
	            alarm[0] = 185-time_hit*8;
	            mode = 4;
	            targetBlend = GMLib.c_red;
	        }
	        }
	        vspeed = 0;
	        // Zeroing gravity stops the horizontal chase in step, and y snaps to the floor at 368.
	        gravity = 0;
	        y = 432-64;
	    }
	
	 if (isDisposed()) return;
}
for(Obj_boss_wall bw:getCollisions(Obj_boss_wall.class)){

	// A boss wall ends the entrance drop (mode 3) or a jump the same way a floor landing does.
	if ((mode == 3) || (mode == 1)) {
	    GMLib.sound_play("snd_crash" );
	        if(Math.signum(cha.x-x)==0) {xScale=1;} else {xScale=(int)Math.signum(cha.x-x);}
	        mode = 0;
	        if (mode != 3)
	        {time -= 1;}
	        {
	        if(time > 0) {alarm[0] = 45-time_hit*5;}
	        else {
	            alarm[0] = 185-time_hit*8;
	            mode = 4;
	            targetBlend = GMLib.c_red;
	        }
	        }
	        vspeed = 0;
	        gravity = 0;
	        y = 432-64;
	    }
	
	 if (isDisposed()) return;
}
super.handleCollisions();
}

@Override
public void alarmTriggered(int num) {
switch(num)
{
 case 0:
 {
	    // Speed and jump gravity scale with time_hit from 0 to 3. Other values keep the previous
	    // settings. Example: run_max 4 and time_hit 2 give runSpeed 4 and gravity 0.29.
	    if(time_hit == 0){runSpeed = CrazdGlobals.global.run_max*.9;}
	    if(time_hit == 1){runSpeed = CrazdGlobals.global.run_max*.95;}
	    if(time_hit == 2){runSpeed = CrazdGlobals.global.run_max;}
	    if(time_hit == 3){runSpeed = CrazdGlobals.global.run_max*1.05;}
	    vspeed = -8;
	    mode = 1;
	    Obj_cha cha=GMLib.instance(Obj_cha.class);
	    if(Math.signum(cha.x-x)==0) {xScale = 1;} else {xScale = (int)Math.signum(cha.x-x);}
	    target = cha.x;
	    // On the last jump of the last life, the boss heads for x 160 instead of the player.
	    if((life == 1) && (time == 1)){target = 160;}
	
	    if(time_hit == 0){gravity = 0.25;}
	    if(time_hit == 1){gravity = 0.27;}
	    if(time_hit == 2){gravity = 0.29;}
	    if(time_hit == 3){gravity = 0.31;}
 }
 break;
 
 case 1:
 {
	    // Alarm 0 is pushed far out so no jump starts while flashing.
	    alarm[0] = 8000000;
	    // Visibility toggles every 3 steps for up to 15 toggles. After that the boss becomes
	    // visible, stands, reloads its jump count and schedules a jump.
	    if((mode == 2) && (flashes < 15))
	    {
	        flashes += 1;        
	        visible = !visible;
	        alarm[1] = 3;        
	    }
	    else
	    {
	        flashes = 0;
	        visible = true;
	        mode = 0;
	        time = 8-life+CrazdGlobals.global.level+(CrazdGlobals.global.moad?1:0);
	        alarm[0] = 45-time_hit*5;
	    }
 }
 break;
 case 2:
 {
	    // Bursts only while standing or jumping. The count is 4+time_hit+level, plus 2 with moad.
	    if((mode == 1) || (mode == 0))
	    {
	        GMLib.sound_play("snd_shoot5" );
	        door = doorOpen;
	        
	        CrazdScripts.fridge_burst (this,4+time_hit+CrazdGlobals.global.level+(CrazdGlobals.global.moad?2:0));
	        
	        alarm[3] = 20;
	    }
	    // Alarm 2 always reschedules itself, so the burst timer keeps running in every mode.
	    alarm[2] = 120-time_hit*5;
 }
 break;
 
 case 3:
 {
	 door = doorShut;
 }
 break;	

 default:
	 super.alarmTriggered(num);
 break;
}

}
}
