/*
 * Loads the game's resources a slice at a time on the render thread while drawing a splash image
 * and a progress bar. The constructor reads the optional images, gives each resource root a share
 * of the 0..1 progress range and pushes the roots onto fileStack. Each run call pops entries for
 * about 16 ms, turning directories into children with sub-ranges and loading plain files by the
 * kind of root they came from, then draws the current progress. Rooms are read on a separate
 * daemon thread, and endAction runs once the stack is empty and that thread has finished; start
 * must come before run so the textures exist.
 */
package owg.lgm.loader;

import com.jogamp.opengl.GL2ES1;

import java.io.IOException;
import java.util.Stack;

import owg.lgm.Activity;
import owg.lgm.Background;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.IImage;
import owg.lgm.ResourceException;
import owg.lgm.Sprite;
import owg.lgm.gl.BlendMode;
import owg.lgm.gl.Tex2D;
import owg.lgm.gl.TexSampler;
import owg.lgm.plaf.Engine;
import owg.lgm.plaf.PNGIO;
import owg.lgm.plaf.Sound;
import owg.lgm.room.ActivityChangeType;
import owg.lgm.room.RoomData;
import owg.lgm.util.FILE;
import owg.lgm.util.Letterbox;
import owg.util.math.Lerp;
import owg.util.observables.DisposableImpl;

public class LoadingScreen extends DisposableImpl implements Activity {
	IImage splashImg;
	IImage fillerImg;
	IImage progressImg;
	
	Tex2D splashTex;
	Tex2D fillerTex;
	Tex2D progressTex;
	
	/**
	 * One step of the depth-first walk: a file or directory plus the slice of overall progress it
	 * covers, with progress set to startProgress once the entry is handled.
	 */
	protected static class ProgFile {
		double startProgress;
		double endProgress;
		FILE file;
		
		public ProgFile(double startProgress, double endProgress, FILE file) {
			this.startProgress = startProgress;
			this.endProgress = endProgress;
			this.file = file;
		}
	}
	
	float[] viewport = new float[4];
	double progress = 0.0;
	
	final ProgFile sprites;
	final ProgFile backgrounds;
	final ProgFile sounds;
	final ProgFile fonts;
	final ProgFile rooms;
	final ProgFile[] roots;
	
	/**
	 * Popped last-in first-out, so all of a directory's children are handled before the next root
	 * is reached.
	 */
	final Stack<ProgFile> fileStack = new Stack<ProgFile>();
	
	/**
	 * Root whose subtree is being walked; it decides which loader a plain file is handed to.
	 */
	ProgFile currentRoot;
	Runnable endAction;
	Thread roomLoader;
	
	public LoadingScreen(Runnable endAction) throws IOException {
		if( Engine.EN.gameConfig.splashImage!=null )
			splashImg = PNGIO.load(GMLib.file("res/"+Engine.EN.gameConfig.splashImage, false));
		if( Engine.EN.gameConfig.fillerImage!=null )
			fillerImg = PNGIO.load(GMLib.file("res/"+Engine.EN.gameConfig.fillerImage, false));
		if( Engine.EN.gameConfig.progressImage!=null )
			progressImg = PNGIO.load(GMLib.file("res/"+Engine.EN.gameConfig.progressImage, false));
		double cursor=0.0;
		// Java evaluates arguments left to right, so each root starts where the previous one
		// ended: rooms 0-0.05, fonts 0.05-0.1, sounds 0.1-0.2, backgrounds 0.2-0.3, sprites
		// 0.3-1.0.
		rooms = new ProgFile(cursor, cursor=0.05, GMLib.file("res/Rooms", false));
		fonts = new ProgFile(cursor, cursor=0.1, GMLib.file("res/Fonts", false));
		sounds = new ProgFile(cursor, cursor=0.2, GMLib.file("res/Sounds", false));
		backgrounds = new ProgFile(cursor, cursor=0.3, GMLib.file("res/Backgrounds", false));
		sprites = new ProgFile(cursor, cursor=1.0, GMLib.file("res/Sprites", false));
		roots = new ProgFile[]{
				sprites,
				backgrounds,
				sounds,
				fonts,
				rooms,
		};
		// Pushed in reverse of their progress order, so rooms pops first and its thread starts
		// before anything else loads, followed by fonts, sounds, backgrounds and sprites.
		for( int i=0;i<roots.length;i++ ) fileStack.push(roots[i]);
		roomLoader = new Thread(()->{
			RoomData.readDir(rooms.file);
		});
		roomLoader.setDaemon(true);
		this.endAction = endAction;
	}
	
	/**
	 * Content size passed to Letterbox.getViewport: the splash image size, or 256 by 64 without a
	 * splash image.
	 */
	public int getWidth() {
		if( splashImg!=null )
			return splashImg.width;
		else
			return 256;
	}
	
	public int getHeight() {
		if( splashImg!=null )
			return splashImg.height;
		else
			return 64;
	}
	/**
	 * bindDisposal ties each texture to this object, so the dispose call in end releases them.
	 */
	@Override
	public void start(GL2ES1 gl, ActivityChangeType eventType) {
		if( splashImg!=null ) {
			splashTex = new Tex2D(gl, splashImg, false, TexSampler.NEAREST_REPEAT);
			bindDisposal(splashTex);
		}
		if( fillerImg!=null ) {
			fillerTex = new Tex2D(gl, fillerImg, false, TexSampler.NEAREST_REPEAT);
			bindDisposal(fillerTex);
		}
		if( progressImg!=null ) {
			progressTex = new Tex2D(gl, progressImg, false, TexSampler.NEAREST_REPEAT);
			bindDisposal(progressTex);
		}
	}
	@Override
	public void run(GL2ES1 gl) {
		long t0 = System.currentTimeMillis();
		// Works for roughly one 16 ms frame; the time is checked before each pop, so one entry may
		// run past the limit.
		while( System.currentTimeMillis()<t0+16 && !fileStack.isEmpty() ) {
			ProgFile current = fileStack.pop();
			try {
				if( current!=rooms ) {
					// Only a root entry changes currentRoot; children keep the root they were
					// found under.
					for( int i=0;i<roots.length;i++ ) {
						if( current==roots[i] )
							currentRoot = current;
					}
					try {
						FILE[] fs = current.file.listFiles();
						// Child i gets part n-1-i of n equal parts of the parent range, so the
						// last child, popped first, gets the lowest part; e.g. backgrounds 0.2-0.3
						// with 4 children gives fs[3] 0.2-0.225 and fs[0] 0.275-0.3, and progress
						// climbs as they pop.
						for( int i=0;i<fs.length;i++ )
							fileStack.push(new ProgFile(
									Lerp.lerp(current.startProgress, current.endProgress, (double)(fs.length-1-i)/(double)fs.length),
									Lerp.lerp(current.startProgress, current.endProgress, (double)(fs.length-i)/(double)fs.length),
									fs[i]
								));
					} catch( IOException err ) {
						// Not a directory: load it as a resource of the current root's kind
						if( currentRoot==sprites )
							Sprite.load(Engine.EN.gl, current.file);
						else if( currentRoot==backgrounds )
							Background.load(gl, current.file);
						else if( currentRoot==fonts )
							Fonts.load(gl, current.file);
						else if( currentRoot==sounds )
							Sound.load(current.file, Engine.EN.gameConfig.polyphony);
					}
				} else {
					// The rooms directory is not walked here; it is read whole on the daemon
					// thread while the other resources keep loading.
					roomLoader.start();
				}
				progress=current.startProgress;
			} catch( IOException e ) {
				// A loader failure stops the loading screen and reports the path that failed.
				throw new ResourceException("Failure at "+current.file+":", e);
			}
		}
		Engine.EN.clear();
		int w = Engine.EN.getSurfaceWidth();
		int h = Engine.EN.getSurfaceHeight();
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL2ES1.GL_PROJECTION);
		gl.glLoadIdentity();
		// Pixel projection with the origin at the top left and y pointing down.
		gl.glOrthof(0f, (float)w, (float)h, 0f, -1f, 1f);
		gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glEnable(GL2ES1.GL_BLEND);
		BlendMode.NORMAL.set();
		gl.glColor4f(1f, 1f, 1f, 1f);
		// Fills viewport with the x, y, width and height of the area that holds the content size
		// within the surface; the filler and the bar are placed as fractions of that area.
		Letterbox.getViewport(
				viewport,
				0,
				Engine.EN.getSurfaceWidth(),
				Engine.EN.getSurfaceHeight(),
				getWidth(),
				getHeight()
		);
		if( splashTex!=null ) {
			splashTex.begin();
			float iw = viewport[2];
			float ih = viewport[3];
			float x0 = viewport[0];
			float y0 = viewport[1];
			gl.glPushMatrix();
			gl.glTranslatef(x0, y0, 0f);
			gl.glScalef(iw, ih, 1f);
			gl.glMatrixMode(GL2ES1.GL_TEXTURE);
			gl.glScalef(splashTex.mx, splashTex.my, 1f);
			Engine.EN.nwRect.render(gl);
			// Resets the texture matrix before going back to modelview so its scale does not carry
			// over to later draws.
			gl.glLoadIdentity();
			gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glPopMatrix();
			splashTex.end();
		}
		if( fillerTex!=null ) {
			fillerTex.begin();
			// progressX, progressY, progressW and progressH are fractions of the letterboxed area;
			// e.g. progressX 0.1 on a 500-wide area puts the bar 50 pixels right of its left edge.
			float iw = (float)(viewport[2]*Engine.EN.gameConfig.progressW);
			float ih = (float)(viewport[3]*Engine.EN.gameConfig.progressH);
			float x0 = (float)(viewport[0] + viewport[2]*Engine.EN.gameConfig.progressX);
			float y0 = (float)(viewport[1] + viewport[3]*Engine.EN.gameConfig.progressY);
			gl.glPushMatrix();
			gl.glTranslatef(x0, y0, 0f);
			gl.glScalef(iw, ih, 1f);
			gl.glMatrixMode(GL2ES1.GL_TEXTURE);
			gl.glScalef(fillerTex.mx, fillerTex.my, 1f);
			Engine.EN.nwRect.render(gl);
			gl.glLoadIdentity();
			gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glPopMatrix();
			fillerTex.end();
		}
		if( progressTex!=null ) {
			progressTex.begin();
			// Bar width grows with progress; at 0.5 it covers half the filler width.
			float iw = (float)(progress * viewport[2] * Engine.EN.gameConfig.progressW);
			float ih = (float)(viewport[3] * Engine.EN.gameConfig.progressH);
			float x0 = (float)(viewport[0] + viewport[2]*Engine.EN.gameConfig.progressX);
			float y0 = (float)(viewport[1] + viewport[3]*Engine.EN.gameConfig.progressY);
			gl.glPushMatrix();
			gl.glTranslatef(x0, y0, 0f);
			gl.glScalef(iw, ih, 1f);
			gl.glMatrixMode(GL2ES1.GL_TEXTURE);
			// With scaleProgressBar the whole texture is squeezed into the bar; otherwise the
			// texture coordinates shrink with progress, so the bar shows a growing share of the
			// texture without stretching it.
			if( Engine.EN.gameConfig.scaleProgressBar )
				gl.glScalef(progressTex.mx, progressTex.my, 1f);
			else
				gl.glScalef((float)(progressTex.mx * progress), progressTex.my, 1f);
			Engine.EN.nwRect.render(gl);
			gl.glLoadIdentity();
			gl.glMatrixMode(GL2ES1.GL_MODELVIEW);
			gl.glPopMatrix();
			progressTex.end();
		}
		// Ends only after both the walk and the room thread are done; an empty stack means rooms
		// was popped, so the thread has already been started.
		if( fileStack.isEmpty() )
			if( !roomLoader.isAlive() )
				endAction.run();
	}
	@Override
	public void end(GL2ES1 gl, ActivityChangeType eventType) {
		dispose();
	}
	
}
