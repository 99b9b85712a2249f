/*
 * Marks a spot where the player sets the global z_press flag once. Each step it checks whether the
 * Obj_cha instance overlaps a 32-by-64 box hanging below the origin. If so, and an Obj_cha_music
 * instance exists, it sets the flag and scatters 50 coloured Obj_tele_star particles. It then
 * fades out, calls CrazdScripts.play_secret and destroys itself.
 */
package owg.lgm.crazd.scenery.statues;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_music;
import owg.lgm.crazd.effects.Obj_tele_star;

public class Obj_sing1 extends Entity {
boolean col;
double alph;
public Obj_sing1(double x, double y) {
super(x,y,0,false,true,false,"spr_sing_here",null);
}
protected Obj_sing1(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
// It is removed at creation when the flag was set earlier or get_micro is false, so a spot that is
// done does not come back.
if (CrazdGlobals.global.z_press||!CrazdGlobals.global.get_micro) {
destroy();}
col=false;
alph=1;
}

@Override
public void step() {
Obj_cha cha=GMLib.instance(Obj_cha.class);
if (cha!=null) {
if (collision_rectangle(x-16,y,x+16,y+64,Obj_cha.class,false,true)!=null) {
col=true;}
else {
col=false;}}
if (col&&GMLib.instance_exists(Obj_cha_music.class)&&!CrazdGlobals.global.z_press) {
CrazdGlobals.global.z_press=true;
for (int i=0;i<50;i++) {
// Each offset is picked separately for every star, which keeps the particles within -6..6 pixels
// across and -6..15 pixels down from the origin.
int auf=GMLib.choose(-4,-2,0,2,4,6,-6);
int bal=GMLib.choose(-4,-2,0,2,4,6,-6,10,-1,11,14,15);
Obj_tele_star at=GMLib.instance_create(x+auf,y+bal,Obj_tele_star.class);
at.image_blend=CrazdScripts.randcol();}}
if (CrazdGlobals.global.z_press&&alph>0) {
alph-=0.1;}
// alph falls by 0.1 per step after the flag is set and reaches zero after roughly ten steps.
// play_secret then runs once, just before destroy.
if (alph<=0) {
CrazdScripts.play_secret();
destroy();}
}

Sprite spr_press_mus=Sprite.get("spr_press_mus");

@Override
public void render() {
GMLib.draw_sprite_ext(sprite,0,x,y,1,1,0,-1,alph);
// The exact test alph==1 hides the prompt as soon as the fade begins.
if (col&&alph==1) {
GMLib.draw_sprite(spr_press_mus,0,x,y-11);
}
}
}
