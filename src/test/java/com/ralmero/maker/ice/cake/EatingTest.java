package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The Eating screen, opened as DecorationActivity3's Eat button leaves things: two saved pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EatingTest.Screen.class)
public class EatingTest {
	/** The phone's surface: every canvas the drawing thread locks draws into one frame. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		final Semaphore posted = new Semaphore(0);
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(frame);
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
	 * creates; numbers clear of those its own captures take), a blue cake on clear and a red
	 * background, then Eating as the Eat button starts it.
	 */
	private Activity open() throws IOException {
		game = new GameDriver().launch().waitSeconds(1.5);
		new File("/mnt/sdcard/TempIceCakes/").mkdirs();
		Settings.EatingBg = "90.png";
		Settings.MainBg = "91.png";
		Bitmap cake = Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(cake);
		c.clipRect(60, 150, 260, 400);
		c.drawColor(Color.BLUE);
		save(cake, Settings.EatingBg);
		cake.eraseColor(Color.RED);
		save(cake, Settings.MainBg);
		game.activity().startActivity(new Intent(game.activity(), Eating.class));
		game.waitSeconds(0.5);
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
		assertTrue(screen.posted.tryAcquire(2, 20, TimeUnit.SECONDS));
		Thread drawing = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof ViewThread).findFirst().get();
		for (SurfaceHolder.Callback c : screen.holder.getCallbacks())
			c.surfaceDestroyed(screen.holder);
		drawing.join(20000);
		assertFalse(drawing.isAlive());

		assertEquals(Color.BLUE, screen.frame.getPixel(160, 300));
		assertEquals(Color.RED, screen.frame.getPixel(20, 440));
		assertButton(screen.frame, panel.Rateus, panel.getX(30));
		assertButton(screen.frame, panel.Menu, panel.getX(400));
	}

	private void assertButton(Bitmap frame, Bitmap button, int left) {
		int w = button.getWidth() / 2, h = button.getHeight() / 2;
		assertEquals(button.getPixel(w, h), frame.getPixel(left + w, panel.getY(70) + h));
	}

	@Test
	public void aTapAwayFromTheButtonsBitesTheCakeAndPlaysTheEatSoundWhenSoundsAreOn() throws Exception {
		Activity eating = open();
		ShadowMediaPlayer sound = shadowOf(panel.EatSound);
		Settings.SoundsEnable = false;
		game.tap(100, 200);
		assertEquals(0, Color.alpha(panel.result.getPixel(100, 200)));
		assertEquals(ShadowMediaPlayer.State.PREPARED, sound.getState());

		Settings.SoundsEnable = true;
		game.tap(160, 300);
		assertEquals(0, Color.alpha(panel.result.getPixel(160, 300)));
		assertEquals(Color.BLUE, panel.result.getPixel(200, 300));
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
		assertEquals(eating, game.activity());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		Activity eating = open();
		game.tap(panel.getX(30) + panel.Rateus.getWidth() / 2, panel.getY(70) + panel.Rateus.getHeight() / 2);
		Intent page = game.outside.get(game.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=com.ralmero.maker.ice.cake", page.getDataString());
		assertEquals(eating, game.activity());
	}

	@Test
	public void menuFinishesEatingAndOpensTheMenu() throws Exception {
		Activity eating = open();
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
