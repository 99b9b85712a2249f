/*
 * Shows one randomly chosen word from a fixed 70-entry table, spinning and drawn in a random
 * color. createEvent picks the word index, color, angle, and the bases for scale and alpha; step
 * keeps turning the word. render draws the word twice, the second copy with a scale and alpha
 * chosen anew each frame.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.gl.BMFontRenderer;

public class Obj_quotes extends Entity {
	/**
	 * Filled by the static block below; qnum stays within 0 to 69, inside its bounds.
	 */
	public static final String[] word = new String[70];
	double maxy;
	double maxx;
	double maxa;
	int qnum;
	public Obj_quotes(double x, double y) {
		super(
			x,
			y,
			0,
			false,
			true,
			false,
			null,
			null
		);
	}

	protected Obj_quotes(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		// Picks one of seven bands; band k then picks qnum from 10k to 10k+9, so qtyp 3 gives 30
		// to 39.
		int qtyp=GMLib.choose(0,1,2,3,4,5,6);
		maxy=GMLib.choose(0.50, 0.55, 0.60, 0.65,0.75);
		maxx=GMLib.choose(0.60, 0.65, 0.70, 0.75,0.85);
		maxa=GMLib.choose(0.70, 0.75, 0.80, 0.85,0.95);
		
		
		if(qtyp==0) qnum=GMLib.choose(0,1,2,3,4,5,6,7,8,9);
		if(qtyp==1) qnum=GMLib.choose(10,11,12,13,14,15,16,17,18,19);
		if(qtyp==2) qnum=GMLib.choose(20,21,22,23,24,25,26,27,28,29);
		if(qtyp==3) qnum=GMLib.choose(30,31,32,33,34,35,36,37,38,39);
		if(qtyp==4) qnum=GMLib.choose(40,41,42,43,44,45,46,47,48,49);
		if(qtyp==5) qnum=GMLib.choose(50,51,52,53,54,55,56,57,58,59);
		if(qtyp==6) qnum=GMLib.choose(60,61,62,63,64,65,66,67,68,69);	
		// Each channel is a rounded random value from 0 to 255.
		int color=GMLib.make_color_rgb((int)GMLib.round(GMLib.random(255)),(int)GMLib.round(GMLib.random(255)),(int)GMLib.round(GMLib.random(255)));
		image_blend=color;
		image_angle=GMLib.random(360);
	}

	public void step()
	{
		// Turns 2 to 6 degrees per step, wrapping by subtracting 360 once the angle passes it.
		image_angle=image_angle+2+GMLib.random(4);
		if(image_angle>360) image_angle-=360;
	}

	/**
	 * Looked up once per instance, when the object is built.
	 */
	BMFontRenderer fnt_quotes = Fonts.get("fnt_quotes");
	static {
		word[0]="completely";
		word[1]="appropriate";
		word[2]="words";
		word[3]="for";
		word[4]="all";
		word[5]="cat planet!";
		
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
		
		word[21]="nowadays";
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
		word[37]="you";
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
	public void render()
	{
		GMLib.draw_set_font(fnt_quotes);
		GMLib.draw_set_color(image_blend);
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		// The first copy uses scale 1 and whatever alpha is currently set.
		GMLib.draw_text_ext_transformed(x, y, word[qnum], -1, 640, 1, 1, image_angle);
		// Alpha and scale are drawn again every frame, so the second copy flickers: alpha ranges
		// from maxa to maxa+0.25, and the x and y scales are drawn separately from maxy to
		// maxy+0.5.
		GMLib.draw_set_alpha(maxa+GMLib.random(0.25));
		GMLib.draw_text_ext_transformed(x, y, word[qnum], -1, 640, maxy+GMLib.random(0.5),maxy+GMLib.random(0.5), image_angle);
		 
	}
}
