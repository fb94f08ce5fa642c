package com.ralmero.maker.ice.cake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: starts the launcher activity, runs the main looper's clock, taps the game's
 * surface, presses Back and follows the activity stack as Android would. Shared by the tests and
 * the start command (Play).
 */
public class GameDriver {
	/** The engine stand-in's frame time. */
	private static final long FRAME_MILLIS = 16;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** Intents the game started that no activity of its own answers (store page, chooser, ...). */
	public final List<Intent> outside = new ArrayList<>();

	public GameDriver() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The phone decodes any media file it is given: each plays for a short while (eat.ogg: 0.2 s).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/** Starts the launcher activity named in the manifest and lets its first frames run. */
	public GameDriver launch() {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		start(main);
		return this;
	}

	public Activity activity() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Advances the clock, running frames and timers, and follows started and finished activities. */
	public GameDriver waitSeconds(double seconds) {
		long left = Math.round(seconds * 1000);
		while (left > 0) {
			long step = Math.min(left, 50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			left -= step;
			settle();
		}
		return this;
	}

	/**
	 * A finger down and up at a point of the window, as a phone's touch: a view lying over the game's
	 * surface takes it first, the rest reaches the surface. The game's camera is the screen, so points
	 * need no scaling.
	 */
	public GameDriver tap(float x, float y) {
		View view = activity().getWindow().getDecorView();
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.05);
		touch(view, MotionEvent.ACTION_UP, x, y);
		return waitSeconds(0.05);
	}

	/** Taps the middle of an entity, as the player sees it on the scene. */
	public GameDriver tap(IEntity entity) {
		float[] c = centre(entity);
		return tap(c[0], c[1]);
	}

	/** Holds a finger on an entity for the given time, moving it a little every frame. */
	public GameDriver hold(IEntity entity, double seconds) {
		float[] c = centre(entity);
		return hold(c[0], c[1], seconds);
	}

	/** Holds a finger at a point of the window for the given time, moving it a little every frame. */
	public GameDriver hold(float x, float y, double seconds) {
		View view = activity().getWindow().getDecorView();
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i * 0.05 < seconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			touch(view, MotionEvent.ACTION_MOVE, x + (i % 2), y);
		}
		touch(view, MotionEvent.ACTION_UP, x, y);
		return waitSeconds(0.05);
	}

	/** A finger put down at a point of the window, moved in even steps, one a frame, to another and lifted there. */
	public GameDriver drag(float x1, float y1, float x2, float y2, double seconds) {
		View view = activity().getWindow().getDecorView();
		int steps = Math.max(1, (int) Math.round(seconds * 1000 / FRAME_MILLIS));
		touch(view, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= steps; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			touch(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(view, MotionEvent.ACTION_UP, x2, y2);
		return waitSeconds(0.05);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Presses and releases Back on the activity on screen. */
	public GameDriver back() {
		Activity a = activity();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return waitSeconds(0.05);
	}

	private void start(Intent intent) {
		ActivityController<? extends Activity> c;
		try {
			c = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		stack.push(c);
		c.setup();
	}

	/** Applies what the activities asked for: finishing, and starting other activities. */
	private void settle() {
		boolean changed = true;
		while (changed && !stack.isEmpty()) {
			changed = false;
			ActivityController<? extends Activity> top = stack.peek();
			Intent next = shadowOf(top.get()).getNextStartedActivity();
			while (next != null && next.getComponent() == null) {
				outside.add(next);
				next = shadowOf(top.get()).getNextStartedActivity();
			}
			if (top.get().isFinishing()) {
				stack.pop();
				top.pause().stop().destroy();
				changed = true;
				if (next == null && !stack.isEmpty())
					stack.peek().restart().resume();
			} else if (next != null) {
				top.pause().stop();
			}
			if (next != null) {
				start(next);
				changed = true;
			}
		}
	}

	/** The scene on screen: the child scene (a dialog) when one shows, else the engine's scene. */
	public Scene scene() {
		Scene s = ((BaseGameActivity) activity()).getEngine().getScene();
		while (s != null && s.getChildScene() != null)
			s = s.getChildScene();
		return s;
	}

	/** Every visible sprite drawn from the given asset, on the scene and its dialogs. */
	public List<Sprite> sprites(String asset) {
		List<Sprite> found = new ArrayList<>();
		for (Scene s = ((BaseGameActivity) activity()).getEngine().getScene(); s != null; s = s.getChildScene())
			collect(s, asset, found);
		return found;
	}

	/** The one visible sprite of that asset; fails when there is none. */
	public Sprite sprite(String asset) {
		List<Sprite> found = sprites(asset);
		if (found.isEmpty())
			throw new AssertionError("no visible sprite of " + asset + " on\n" + screen());
		return found.get(found.size() - 1);
	}

	private static void collect(IEntity e, String asset, List<Sprite> found) {
		if (!e.isVisible())
			return;
		if (e instanceof Sprite && ((Sprite) e).getTextureRegion().getAssetPath().endsWith(asset))
			found.add((Sprite) e);
		for (int i = 0; i < e.getChildCount(); i++)
			collect(e.getChildByIndex(i), asset, found);
	}

	/** Whether the scene on screen would hand a touch to this entity. */
	public boolean touchable(IEntity e) {
		for (Scene s = ((BaseGameActivity) activity()).getEngine().getScene(); s != null; s = s.getChildScene())
			if (s.getTouchAreas().contains(e))
				return true;
		return false;
	}

	public static float[] centre(IEntity e) {
		RectangularShape r = (RectangularShape) e;
		return e.convertLocalToSceneCoordinates(r.getWidth() / 2, r.getHeight() / 2);
	}

	/** What the player sees: the activity, and its sprites and texts and the views over them, or its views. */
	public String screen() {
		StringBuilder b = new StringBuilder(activity().getClass().getSimpleName()).append('\n');
		View surface = activity().findViewById(R.id.xmllayoutRenderSurfaceView);
		if (surface != null) {
			for (Scene s = ((BaseGameActivity) activity()).getEngine().getScene(); s != null; s = s.getChildScene())
				print(s, b);
			ViewGroup parent = (ViewGroup) surface.getParent();
			for (int i = parent.indexOfChild(surface) + 1; i < parent.getChildCount(); i++)
				print(parent.getChildAt(i), b);
		} else {
			print(activity().getWindow().getDecorView(), b);
		}
		return b.toString();
	}

	/** Puts text into the screen's text field: the focused one, or its only one. */
	public GameDriver type(String text) {
		View focus = activity().getCurrentFocus();
		List<EditText> fields = new ArrayList<>();
		fields(activity().getWindow().getDecorView(), fields);
		EditText field = focus instanceof EditText ? (EditText) focus : fields.size() == 1 ? fields.get(0) : null;
		if (field == null)
			throw new IllegalStateException(fields.size() + " text fields and none focused");
		field.append(text);
		return waitSeconds(0.05);
	}

	private static void fields(View v, List<EditText> found) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof EditText)
			found.add((EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				fields(((ViewGroup) v).getChildAt(i), found);
	}

	private void print(IEntity e, StringBuilder b) {
		if (!e.isVisible())
			return;
		String name = e instanceof Sprite ? ((Sprite) e).getTextureRegion().getAssetPath()
				: e instanceof Text ? "text \"" + ((Text) e).getText() + "\"" : null;
		if (name != null) {
			RectangularShape r = (RectangularShape) e;
			float[] p = e.convertLocalToSceneCoordinates(0, 0);
			b.append(String.format("  %-50s at %4.0f,%4.0f size %4.0fx%-4.0f%s%n", name, p[0], p[1],
					r.getWidthScaled(), r.getHeightScaled(), touchable(e) ? " touch" : ""));
		}
		for (int i = 0; i < e.getChildCount(); i++)
			print(e.getChildByIndex(i), b);
	}

	/** Each visible view that is not only a container of others, with its place and size in screen pixels. */
	private static void print(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0) {
			String name = v.getClass().getSimpleName()
					+ (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
					+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
			int[] p = new int[2];
			v.getLocationOnScreen(p);
			b.append(String.format("  %-50s at %4d,%4d size %4dx%-4d%n", name, p[0], p[1], v.getWidth(), v.getHeight()));
		}
		if (v instanceof Panel) {
			// One frame drawn as the Panel's drawing thread draws it; Robolectric's canvas lists what it got.
			Canvas frame = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
			((Panel) v).doDraw(frame);
			b.append("  ").append(shadowOf(frame).getDescription().replace("\n", "\n  ")).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), b);
	}
}
