/*
 * Models a persistent triple raindrop that falls with the global wind and rain speed and draws
 * three rotating, tinted frames around its position. createEvent snapshots wind and speed and
 * rolls offsets, angles, alphas and colors. Each step re-reads the globals and starts a fade once
 * they differ from the snapshot. It also wraps or recycles the drop at the room edges, and
 * destroys it when rain stops, the fade ends or its recycle count runs out.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_rain extends Entity {
	int ang1;
	int ang2;
	int ang3;
	boolean fade;
	double alph1;
	double alph2;
	double alph3;
	double col1;
	double col2;
	double col3;
	int pos1x;
	int pos1y;
	int pos2x;
	int pos2y;
	int pos3x;
	int pos3y;
	double orig_wind;
	double orig_sped;
	int dir;
	int times;
	public Obj_rain(double x, double y) {
		super(x, y, -276447231,  true, true, false, "spr_rain", null);
	}
	protected Obj_rain(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public void createEvent() {
this.ang1 = GMLib.choose(0,90,180);
this.ang2 = GMLib.choose(90,180,270);
this.ang3 = GMLib.choose(180,270,360);
this.fade = false;
this.dir = 0;
this.times = 0;
// Room map color at the current stage cell. Gray or dark gray cells get color -1 for all three
// frames, and other cells get random colors.
int farted = CrazdGlobals.global.map_c.getInt(CrazdGlobals.global.stage_x,CrazdGlobals.global.stage_y);
boolean fartz;
if(farted==GMLib.c_gray || farted==GMLib.c_dkgray) {fartz = true;}
else {fartz = false;}
if(!fartz)
{
this.col1 = CrazdScripts.randcol();
this.col2 = CrazdScripts.randcol();
this.col3 = CrazdScripts.randcol();
}
else
{
this.col1 = -1;
this.col2 = -1;
this.col3 = -1;
}
this.alph1 = GMLib.choose(0.65,0.7,0.8);
this.alph2 = GMLib.choose(0.7,0.8,0.85);
this.alph3 = GMLib.choose(0.8,0.85,0.9);
this.pos1x = GMLib.choose(0,-1,-2,-4,1,3,4);
this.pos2x = GMLib.choose(3,-3,-5,4,5);
this.pos3x = GMLib.choose(6,7,8,-10,-6,-3,10);
this.pos1y = GMLib.choose(0,-1,3,-3,1);
this.pos2y = GMLib.choose(3,-4,-3,-5,4,6,5);
this.pos3y = GMLib.choose(6,-10,7,8,-9,10);
this.orig_wind = CrazdGlobals.global.wind_dir;
this.orig_sped = CrazdGlobals.global.rain_speed;
// hspeed is set only for nonzero wind, so with wind 0 it keeps its prior value. The random term
// pushes the drop further in the wind's direction.
if(CrazdGlobals.global.wind_dir<0) this.hspeed = CrazdGlobals.global.wind_dir-GMLib.random(2);
if(CrazdGlobals.global.wind_dir>0) this.hspeed = CrazdGlobals.global.wind_dir+GMLib.random(2);this.vspeed = CrazdGlobals.global.rain_speed;
	}
	public void step() {
{
if(GMLib.room().equals("rm_18_17")) {
	this.vspeed = 20;
	this.hspeed = 0;
}
else {
	if(CrazdGlobals.global.wind_dir<0) this.hspeed = CrazdGlobals.global.wind_dir-GMLib.random(2);
	if(CrazdGlobals.global.wind_dir>0) this.hspeed = CrazdGlobals.global.wind_dir+GMLib.random(2);this.vspeed = CrazdGlobals.global.rain_speed;
}
// Because it compares against the creation snapshot, any later change to the global wind or rain
// speed makes this drop fade out.
if(orig_wind!= CrazdGlobals.global.wind_dir ||orig_sped!= CrazdGlobals.global.rain_speed) {this.fade=true;}
if(!CrazdGlobals.global.rain_exist) {destroy();}
ang1+=6;
ang2+=9;
ang3+=12;
if(ang1>360) {ang1-=360;}
if(ang2>360) {ang2-=360;}
if(ang3>360) {ang3-=360;}
col1-=1e-10;
col2+=2e-10;
col3-=3e-10;
if(!fade) {
alph1+=1e-9;
alph2+=2e-9;
alph3+=3e-9;
}
if(CrazdGlobals.global.rain_speed<0)
{
if(y<0) {destroy();}
}
else
{
// Falling drops that leave the bottom are recycled to y -48 until times reaches
// floor(rain_speed/8). At speed 20 that limit is 2, so the drop re-enters once and is destroyed on
// its second exit; below speed 16 it is destroyed on the first exit.
if(y>GMLib.room_height()+16)
{
times++;
if(times<GMLib.floor(CrazdGlobals.global.rain_speed/8)){
y=-48;
}
else {
destroy();
}
}
}
if(x<-16) x=GMLib.room_width();
if(x>GMLib.room_width()+16) x=0;
// Alphas drop at different rates, so frame 3 fades last. From 0.9 at 0.05 per step, it takes about
// 19 steps before all three are negative.
if(fade)
{
alph1-=0.1;
alph2-=0.075;
alph3-=0.05;
if(alph1<0&&alph2<0&&alph3<0)
{
destroy();
}
}
// dir counts a cycle: y offsets drift while dir is below 5, and x offsets drift while it is 5..9.
// On the step dir reaches 5 the second block also runs, and at 10 dir resets. The int fields
// truncate each sum toward zero, so 3+0.7 stays 3 while -3+0.7 becomes -2.
if(dir<5){
dir+=1;
pos1y+=GMLib.random(1);
pos2y-=GMLib.random(2);
pos3y+=GMLib.random(3);
}
if(dir>4&&dir<10)
{
dir+=1;
pos1x-=GMLib.random(1);
pos2x+=GMLib.random(3);
pos3x+=GMLib.random(2);
}
if(dir>9) dir=0;
}
	}
	Sprite spr_rain = Sprite.get("spr_rain");

	public void render() {
{
GMLib.draw_sprite_ext(spr_rain,0,x+pos1x,y+pos1y,1,1,ang1,(int)col1,alph1);
GMLib.draw_sprite_ext(spr_rain,1,x+pos2x,y+pos2y,1,1,ang2,(int)col2,alph2);
GMLib.draw_sprite_ext(spr_rain,2,x+pos3x,y+pos3y,1,1,ang3,(int)col3,alph3);
}
	}
	/**
	 * Persistent drops carried into rm_18_17 are removed there, and that room's rain comes from
	 * the burster's alarm.
	 */
	public void roomStart() {
{
if(GMLib.room().equals("rm_18_17")) {destroy();}
}
	}
}
