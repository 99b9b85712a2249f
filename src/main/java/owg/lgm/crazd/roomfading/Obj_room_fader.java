/*
 * Runs a room transition in which fo picks the fade-out style, fi the fade-in style and rm the
 * target room, which defaults to the current one. Phase 0 waits one tick for alarm 0. Phase 1
 * fades out and calls room_goto, and phase 2 waits for alarm 1. Phases 3 and 4 fade back in and
 * then destroy the instance. Fades use either a full-screen rectangle at alpha or a centred circle
 * of radius circleSize, both in col.
 */
package owg.lgm.crazd.roomfading;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.etc.Obj_converse;

public class Obj_room_fader extends Entity {
public Obj_room_fader(double x, double y) {
// The permanent flag is passed so the fader stays in place across the room_goto it calls.
super(x,y,-776447238,true,true,false,null,null);
}
public int fo;
public int fi;
public String rm;
protected int phase;
protected float alpha;
protected int circleSize;
public int col;
public void createEvent() {
fo = 0;
fi = 0;
rm = GMLib.room();
phase = 0;
alarm[0] = 1;
alpha = 0;
circleSize = 0;
col = GMLib.c_black;
}
public void step() {
if (phase == 1) {
if (fo == 0) {
if (alpha < 1) {
alpha+=0.05;
} 
if (alpha >= 1) {
alpha = 1;
phase = 2;
alarm[1] = 15;
GMLib.room_goto(rm);
} 
} 
if (fo == 1) {
if (circleSize < 420) {
// At 20 per tick the circle reaches 420 in 21 ticks; alpha at 0.05 takes about 20.
circleSize+=20;
} 
if (circleSize >= 420) {
circleSize = 420;
phase = 2;
alarm[1] = 15;
GMLib.room_goto(rm);
} 
} 
// fo 2 goes opaque at once. Alarm 2 is armed only on the first tick, while alpha is still 0, and
// it performs the room change itself.
if (fo == 2) {
if (alpha == 0) {
alarm[2] = 30;
} 
alpha = 1;
} 
if (fo == 3) {
if (alpha < 1) {
alpha+=0.0125;
} 
if (alpha >= 1) {
alpha = 1;
phase = 2;
alarm[1] = 30;
GMLib.room_goto(rm);
} 
} 
} 
if (phase == 3 || phase == 4) {
if (fi == 0) {
// After a circle fade-out, phase 4 switches once to a full rectangle at alpha 1, so the alpha
// fade-in has something to fade.
if (fo == 1 && phase == 3) {
phase = 4;
circleSize = 0;
alpha = 1;
} 
if (alpha > 0) {
alpha-=0.05;
} 
if (alpha <= 0) {
destroy();
} 
} 
if (fi == 2) {
if (fo == 1 && phase == 3) {
phase = 4;
circleSize = 0;
alpha = 1;
} 
if (alpha > 0) {
alpha-=0.0125;
} 
if (alpha <= 0) {
destroy();
} 
} 
if (fi == 1) {
if (fo == 0 && phase == 3) {
phase = 4;
circleSize = 420;
alpha = 0;
} 
if (circleSize > 0) {
circleSize-=20;
} 
if (circleSize <= 0) {
destroy();
} 
} 
} 
}
public void render() {
if (phase > 0) {
GMLib.draw_set_color(col);
if (alpha > 0) {
GMLib.draw_set_alpha(alpha);
GMLib.draw_rectangle(0,0,640,480,false);
} 
if (circleSize > 0) {
GMLib.draw_set_alpha(1);
GMLib.draw_circle(320,240,circleSize,false);
} 
} 
}
public void alarmTriggered(int i) {
switch(i) {
case 0:
phase = 1;
break;
case 1:
phase = 3;
break;
case 2:
if (rm.equals("rm_31_24")) {
for(Obj_converse j : GMLib.instances(Obj_converse.class)) {
j.destroy();
}
}
phase = 3;
GMLib.room_goto(rm);
break;
default:
super.alarmTriggered(i);
}
}
}
