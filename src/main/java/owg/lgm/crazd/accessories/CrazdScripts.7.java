package owg.lgm.crazd.accessories;

import static owg.lgm.GMLib.floor;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.room_goto;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;

import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.Room;
import owg.lgm.room.TransitionKind;
import owg.lgm.util.DSGrid;

public class CrazdScripts {

	public static void init_vars() { //Reset game state (vars, booleans, grids) for a new game
		global.neverplayed=false;
		global.b_coins=0;
		global.ground_color=-8388608;

		global.myversion=1.1;
		global.s_play=0;
		global.wind_dir=-4;
		global.rain_speed=7;
		global.rain_exist=true;
		global.rain_time=8;
		global.crazy=0;
		global.crazy_sm=0;
		global.lood=false;
		global.ax=528;
		global.ay=32;
		global.energy=41;
		global.z_press=false;
		global.z_press2=false;
		global.z_press3=false;
		global.z_press4=false;
		global.z_press5=false;
		global.final_open=false;
		global.fb_open=false;
		// givenHint is cleared over its whole length, while borb clears only its first 4 entries
		// and orb its first 5.
		for(int a=0;a<global.givenHint.length;a++) {
			global.givenHint[a]=false;
		}
		global.race_man=0;
		global.helt_perc=0;
		for(int a=0;a<4;a++) {
			global.borb[a]=false;
		}
		init_coins();
		global.area_name="The FloatLands";
		global.rooms_visited=0;
		global.is_play=false;
		global.paper_town=false;
		global.crazy_num=0;
		global.final_area=false;
		global.fire=false;
		global.the_secret=false;
		global.down_pressed=false;
		global.jhabibi=false;

		//switches
		global.boss_klyde=false;
		global.boss_king=false;
		global.get_choco=false;
		global.get_cornea=false;
		global.boss_hannah=false;
		global.boss_cheese=false;
		global.boss_whoa=0;
		global.get_micro=false;
		global.bg_col=-256;
		global.bg_img=0;

		global.stage_x=15;
		global.stage_y=15;
		global.jump_height=6.5;
		global.run_max=6.6;
		global.jump1=false;
		global.jump2=false;
		global.jump3=false;
		global.jump4=false;
		global.jump5=false;
		global.run1=false;
		global.run2=false;
		global.run3=false;
		global.run4=false;
		global.run5=false;
		global.run6=false;
		global.multiply=1;
		global.life1=false;
		global.life2=false;
		global.life3=false;

		// Initialize all vars
		for(int a=0;a<100;a++) {
			global.vars[a]=0;
		}
		// These are set after the zeroing loop above, so that loop does not overwrite them.
		global.vars[13]=1;
		global.vars[14]=1;
		global.vars[15]=1;
		// These match the starting global.ax and global.ay of 528 and 32.
		global.vars[6]=528;
		global.vars[7]=32;

		// Making visited arrays
		// for visit
		global.visit[15][15]=false;
		global.visit[16][15]=false;
		global.visit[16][14]=false;
		global.visit[15][14]=false;
		global.visit[14][14]=false;
		global.visit[14][15]=false;
		global.visit[13][15]=false;
		global.visit[12][16]=false;
		global.visit[12][15]=false;
		global.visit[13][16]=false;
		global.visit[14][16]=false;
		global.visit[15][16]=false;
		global.visit[16][16]=false;
		global.visit[16][17]=false;
		global.visit[15][17]=false;
		global.visit[17][17]=false;
		global.visit[18][17]=false;
		global.visit[19][17]=false;
		global.visit[20][17]=false;
		global.visit[21][17]=false;
		global.visit[22][17]=false;
		global.visit[22][18]=false;
		global.visit[22][19]=false;
		global.visit[22][20]=false;
		global.visit[21][20]=false;
		global.visit[21][21]=false;
		global.visit[21][22]=false;
		global.visit[21][23]=false;
		global.visit[21][24]=false;
		global.visit[22][24]=false;
		global.visit[23][24]=false;
		global.visit[23][23]=false;
		global.visit[23][22]=false;
		global.visit[24][22]=false;
		global.visit[25][22]=false;
		global.visit[27][22]=false;
		global.visit[27][22]=false;
		global.visit[27][23]=false;
		global.visit[27][24]=false;
		global.visit[28][24]=false;
		global.visit[29][24]=false;
		global.visit[30][24]=false;
		global.visit[30][23]=false;
		global.visit[31][23]=false;
		global.visit[32][23]=false;
		global.visit[33][23]=false;
		global.visit[34][23]=false;
		global.visit[20][24]=false;
		global.visit[20][21]=false;
		global.visit[20][20]=false;
		global.visit[21][19]=false;
		global.visit[20][19]=false;
		global.visit[17][16]=false;
		global.visit[18][16]=false;
		global.visit[19][16]=false;
		global.visit[35][23]=false;
		global.visit[27][23]=false;
		global.visit[27][24]=false;
		global.visit[27][25]=false;
		global.visit[37][25]=false;
		global.visit[35][25]=false;
		global.visit[39][25]=false;
		global.visit[39][24]=false;
		global.visit[38][25]=false;
		global.visit[20][16]=false;
		global.visit[21][16]=false;
		global.visit[22][16]=false;
		global.visit[23][16]=false;
		global.visit[24][16]=false;


		global.visit[24][17]=false;
		global.visit[24][18]=false;


		global.visit[25][18]=false;
		global.visit[25][19]=false;
		global.visit[27][17]=false;
		global.visit[27][18]=false;
		global.visit[27][19]=false;
		global.visit[27][17]=false;
		global.visit[27][18]=false;
		global.visit[27][19]=false;
		global.visit[28][17]=false;
		global.visit[28][18]=false;
		global.visit[28][19]=false;
		global.visit[29][20]=false;
		global.visit[28][20]=false;
		global.visit[29][19]=false;
		global.visit[30][19]=false;
		global.visit[30][18]=false;
		global.visit[30][17]=false;
		global.visit[30][16]=false;
		global.visit[30][15]=false;
		global.visit[30][14]=false;


		global.visit[34][25]=false;

		//making the maps
		global.map_c=new DSGrid(41,27);
		global.map_tele=new DSGrid(41,27);
		global.map_er=new DSGrid(41,27);
		global.map_ed=new DSGrid(41,27);
		global.visit_grid=new DSGrid(41,27);
		global.tel_x=new DSGrid(41,27);
		global.tel_y=new DSGrid(41,27);
		global.warpszz=new DSGrid(41,27);
		// The loops start at 1, so row 0 and column 0 of map_c and visit_grid are never set here.
		for (int a=1;a<41;a++) {
			for (int b=1;b<27;b++) {
				global.map_c.set(a,b,-16777216);
				global.visit_grid.set(a, b, 0);
			}
		}

		// Reset orbs
		for(int a=0;a<5;a++) {
			global.orb[a]=0;
		}
	}

	public static void init_tut() throws ActivityChangeException { //Initialize tutorial area
		// init_vars runs first because it resets stage, jump height and position. The tutorial
		// values below must come after it or they would be overwritten.
		init_vars();
		global.stage_x=1;
		global.stage_y=25;
		global.jump_height=3.5;
		global.vars[18]=1;
		global.level=0;
		global.moad=false;

		instance_create(320,224,Obj_cha.class);
		// This keeps vars[6], vars[7], ax and ay equal to the 320,224 spawn point of the character
		// created above.
		global.vars[6]=320;
		global.vars[7]=224;
		global.ax=320;
		global.ay=224;

		instance_create(0,0,Obj_background.class);
		instance_create(0,0,Obj_foreground.class);
		instance_create(0,0,Obj_crazy.class);
		instance_create(0,0,Obj_show_where.class);
		instance_create(0,0,Obj_pants.class);
		instance_create(0,0,Obj_teleport.class);

		global.trackSet=-1;

		// The transition is set before room_goto so that it applies to this room change.
		Room.transition=TransitionKind.FADE_OUT_AND_IN;
		Room.transitionSteps=15;

		// The room change comes last so the new room starts from the state and instances set up
		// above.
		room_goto("rm_1_25");
	}

	public static int calc_percent() { //Compute game-completion percentage
		double maxt=83;
		// Each flag counts as one through digit(). vars[33] and vars[4] count as one whenever
		// above zero, while the other vars are added as they stand. The seven entries vars[85] to
		// vars[91] give a single point, and only when every one of them is above 1.
		double total=global.vars[51] + global.vars[48] + global.vars[36] + global.vars[43] +
		global.vars[44] + global.vars[38] + global.vars[39] + global.vars[40] + global.vars[41] +
		global.vars[42] + global.vars[37] + global.vars[34] + global.vars[35] +
		((global.vars[33] > 0) ? (1) : (0)) + global.vars[31] + global.vars[32] + global.vars[30] + global.vars[28] +
		global.vars[27] + global.vars[26] + global.vars[19] + global.vars[24] + global.vars[20] +
		global.vars[21] + global.vars[22] + global.vars[9] + global.vars[10] + global.vars[11] +
		global.vars[5] + global.vars[1] + global.vars[2] + ((global.vars[4] > 0) ? (1) : (0)) +
		global.vars[0] + digit(global.jump1) + digit(global.jump2)
		+ digit(global.jump3) + digit(global.jump4) + digit(global.jump5) + digit(global.run1) +
		digit(global.run2) + digit(global.run3) + digit(global.run4) + digit(global.run5) +
		digit(global.run6) + global.orb[0] + global.orb[1] + global.orb[2] + global.orb[3] +
		global.orb[4] + digit(global.boss_klyde)
		+ digit(global.boss_king) + digit(global.boss_hannah) +
		digit(global.boss_cheese) + digit(global.boss_whoa) + digit(global.get_choco) +
		digit(global.get_micro) + digit(global.get_cornea) + digit(global.z_press) +
		digit(global.z_press2) + digit(global.z_press3) + digit(global.z_press4) +
		digit(global.z_press5) + digit(global.life1) + digit(global.life2) + digit(global.life3) +
		((global.vars[85] > 1) && (global.vars[86] > 1) && (global.vars[87] > 1) &&
				(global.vars[88] > 1) && (global.vars[89] > 1) && (global.vars[90] > 1) &&
				(global.vars[91] > 1) ? (1) : (0));
		// Only a race_man value of exactly 4 adds the race item to the total.
		if(global.race_man==4) {
			total+=1;
		}
		// For example, 83 counted items give 83/83*100 = 100, while 82 give 98.79, which floors to
		// 98. Only a full count reaches 100.
		total/=maxt;
		total*=100;
		return (floor(total));


	}

	public static boolean check_final() { //Check whether everything needed for the ending is done
		boolean complete=false;
		// This needs an exact 100 from calc_percent, then vars[68] and vars[69] both at 3 and
		// vars[84] at 0. Any other value leaves complete false.
		if(calc_percent()==100) {
			if(global.vars[68]==3) {
				if(global.vars[69]==3) {
					if(global.vars[84]==0) {
						complete=true;
					}
				}
			}
		}
		return complete;
	}


}
