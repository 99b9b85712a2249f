/*
 * Runs the credits roll. createEvent fills four parallel arrays (text, time, type, image) through
 * CrazdScripts.addCredit. Each time alarm 0 fires, it then spawns one Obj_credits_text and passes
 * it the current entry's type, image frame and text. The wait before the next credit is twice that
 * entry's time value, so each entry sets its own spacing instead of one spacing for the whole
 * roll.
 */
package owg.lgm.crazd.etc;

import java.util.Arrays;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_credits_control extends Entity
{	
	public Obj_credits_control(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_credits_control(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	public int current;
	
	@Override
	public void createEvent() {
		// All four arrays are sized from amount, and alarm 0 stops re-arming once current reaches
		// amount-1.
		amount = 34;//Amount of credits.
		time = new int[amount];
		text = new String[amount];
		// Any slot that addCredit never sets stays an empty string instead of null, which matters
		// because Obj_credits_text compares its text with equals every step.
		Arrays.fill(text, "");
		type = new int[amount];
		imag = new int[amount];
		current = 0;
		CrazdScripts.addCredit(this, 0, 50, "CREDITS", 1, 1);
		CrazdScripts.addCredit(this, 1, 25, "PROGRAMMING:", 1, 1);
		CrazdScripts.addCredit(this, 2, 50, "RILEY FAIRBANK", 0, 3);
		CrazdScripts.addCredit(this, 3, 25, "COMPOSING:", 1, 1);
		CrazdScripts.addCredit(this, 4, 50, "RILEY FAIRBANK", 0, 3);
		CrazdScripts.addCredit(this, 5, 25, "DRAWING:", 1, 1);
		CrazdScripts.addCredit(this, 6, 50, "RILEY FAIRBANK", 0, 3);
		CrazdScripts.addCredit(this, 7, 25, "TESTING:", 1, 1);
		CrazdScripts.addCredit(this, 8, 25, "PALEMOTH", 0, 4);
		CrazdScripts.addCredit(this, 9, 25, "MORGAN FAIRBANK", 0, 3);
		CrazdScripts.addCredit(this, 10, 25, "SAM DELACROIX", 0, 3);
		CrazdScripts.addCredit(this, 10000, 25, "EMBERFOX", 0, 3);
		CrazdScripts.addCredit(this, 11, 50, "MATT MAKES GAMES BETA TESTING CREW", 0, 6);
		CrazdScripts.addCredit(this, 11, 25, "CONTRIBUTORS:", 1, 1);
		CrazdScripts.addCredit(this, 12, 25, "PALEMOTH", 0, 4);
		CrazdScripts.addCredit(this, 13, 25, "BRIGHTKITE", 0, 8);
		CrazdScripts.addCredit(this, 14, 25, "TOMBOLO", 0, 10);
		CrazdScripts.addCredit(this, 15, 50, "GRANDLYNX", 0, 6);
		CrazdScripts.addCredit(this, 16, 25, "INSPIRED BY:", 1, 1);
		CrazdScripts.addCredit(this, 17, 25, "AN UNTITLED STORY BY GRANDLYNX", 0, 6);
		CrazdScripts.addCredit(this, 18, 25, "THE LA LA LAND SERIES BY BLUEGLASS", 0, 13);
		CrazdScripts.addCredit(this, 18, 25, "THE SMOORF GAEMS! BY QUILLON", 0, 7);
		CrazdScripts.addCredit(this, 19, 25, "KNUXHAEMA BY MARBLEJAY", 0, 5);
		CrazdScripts.addCredit(this, 20, 25, "PALEMOTH ANIMAL RPG BY PALEMOTH", 0, 4);
		CrazdScripts.addCredit(this, 21, 25, "SURPHASM! BY PALEMOTH", 0, 4);
		CrazdScripts.addCredit(this, 22, 50, "SUPER SAWMAN! BY PALEMOTH", 0, 4);
		CrazdScripts.addCredit(this, 23, 25, "SPECIAL THANKS TO:", 1, 1);
		CrazdScripts.addCredit(this, 24, 25, "THE HELIX COMMUNITY", 0, 9);
		CrazdScripts.addCredit(this, 25, 25, "MATT MAKES GAMES FORUM", 0, 6);
		CrazdScripts.addCredit(this, 26, 25, "GAME MAKER GAMES FORUM", 0, 11);
		CrazdScripts.addCredit(this, 27, 50, "THE GAME MAKER COMMUNITY", 0, 12);
		CrazdScripts.addCredit(this, 28, 25, "IN LOVING MEMORY OF:", 1, 2);
		CrazdScripts.addCredit(this, 29, 160, "JUNE HOLLOWAY", 0, 0);
		CrazdScripts.addCredit(this, 30, Integer.MAX_VALUE, "THE END", 0, 0);
		current = 0;
		// The first credit appears 15 steps after creation.
		alarm[0] = 15;
	}
	
	public String[] text;
	public int[] time;
	public int[] type;
	public int[] imag;
	int amount;


	@Override
    public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
		case 0:
			Obj_credits_text aaa = GMLib.instance_create(0, 0, Obj_credits_text.class);
			aaa.type = type[current];
			aaa.imag = imag[current];
			aaa.text = text[current];
			if(current < amount-1)
				alarm[0] = time[current]*2;
			// current still advances on the last firing, but since no alarm is set then, no
			// further entry is read.
			current++;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
    
}
