/*
 * Shows a fading title card with a boss's name and subtitle, taken from whichever boss object
 * exists at creation; with no match it destroys itself. typ drives the phases: 1 fades alp in by
 * 0.05 per step, 0 holds while alarm 0 counts 120 steps, and 2 fades alp out by 0.1 per step until
 * destroyed. Alongside, alarm 1 picks a new random targetColor every 30 steps and step blends
 * color toward it. render draws each line eight times in black at small offsets as an outline,
 * then once in color on top.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.gull.Obj_gull;
import owg.lgm.crazd.bosses.hannah.Obj_hannah;
import owg.lgm.crazd.bosses.horst.Obj_horst;
import owg.lgm.crazd.bosses.inspector.Obj_inspector;
import owg.lgm.crazd.bosses.jhabibi.Obj_kingsley;
import owg.lgm.crazd.bosses.jobros.Obj_jo1;
import owg.lgm.crazd.bosses.klyde.Obj_magician;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;
import owg.lgm.crazd.bosses.shockhorror.Obj_shock;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.theghost.Obj_theghost;
import owg.lgm.crazd.bosses.tommy.Obj_tommy;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.gl.BMFontRenderer;

public class Obj_bossname extends Entity {
        String txt;
String sub;
double alp;
int typ;
int targetColor;
int color;
public void createEvent() {
txt = "BOSS NAME";
sub = "description";
// These checks have no else, so when several bosses exist the last match in this list wins, for
// example Obj_shock over Obj_magician.
if (GMLib.instance_exists(Obj_magician.class)) {
txt = "KLYDE";
sub = "magician";
}
if (GMLib.instance_exists(Obj_kingsley.class)) {
txt = "JHABIBI";
sub = "really easy boss";
}
if (GMLib.instance_exists(Obj_hannah.class)) {
txt = "HANNAH";
sub = "awful singer";
}
if (GMLib.instance_exists(Obj_secretary2.class)) {
txt = "THE SECRETARY";
sub = "asylum secretary";
}
if (GMLib.instance_exists(Obj_whoaboss.class)) {
txt = "WHOABOSS";
sub = "also easy boss";
}
if (GMLib.instance_exists(Obj_cheese_boss.class)) {
txt = "CHEESEBOSS";
sub = "boss without original name";
}
if (GMLib.instance_exists(Obj_raceman.class)) {
txt = "RACEMAN";
sub = "racing dude";
}
if (GMLib.instance_exists(Obj_spinner.class)) {
txt = "THESPINNER";
sub = "a boss that spins";
}
if (GMLib.instance_exists(Obj_rokkette.class)) {
txt = "ROKKETTE";
sub = "rocket boss of doom";
}
if (GMLib.instance_exists(Obj_inspector.class)) {
txt = "THE INSPECTOR";
sub = "infected asylum worker";
}
if (GMLib.instance_exists(Obj_jo1.class)) {
txt = "THE JOBROS";
sub = "terrible singerz";
}
if (GMLib.instance_exists(Obj_tommy.class)) {
txt = "TOMMY";
sub = "living tomato";
}
if (GMLib.instance_exists(Obj_horst.class)) {
txt = "HORST SENIOR";
sub = "not a joke boss at all";
}
if (GMLib.instance_exists(Obj_mrfridge.class)) {
txt = "MR. FRIDGE";
sub = "nevera inteligente";
}
if (GMLib.instance_exists(Obj_theghost.class)) {
txt = "THE GHOST";
sub = "king of da ghosties";
}
if (GMLib.instance_exists(Obj_gull.class)) {
txt = "TOUCAN JAN";
sub = "defensive mother";
}
if (GMLib.instance_exists(Obj_shock.class)) {
txt = "SHOCK & HORROR";
sub = "the punctuation bros";
}
alp = 0;
typ = 1;
// The placeholder is still set only if no listed boss exists; the fields below are still assigned
// after destroy is called.
if (txt.equals("BOSS NAME")) {
destroy();
}
targetColor = CrazdScripts.randcol();
color = CrazdScripts.randcol();
// Starts the colour cycle; case 1 re-arms it, so a new target is chosen every 30 steps for as long
// as the card lives.
alarm[1] = 30;
}
 public void alarmTriggered(int alarmIndex) {
switch (alarmIndex) {
case 0:
// Ends the hold; typ 2 makes step fade alp out.
typ = 2;
break;
case 1:
targetColor = CrazdScripts.randcol();
alarm[1] = 30;
break;
default:
super.alarmTriggered(alarmIndex);
}
}
public void step() {
if (color != targetColor) {
// merge_color moves 3% of the way toward the target each step, so the tint drifts gradually rather
// than jumping.
color = GMLib.merge_color(color, targetColor, 0.03);
}
if (typ == 1) {
// From 0 at 0.05 per step, alp reaches 1 after about 20 steps; typ 0 then skips both branches
// until alarm 0 fires.
if (alp < 1) {
alp += 0.05;
} else {
typ = 0;
alarm[0] = 120;
}
}
if (typ == 2) {
// From 1 at 0.1 per step the fade-out takes about 10 steps before the else branch destroys the
// card.
if (alp > 0) {
alp -= 0.1;
} else {
destroy();
}
}
}
protected Obj_bossname (double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
super(x, y, depth, persistent, visible, solid, sprite, mask);
}
public Obj_bossname (double x, double y) {
super(x, y, (-727379970), false, true, false, null, null);
}
BMFontRenderer fnt_large = Fonts.get("fnt_large");
BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");
public void render() {
// The alpha set here applies to every draw below, so outline and text fade together.
GMLib.draw_set_alpha(alp);
GMLib.draw_set_color(GMLib.c_black);
GMLib.draw_set_halign(1);
GMLib.draw_set_font(fnt_large);
// Text is centred horizontally on x 320; ty and sy are the vertical positions of name and
// subtitle, and p moves both together.
int ax = 320;
int p = 0, ty = 380+p, sy = 444+p;
// Eight black copies offset by up to 4 pixels form the outline behind the coloured name drawn
// last.
GMLib.draw_text(ax, ty-4, txt);
GMLib.draw_text(ax-3, ty-3, txt);
GMLib.draw_text(ax-4, ty, txt);
GMLib.draw_text(ax, ty+4, txt);
GMLib.draw_text(ax+4, ty, txt);
GMLib.draw_text(ax+3, ty-3, txt);
GMLib.draw_text(ax-3, ty+3, txt);
GMLib.draw_text(ax+3, ty+3, txt);
GMLib.draw_set_color(color);
GMLib.draw_text(ax, ty, txt);
GMLib.draw_set_color(GMLib.c_black);
GMLib.draw_set_font(fnt_secondary);
// The subtitle gets the same outline with offsets of up to 2 pixels.
GMLib.draw_text(ax, sy-2, sub);
GMLib.draw_text(ax-1, sy-1, sub);
GMLib.draw_text(ax-2, sy, sub);
GMLib.draw_text(ax, sy+2, sub);
GMLib.draw_text(ax+2, sy, sub);
GMLib.draw_text(ax+1, sy-1, sub);
GMLib.draw_text(ax-1, sy+1, sub);
GMLib.draw_text(ax+1, sy+1, sub);
GMLib.draw_set_color(color);
GMLib.draw_text(ax, sy, sub);
}
}
