/*
 * Tests the Eating screen with a shadowed SurfaceView whose holder hands Panel's drawing thread
 * bitmap-backed canvases that the test can read. open launches the game, saves two blank pictures
 * under the names in Settings.EatingBg and MainBg, starts Eating and takes its Panel from the
 * content view. The tests then fire the surface callbacks by hand, tap by screen coordinates and
 * check the recorded drawing, the eat sound's state, intents that leave the app and which activity
 * is shown.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The Eating screen, opened as DecorationActivity3's Eat button leaves things: two saved pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EatingTest.Screen.class)
public class EatingTest {
	/** The phone's surface: the drawing thread locks a new canvas for each frame. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		/**
		 * Volatile because the drawing thread writes it and the test thread reads it; it holds the
		 * canvas locked last.
		 */
		volatile Canvas frame;
		/**
		 * Released once per posted frame, so the test can wait for a number of whole frames.
		 */
		final Semaphore posted = new Semaphore(0);
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// A fresh 320 by 470 bitmap for each frame, which is why the expected drawing
				// begins with a 320 x 470 bitmap.
				return frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				posted.release();
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	private GameDriver game;
	private Panel panel;

	/**
	 * From the menu: the two pictures the Eat button saves (its folder, which DecorationActivity3
	 * creates; numbers clear of those its own captures take), then Eating as the Eat button starts
	 * it.
	 */
	private Activity open() throws IOException {
		game = new GameDriver().launch().waitSeconds(1.5);
		new File("/mnt/sdcard/TempIceCakes/").mkdirs();
		Settings.EatingBg = "90.png";
		Settings.MainBg = "91.png";
		Bitmap picture = Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight, Bitmap.Config.ARGB_8888);
		save(picture, Settings.EatingBg);
		save(picture, Settings.MainBg);
		game.activity().startActivity(new Intent(game.activity(), Eating.class));
		game.waitSeconds(0.5);
		// The Panel is the first child of the content frame.
		panel = (Panel) ((ViewGroup) game.activity().findViewById(android.R.id.content)).getChildAt(0);
		return game.activity();
	}

	private static void save(Bitmap b, String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream("/mnt/sdcard/TempIceCakes/icecake" + name)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void opensWithBothPicturesAndTheButtonsDrawnWhileTheSurfaceLives() throws Exception {
		open();
		assertEquals("Tap to Eat...", ShadowToast.getTextOfLatestToast());
		Screen screen = Shadow.extract(panel);
		for (SurfaceHolder.Callback c : screen.holder.getCallbacks())
			c.surfaceCreated(screen.holder);
		// Waits up to 20 s for two posted frames, so drawing has run through at least one whole
		// frame.
		assertTrue(screen.posted.tryAcquire(2, 20, TimeUnit.SECONDS));
		Thread drawing = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof ViewThread).findFirst().get();
		// Destroying the surface has to end the drawing loop; join waits up to 20 s for that.
		for (SurfaceHolder.Callback c : screen.holder.getCallbacks())
			c.surfaceDestroyed(screen.holder);
		drawing.join(20000);
		// The thread has ended before frame is read, so its last canvas was drawn and posted in
		// full.
		assertFalse(drawing.isAlive());

		// Robolectric's canvas records what is drawn: the background, the cake over it, then the buttons.
		assertEquals(String.join("\n", "Bitmap (320 x 470)",
				"Bitmap for file:/mnt/sdcard/TempIceCakes/icecake91.png scaled to 320 x 470 with filter true",
				"Bitmap (320 x 470)", "Bitmap for file:/mnt/sdcard/TempIceCakes/icecake90.png",
				button("rate", panel.Rateus, panel.getX(30)), button("menu", panel.Menu, panel.getX(400))),
				shadowOf(screen.frame).getDescription());
	}

	/**
	 * Expected line for one button: its bitmap scaled to its own size at (left, getY(70)); Rate
	 * sits at getX(30) and Menu at getX(400).
	 */
	private String button(String name, Bitmap b, int left) {
		return "Bitmap for resource:com.ralmero.maker.ice.cake:drawable/" + name + " scaled to " + b.getWidth()
				+ " x " + b.getHeight() + " with filter true at (" + left + "," + panel.getY(70) + ")";
	}

	@Test
	public void aTapAwayFromTheButtonsBitesTheCakeAndPlaysTheEatSoundWhenSoundsAreOn() throws Exception {
		Activity eating = open();
		ShadowMediaPlayer sound = shadowOf(panel.EatSound);
		// With sounds off, a tap still draws the bite into panel.result but leaves the player
		// PREPARED; with sounds on, the next bite is appended and the player is STARTED.
		Settings.SoundsEnable = false;
		game.tap(100, 200);
		assertTrue(shadowOf(panel.result).getDescription().endsWith(bite(100, 200)));
		assertEquals(ShadowMediaPlayer.State.PREPARED, sound.getState());

		Settings.SoundsEnable = true;
		game.tap(160, 300);
		assertTrue(shadowOf(panel.result).getDescription().endsWith(bite(100, 200) + "\n" + bite(160, 300)));
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
		assertEquals(eating, game.activity());
	}

	/** The mask drawn into the cake picture, centred on the point. */
	private String bite(int x, int y) {
		// Both sides of the mask scale like the screen, and its corner is the point less half of
		// each side: were both 90, a tap at (100, 200) would give (55, 155).
		int w = panel.getX(90), h = panel.getY(90);
		return "Bitmap for resource:com.ralmero.maker.ice.cake:drawable/image2 scaled to " + w + " x " + h
				+ " with filter true at (" + (x - w / 2) + "," + (y - h / 2) + ")";
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		Activity eating = open();
		// Taps the centre of the Rate button; the view intent for the store page is the last one
		// recorded, and Eating stays in front.
		game.tap(panel.getX(30) + panel.Rateus.getWidth() / 2, panel.getY(70) + panel.Rateus.getHeight() / 2);
		Intent page = game.outside.get(game.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=com.ralmero.maker.ice.cake", page.getDataString());
		assertEquals(eating, game.activity());
	}

	@Test
	public void menuFinishesEatingAndOpensTheMenu() throws Exception {
		Activity eating = open();
		// Menu, like Back in the next test, finishes Eating before the menu shows.
		game.tap(panel.getX(400) + panel.Menu.getWidth() / 2, panel.getY(70) + panel.Menu.getHeight() / 2);
		assertTrue(eating.isDestroyed());
		assertTrue(game.activity() instanceof MenuActivity);
	}

	@Test
	public void backFinishesEatingAndOpensTheMenu() throws Exception {
		Activity eating = open();
		game.back();
		assertTrue(eating.isDestroyed());
		assertTrue(game.activity() instanceof MenuActivity);
	}
}
