package com.dalretec.gbd.application;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalretec.gbd.CCApplication;
import com.dalretec.gbd.CCGraphics;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.audio.CCAndroidAudio;
import com.dalretec.gbd.files.CCFiles;
import com.dalretec.gbd.graphics.font.CCBitmapFontCache;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.texture.CCTextureCache;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCTimer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that runs a game: it sets up Gbd, shows the surface view in its layout, drives
 * the user renderer one frame at a time (drawFrame) and passes the activity's lifecycle on.
 */
public class CCAndroidApplication extends Activity implements CCApplication {
	private CCUserRenderer userRenderer;
	private RelativeLayout layout;
	private GLSurfaceView view;
	/**
	 * Stays false until the first drawFrame; it also tells onSurfaceCreated whether textures need
	 * reloading.
	 */
	private boolean created;
	private boolean pacChkSwitch;
	private byte[] spriteDataBuff;
	private int spriteDataPos;

	/**
	 * Sets up Gbd for an app of appWidth x appHeight with the given number of canvas layers and
	 * sprites, and shows the surface view, whose renderer calls drawFrame.
	 */
	public void initialize(Activity activity, CCUserRenderer renderer, int appWidth, int appHeight, int canvasLayers, int spriteTotal) {
		userRenderer = renderer;
		Gbd.app = this;
		Gbd.files = new CCFiles(activity.getAssets());
		Gbd.textureCache = new CCTextureCache();
		Gbd.fontCache = new CCBitmapFontCache();
		Gbd.audio = new CCAndroidAudio(activity);
		Gbd.canvas = new CCCanvas(canvasLayers, spriteTotal);

		layout = new RelativeLayout(activity);
		view = new GLSurfaceView(activity);
		view.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				// A new GL context after the first one has lost the textures.
				if (created) {
					Gbd.textureCache.invalidate();
					Gbd.textureCache.reloadAllTextures();
				}
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				userRenderer.onSurfaceChanged(gl, width, height);
			}

			public void onDrawFrame(GL10 gl) {
				drawFrame();
			}
		});
		layout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.setContentView(layout);
		// Touches are mapped through the layout's size, not the GL view's; the view is added to
		// fill the layout.
		Gbd.graphics = new CCGraphics(layout, appWidth, appHeight);
	}

	/**
	 * One frame: the user renderer's onCreate before the first, then the timer, the canvas's
	 * begin with the real frame time, the user renderer's frame and the canvas's draw.
	 */
	public void drawFrame() {
		// The user renderer's onCreate runs on the first frame, not in initialize, after the view
		// exists.
		if (!created) {
			created = true;
			userRenderer.onCreate();
		}
		// The timer is updated before begin, so the delta handed to the canvas covers the time
		// since the last frame.
		CCTimer.update();
		Gbd.canvas.begin(CCTimer.getDeltaTime());
		userRenderer.onDrawFrame();
		Gbd.canvas.draw();
	}

	/** The layout that holds the surface view. */
	public RelativeLayout getLayout() {
		return layout;
	}

	public void setPacChkSwitch(boolean on) {
		pacChkSwitch = on;
	}

	public void setSpriteDataBuff(byte[] buff, int pos) {
		spriteDataBuff = buff;
		spriteDataPos = pos;
	}

	@Override
	public void onExit() {
		// finish is posted to the UI thread because onExit can be called from a frame on the GL
		// thread.
		runOnUiThread(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
		userRenderer.onPause();
		Gbd.audio.pauseAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		userRenderer.onResume();
		Gbd.audio.resumeAll();
	}

	@Override
	protected void onDestroy() {
		// The game is torn down before the engine services it may still use, and before
		// super.onDestroy.
		userRenderer.onDestory();
		Gbd.audio.dispose();
		Gbd.fontCache.dispose();
		Gbd.textureCache.dispose();
		super.onDestroy();
	}
}
