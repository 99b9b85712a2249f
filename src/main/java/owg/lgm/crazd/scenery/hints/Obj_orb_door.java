/*
 * Draws a five-slot orb receptacle and lets the player fill it. When the player stands near it and
 * s_action reports a press, it takes the first orb slot whose global value is 1, fades that orb
 * in, and then stores 2 in the slot. inc holds the slot being animated, or -1 when none is;
 * Obj_final_door reads it and waits for -1.
 */
package owg.lgm.crazd.scenery.hints;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;

public class Obj_orb_door extends Entity implements Actionable {
public int inc;
/**
 * col means the player is inside the 96-pixel box around the door. can blocks a new placement
 * while one is fading in.
 */
boolean col,can;
public Obj_orb_door(double x, double y) {
super(x,y,1,false,true,false,"spr_orb_door","spr_orb_door_mask");
}
protected Obj_orb_door(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}
boolean[] draw=new boolean[5];
double[] alph=new double[5];

@Override
public void createEvent() {
col=false;
can=true;
for (int i=0;i<5;i++) {
if (CrazdGlobals.global.orb[i]==2) {
draw[i]=true;
alph[i]=1;}
else{
draw[i]=false;
alph[i]=0;}}
inc=-1;
}

@Override
public void step() {
// col keeps its last value on steps when no Obj_cha exists.
if (GMLib.instance_exists(Obj_cha.class)) {
if (collision_rectangle(x-48,y-48,x+48,y+48,Obj_cha.class,false,true)!=null) {
col=true;
}
else {
col=false;}}
if (CrazdScripts.s_action()&&col&&can) {
boolean has=false;
for (int i=0;i<5;i++) {
// The !has guard makes one press place only the first slot found with value 1.
if (CrazdGlobals.global.orb[i]==1&&!has) {
GMLib.sound_play("snd_place_orb");
has=true;
inc=i;
draw[i]=true;
alph[i]=0;}}
if (has) {
can=false;}}
// The global slot turns to 2 only when the fade-in finishes, after about ten steps at 0.1 per
// step. That also lets can and inc release the door for the next press.
if (inc!=-1) {
if (alph[inc]<1) {
alph[inc]+=0.1;}
if (alph[inc]>=1) {
CrazdGlobals.global.orb[inc]=2;
alph[inc]=1;
can=true;
inc=-1;}}
}

Sprite spr_action=Sprite.get("spr_action");

@Override
public void render() {
double ang=0;
// The integer division gives -72, so the slots are drawn rotated at 0, 72, 144, 216 and 288
// degrees.
double incang=-360/5;
for (int i=0;i<5;i++) {
GMLib.draw_sprite_ext(sprite, 1, x, y, 1, 1, ang, -1, 1);
if (draw[i]) {
GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, ang, -1, alph[i]);}
ang+=-incang;}
if (canAction()) {
GMLib.draw_sprite(spr_action, 0, x, y-68);
}
}

@Override
public boolean canAction() {
int tot=0;
for (int i=0;i<5;i++) {
if (CrazdGlobals.global.orb[i]==1) {
tot+=1;}}
// The action prompt shows only when the player is near, no placement is running, and at least one
// slot holds value 1.
if (col&&can&&tot!=0) {
return true;
}
else {
return false;}
}
}
