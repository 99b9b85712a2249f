package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class Obj_torch_errnoise extends Entity
{
	//Waits until no torch is neutral any more; then plays snd_error once if any torch is iced.

	Obj_torch_common[] torches;
	boolean completed;
	
	public Obj_torch_errnoise(double px, double py)
	{
		super(px, py, 0, false, false, false, null, null);
	}
	
	@Override
	public void createEvent() 
	{
		// Torches are looked up once, here. The array is never refreshed.
		torches = GMLib.instances(Obj_torch_common.class);
		completed = false;
	}
	
	@Override
	public void step()
	{
		if(completed) return;
		boolean wrong = false;
		for(int i = 0; i < torches.length; i++)
		{
			int state = torches[i].DO;
			// Any neutral torch defers the check to a later step.
			if(state == 0) return;
			else if(state < 0) wrong = true;
		}
		if(wrong) GMLib.sound_play("snd_error");
		// This is set even when no sound plays, so the check runs once. With no torches it
		// finishes silently.
		completed = true;
	}
}
