/*
 * Draws the same spinning-word effect as its sibling class, with its own copy of the seventy-word
 * list and its own set of creation-code ids. createEvent first moves the instance according to its
 * id, then rolls the word index, tint, angle and scale bases. step advances the rotation, and
 * render draws the chosen word as a steady copy plus a copy whose alpha and scale are re-rolled
 * every frame. The word array is static, so all instances of this class read the same list.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_badend#2","rm_badend#3","rm_badend#4","rm_badend#5","rm_badend#6","rm_17_12#4"})
public class Obj_quotes3 extends Entity {
	// Filled by the static block; entries 21 and 37 differ from the sibling list, and the rest are
	// the same.
	public static final String[] word=new String[70];
	double maxy, maxx, maxa;
	int qnum;
	public Obj_quotes3(double x, double y) {
		super(x, y,0,  false, true, false, null, null);
	}
	protected Obj_quotes3(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	// The five rm_badend ids jitter both axes independently: floor(random(32)) gives 0..31 and
	// choose flips the sign, so an offset of 17 becomes +17 or -17. The rm_17_12 id only shifts
	// the instance 8 pixels left, and an unmatched id leaves the position alone.
	public void createEvent() {
		if(hasCCId("rm_badend#2"))
		{
		x+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		y+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		}
		else if(hasCCId("rm_badend#3"))
		{
		x+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		y+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		}
		else if(hasCCId("rm_badend#4"))
		{
		x+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		y+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		}
		else if(hasCCId("rm_badend#5"))
		{
		x+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		y+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		}
		else if(hasCCId("rm_badend#6"))
		{
		x+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		y+=GMLib.floor(GMLib.random(32))*GMLib.choose(1,-1);
		}
		else if(hasCCId("rm_17_12#4"))
		{
		x=x-8;
		}
{
int qtyp;
qtyp = GMLib.choose(0,1,2,3,4,5,6);
maxy = GMLib.choose(0.5,0.55,0.6,0.65,0.75);
maxx = GMLib.choose(0.6,0.65,0.7,0.75,0.85);
maxa = GMLib.choose(0.7,0.75,0.8,0.85,0.95);

// qtyp picks one of seven blocks of ten indices and the inner choose picks within it, keeping qnum
// within the 70 slots of word.
switch (qtyp)
{
	case 0: qnum=GMLib.choose(0,1,2,3,4,5,6,7,8,9); break;
	case 1: qnum=GMLib.choose(10,11,12,13,14,15,16,17,18,19); break;
	case 2: qnum=GMLib.choose(20,21,22,23,24,25,26,27,28,29); break;
	case 3: qnum=GMLib.choose(30,31,32,33,34,35,36,37,38,39); break;
	case 4: qnum=GMLib.choose(40,41,42,43,44,45,46,47,48,49); break;
	case 5: qnum=GMLib.choose(50,51,52,53,54,55,56,57,58,59); break;
	case 6: qnum=GMLib.choose(60,61,62,63,64,65,66,67,68,69); break;
}
	int color;
	// Each channel is rounded from random(255), so every component of the tint ranges over 0..255.
	color = GMLib.make_color_rgb(GMLib.round(GMLib.random(255)),GMLib.round(GMLib.random(255)),GMLib.round(GMLib.random(255)));
	image_blend=color;
	image_angle=GMLib.random(360);
}
	}
	public void step() {
		{
// Turns 2 to 6 degrees per step. Subtracting 360 once is enough because the angle starts below 360
// and each step adds at most 6.
image_angle += 2+GMLib.random(4);
if(image_angle>360) {
	image_angle -= 360;
}
}
	}

	BMFontRenderer fnt_quotes = Fonts.get("fnt_quotes");

	static{
		{
word[0]="completely";
word[1]="appropriate";
word[2]="words";
word[3]="for";
word[4]="all";
word[5]="humans";
word[6]="under";
word[7]="the";
word[8]="age";
word[9]="of";
word[10]="ninety";
word[11]="honestly";
word[12]="these";
word[13]="are";
word[14]="really";
word[15]="nice";
word[16]="words";
word[17]="for";
word[18]="kids";
word[19]="to";
word[20]="use";
word[21]="cat planet";
word[22]="I";
word[23]="love";
word[24]="these";
word[25]="words";
word[26]="more";
word[27]="than";
word[28]="my";
word[29]="wife";
word[30]="to";
word[31]="be";
word[32]="honest";
word[33]="do";
word[34]="these";
word[35]="letters";
word[36]="scare";
word[37]="cat palnets";
word[38]="little";
word[39]="boy";
word[40]="how";
word[41]="about";
word[42]="you";
word[43]="little";
word[44]="girl";
word[45]="pigs";
word[46]="secretary";
word[47]="inspector";
word[48]="doctor";
word[49]="runner";
word[50]="cheese";
word[51]="rock";
word[52]="wizard";
word[53]="spinner";
word[54]="oink";
word[55]="cube";
word[56]="rocket";
word[57]="tomato";
word[58]="clank";
word[59]="smoke";
word[60]="fish";
word[61]="final";
word[62]="lol";
word[63]="purple";
word[64]="orange";
word[65]="green";
word[66]="pantalones";
word[67]="yellow";
word[68]="amarillo";
word[69]="armadillo";
}
	}

	public void render() {
{
GMLib.draw_set_font(fnt_quotes);
GMLib.draw_set_color(image_blend);
GMLib.draw_set_halign(1);
GMLib.draw_set_valign(1);
// Steady copy at scale 1. It uses the alpha left in the draw state because this object's alpha is
// set just after.
GMLib.draw_text_ext_transformed(x, y, word[qnum], -1, 640, 1, 1, image_angle);
GMLib.draw_set_alpha(maxa+GMLib.random(0.25));
// Scale on each axis is maxy plus its own random(0.5), so with maxy 0.75 the word stretches
// between 0.75 and 1.25 and can be non-uniform.
GMLib.draw_text_ext_transformed(x, y, word[qnum], -1, 640, maxy+GMLib.random(0.5), maxy+GMLib.random(0.5), image_angle);
}
	}
}
