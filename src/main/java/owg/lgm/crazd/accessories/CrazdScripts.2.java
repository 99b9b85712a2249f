package owg.lgm.crazd.accessories;

import static owg.lgm.GMLib.*;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_tele_common;

public class CrazdScripts {

	public static void dr_discoveries(Obj_pants self) {
		draw_set_alpha(self.a3);
		// txy is round(176*1.333) = round(234.6) = 235, the row where the selected entry is drawn.
		int txx=176, txy=round(txx*1.333);
		draw_set_font(Fonts.get("fnt_old"));
		// Five rows, two above and two below the current entry dp. Rows whose index falls outside
		// 0..maa-1 are skipped, so nothing wraps here.
		for(int rpt=-2; rpt<3;rpt++){
			if(rpt+self.dp<=self.maa-1 && rpt+self.dp>=0){
				int r=rpt+self.dp;
				if(self.a_v[r].get()){
					draw_sprite_ext(self.s_d, self.a_i[r], calc_discovery_spr(self, r, true), rpt*32+txy,1,1,0,-1,self.a3);
					draw_set_halign(1);
					draw_set_valign(1);
					// Black text drawn at four one-pixel offsets, then the coloured text on top,
					// gives an outline. The outline must come first.
					draw_set_color(0xff000000);
					draw_text(640/2,241+rpt*34,self.a_n[r]);
					draw_text(640/2,239+rpt*34,self.a_n[r]);
					draw_text(640/2+1,240+rpt*34,self.a_n[r]);
					draw_text(640/2-1,240+rpt*34,self.a_n[r]);
					// Setting the high bit of every byte keeps each channel at 0x80 or more, so
					// even dark entry colours stay readable.
					draw_set_color((self.a_c[r] | 0x80808080));
					draw_text(640/2,240+rpt*34,self.a_n[r]);
					if(rpt==0){
						draw_set_halign(1);
						draw_set_color(0xff000000);
						draw_set_valign(0);
						draw_text(640/2,331,self.a_h[r]);
						draw_text(640/2,333,self.a_h[r]);
						draw_text(640/2+1,332,self.a_h[r]);
						draw_text(640/2-1,332,self.a_h[r]);
						draw_set_color((self.a_c[r] | 0x80808080));
						draw_text(640/2,332,self.a_h[r]);
					}
				}else{
					// Undiscovered entries show the icon at a quarter of the menu alpha and hide
					// the name and hint.
					draw_sprite_ext(self.s_d, self.a_i[r], calc_discovery_spr(self, r, false), rpt*32+txy,1,1,0,-1,0.25*self.a3);
					draw_set_halign(1);
					draw_set_valign(1);
					draw_set_color(0xff000000);
					draw_text(640/2,241+rpt*34,"???");
					draw_text(640/2,239+rpt*34,"???");
					draw_text(640/2+1,240+rpt*34,"???");
					draw_text(640/2-1,240+rpt*34,"???");
					draw_set_color(0xffc0c0c0);
					draw_text(640/2,240+rpt*34,"???");
					if(rpt==0){
					
						draw_set_halign(1);
						draw_set_valign(0);
						draw_set_color(0xff000000);
						draw_text(640/2,331,"??????");
						draw_text(640/2,333,"??????");
						draw_text(640/2+1,332,"??????");
						draw_text(640/2-1,332,"??????");
						draw_set_color(0xffc0c0c0);
						draw_text(640/2,332,"??????");
					}
				}
			}
		}
	
		if(self.dp<=self.maa-1 && self.dp>=0){
			double axx;
			if(self.a_v[self.dp].get()){
				axx=string_width(self.a_n[self.dp]);
				axx+=38;
			}else{
			axx=string_width("???");
			}
			// Box scale comes from the label width. For example, width 200 gives 200/320+0.15 =
			// 0.775, then /3 = 0.258, so scale 1.258. The cap at 1 limits the scale to at most
			// 1.333.
			double xxx=axx/320+0.15;
			if(xxx>1){ xxx=1; }
			xxx/=3;
			draw_sprite_ext(Sprite.get("spr_select_box"), 0, 640/2, txy+5, (1+xxx), 1, 0, self.a_c[self.dp], self.a3);
			draw_set_color(self.a_c[self.dp]);
			// Starts at the box's left edge, taking the half width as 162 px times the same scale.
			draw_line(640/2-(1+xxx)*(640/4+2),txy+5,16,txy+5);
			draw_line(16,txy+5,16,340);
			double tw;
			if(self.a_v[self.dp].get()){
				tw=string_width(self.a_h[self.dp]);
			}else{
				tw=string_width("??????");
			}
			// Stops 8 px short of the centred hint text at y=340.
			draw_line(16,340,640/2-tw/2-8,340);
		}
		// The neighbour index wraps: at dp=0 the previous entry is maa-1. At the last entry, the
		// next one is 0.
		if(self.a_v[(self.dp>0?self.dp-1:self.maa-1)].get()){
			if(self.dp>0){
				// Eases dc1 10% per frame toward the previous entry's colour, only while that
				// entry is discovered. Otherwise it keeps its last colour.
				self.dc1=merge_color(self.dc1, self.a_c[self.dp-1], 0.1);
			}else{
				self.dc1=merge_color(self.dc1, self.a_c[self.maa-1], 0.1);
			}
		}
		// -1 has all bits set, i.e. opaque white, so the arrow tint is lightened by 20%.
		int du = merge_color(self.dc1, -1, 0.2);
		draw_sprite_ext(Sprite.get("spr_hud_arrows"), 0, 640/2+272, txx+self.dy, 2+self.cux, 2+self.cux, 0, du, self.a3);
		if(self.a_v[(self.dp<self.maa-1?self.dp+1:0)].get()){
			if(self.dp<self.maa-1){
				self.dc2=merge_color(self.dc2, self.a_c[self.dp+1], 0.1);
			}else{
				self.dc2=merge_color(self.dc2, self.a_c[0], 0.1);
			}
		}
		du=merge_color(self.dc2, -1, 0.2);
		// The down arrow moves by -dy, mirroring the up arrow.
		draw_sprite_ext(Sprite.get("spr_hud_arrows"), 1, 640/2+272, txx+128-self.dy, 2+self.cdx, 2+self.cdx, 0, du,self.a3);
	}

	public static void dr_options(Obj_pants self){
			int x=640/2, y=136;
			int oset=40;
			draw_set_font(Fonts.get("fnt_secondary"));
			draw_set_halign(1);
			draw_set_valign(0);
			draw_set_alpha(self.a4);
			String musicText = "MUSIC: ";
			if(CrazdGlobals.global.vars[13]==1){musicText+="ON";}else{musicText+="OFF";}
			String effectsText = "EXTRA EFFECTS: ";
			// Unlike the other flags, 0 means ON here.
			if(CrazdGlobals.global.vars[29]==0){effectsText+="ON";}else{effectsText+="OFF";}
			String soundText = "SOUNDS: ";
			if(CrazdGlobals.global.vars[14]==1){soundText+="ON";}else{soundText+="OFF";}
			String hudText = "HUD HIDING: ";
			// A value other than 0, 1 or 2 leaves the label without a setting.
			if(CrazdGlobals.global.vars[15]==1){hudText+="AUTO-SHOW";}
			if(CrazdGlobals.global.vars[15]==2){hudText+="ALWAYS SHOW";}
			if(CrazdGlobals.global.vars[15]==0){hudText+="ALWAYS HIDE";}
			String screenText = "SCREEN: ";
			if(CrazdGlobals.global.vars[17]==1){screenText+="FULLSCREEN";}else{screenText+="WINDOW";}
			draw_set_color(0xff000000);
			draw_text(x+1,y,musicText);
			draw_text(x-1,y,musicText);
			draw_text(x,y-1,musicText);
			draw_text(x,y+1,musicText);
			// The outline above was drawn before the dashes are added, so the dashes have no
			// outline.
			if(self.op==0){
				draw_set_color(merge_color(self.m_c[5], self.m_c[7], 0.75));
				musicText="- "+musicText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,musicText);
			y+=oset;	
			draw_set_color(0xff000000);
			draw_text(x+1,y,effectsText);
			draw_text(x-1,y,effectsText);
			draw_text(x,y-1,effectsText);
			draw_text(x,y+1,effectsText);
			if(self.op==1){
				draw_set_color(merge_color(self.m_c[4], self.m_c[2], 0.75));
				effectsText="- "+effectsText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,effectsText);
			y+=oset;	
			draw_set_color(0xff000000);
			draw_text(x+1,y,soundText);
			draw_text(x-1,y,soundText);
			draw_text(x,y-1,soundText);
			draw_text(x,y+1,soundText);
			if(self.op==2){
				draw_set_color(merge_color(self.m_c[1], self.m_c[6], 0.5));
				soundText="- "+soundText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,soundText);
			y+=oset;
			draw_set_color(0xff000000);
			draw_text(x+1,y,hudText);
			draw_text(x-1,y,hudText);
			draw_text(x,y-1,hudText);
			draw_text(x,y+1,hudText);
			if(self.op==3){
				draw_set_color(merge_color(self.m_c[0], self.m_c[3], 0.25));
				hudText="- "+hudText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,hudText);
			y+=oset;
			draw_set_color(0xff000000);
			draw_text(x+1,y,screenText);
			draw_text(x-1,y,screenText);
			draw_text(x,y-1,screenText);
			draw_text(x,y+1,screenText);
			if(self.op==4){
				draw_set_color(merge_color(self.m_c[1], self.m_c[2], 0.125));
				screenText="- "+screenText+" -";
			}else{
				draw_set_color(0xff808080);
			}
			draw_text(x,y,screenText);
			y+=oset;
	}

	public static void dr_quit(Obj_pants self){
			double x,y,oset;
			x=640/2;
			y=136;
			oset=52;
			String qg = "QUIT GAME";
			draw_set_font(Fonts.get("fnt_secondary"));
			draw_set_halign(1);
			draw_set_valign(0);
			draw_set_alpha(self.a5);
			draw_set_color(0xff000000);
			draw_text(x+1,y,qg);
			draw_text(x-1,y,qg);
			draw_text(x,y-1,qg);
			draw_text(x,y+1,qg);
			if(self.qp==0){
				draw_set_color(merge_color(self.m_c[3], self.m_c[7], 0.5));
				draw_text(x,y,"- QUIT GAME -");
			}else{
				draw_set_color(0xff808080);
				draw_text(x,y,qg);
			}
			y+=oset;
			String qm = "QUIT TO MENU";
			draw_set_color(0xff000000);
			draw_text(x+1,y,qm);
			draw_text(x-1,y,qm);
			draw_text(x,y-1,qm);
			draw_text(x,y+1,qm);
			if(self.qp==1){
				draw_set_color(merge_color(self.m_c[0], self.m_c[5], 0.25));
				draw_text(x,y,"- QUIT TO MENU -");
			}else{
				draw_set_color(0xff808080);
				draw_text(x,y,qm);
			}
			// y advances even when the restart line is not drawn. The warning below is placed at a
			// fixed y either way.
			y+=oset;
			if(CrazdGlobals.global.vars[18]==0){
				String rs = "RESTART FROM LAST SAVE";
				draw_set_color(0xff000000);
				draw_text(x+1,y,rs);
				draw_text(x-1,y,rs);
				draw_text(x,y-1,rs);
				draw_text(x,y+1,rs);
				if(self.qp==2){
					draw_set_color(merge_color(self.m_c[2], self.m_c[6], 0.5));
					draw_text(x,y,"- RESTART FROM LAST SAVE -");
				}else{
					draw_set_color(0xff808080);
					draw_text(x,y,rs);
				}
			}
			y=288;
			String wstr = "WARNING:\nAll progress up to the last save will be lost!";
			draw_set_color(0xff000000);
			draw_text(x+1,y,wstr);
			draw_text(x-1,y,wstr);
			draw_text(x,y-1,wstr);
			draw_text(x,y+1,wstr);
			draw_set_color(merge_color(self.m_c[1], self.m_c[4], 0.125));
			draw_text(x,y,wstr);
	}

	public static void dr_tut_map(Obj_tele_common self){
		draw_set_alpha(self.al);
		int xx=640/4,yy=16;
		// Row and column 0 are never drawn. Cells are 13x11 px from (161,17), so gx=1 starts at
		// x=174.
		for(int gx=1; gx<40; gx++){
			for(int gy=1; gy<27; gy++){
				int col=CrazdGlobals.global.map_c.getInt(gx,gy);
				// Opaque black marks an empty cell. Its exits and icons are skipped too.
				if(col!=0xff000000){
					int xxx=1+xx+13*gx,
						yyy=1+yy+11*gy;
					draw_set_color(col);
					draw_roundrect(xxx, yyy, xxx+13, yyy+11, false);
					if(CrazdGlobals.global.map_er.getInt(gx,gy)!=0){
						// These stubs reach past the cell edge to join it to the neighbour on the
						// right, or below at line 278.
						draw_rectangle(xxx+13, yyy+4, xxx+15, yyy+7, false);
					}
					if(CrazdGlobals.global.map_ed.getInt(gx,gy)!=0){
						draw_rectangle(xxx+5, yyy+11, xxx+8, yyy+13, false);
					}
					int 	aux=xxx+6,
							auy=yyy+6;
					if(self.grid_e.getInt(gx, gy)!=0){
						draw_sprite_ext(Sprite.get("spr_tele_map"), 0, aux, auy, 1, 1, 0, -1, self.al);
					}
					if(CrazdGlobals.global.warpszz.getInt(gx, gy)!=0){
						draw_sprite_ext(Sprite.get("spr_map_symbols"), 6, aux, auy, 1, 1, 0, -1, self.al);
					}
				}
			}
		}
		// The player marker uses the same cell formula, one pixel lower than the other icons.
		int xxx=1+xx+13*CrazdGlobals.global.stage_x,
			yyy=1+yy+11*CrazdGlobals.global.stage_y,
			aux=xxx+6,
			auy=yyy+7;
		draw_sprite_ext(Sprite.get("spr_loon_small"), 0, aux, auy, 1, 1, 0, -1, self.al);
		Obj_show_where obj_show_where=GMLib.instance(Obj_show_where.class);
		draw_sprite_ext(Sprite.get("spr_show_where"), 0, aux, auy, obj_show_where.imgx, obj_show_where.imgy, 0, -1, obj_show_where.alph*self.al);
	}

}
