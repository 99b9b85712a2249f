/*
 * Draws a hint arrow that is visible only while the global get_choco flag is set and down_pressed
 * is not, checked again every step. Its alpha pulses through four phases held in dir: it fades in,
 * holds for 25 steps, fades out, then holds for 25 steps again. Alarms 0 and 1 move dir from each
 * hold into the next fade.
 */
package owg.lgm.crazd.scenery.hints;

import owg.lgm.Entity;
import owg.lgm.crazd.accessories.CrazdGlobals;

public class Obj_arrow_big extends Entity {
int dir;
public Obj_arrow_big(double x, double y) {
super(x,y,0,false,true,false,"spr_arrow_big",null);
}
protected Obj_arrow_big(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
if (CrazdGlobals.global.get_choco) {
visible=true;
}
else {
visible=false;
}
if (CrazdGlobals.global.down_pressed) {
visible=false;
}
dir=1;
}

@Override
public void step() {
if (dir==1) {
// Alpha rises by 0.1 per step, so a fade takes about ten steps.
if (image_alpha<1) {
image_alpha+=0.1;}
if (image_alpha>=1) {
dir=2;
alarm[0]=25;}}
if (dir==3) {
if (image_alpha>0) {
image_alpha-=0.1;}
if (image_alpha<=0) {
dir=4;
alarm[1]=25;}}
if (CrazdGlobals.global.get_choco) {
visible=true;
}
else {
visible=false;
}
if (CrazdGlobals.global.down_pressed) {
visible=false;
}
}

@Override
public void alarmTriggered(int i) {
switch(i) {
case 0:
dir=3;
break;
case 1:
dir=1;
break;
default:
super.alarmTriggered(i);
break;}
}
}
