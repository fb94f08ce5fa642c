/*
 * Drives the three decoration screens and the sharing bar through GameDriver. It checks the static
 * Settings each pick writes, the sprites found by asset path, which sprites take touches, the
 * coins in Prefs and the pictures saved under DIR. Each test starts at the menu with shape and
 * layer "3", so icing assets sit under .../3/3/. open jumps to a screen, and next presses the
 * shared Next button and waits for the following screen; the third screen redraws the picks made
 * on the first two.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;

import com.ralmero.store.Store;

import java.io.File;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The three decoration screens, up to the sharing bar (Eat, Wallpaper, Share, Menu). */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
	/**
	 * TOP and FRONT are icings as drawn on the cake and T their thumbnails; the 3/3 in each
	 * follows the shape and layer set in menu.
	 */
	static final String B = "Decoration Scene/", TOP = "Scene/icings/Top/3/3/", FRONT = "Scene/icings/Front/3/3/",
			T = "thumbnails/icings/";
	static final File DIR = new File("/mnt/sdcard/TempIceCakes");
	static final String SD = "the host must let the game write /mnt/sdcard (a phone's SD card; .ci/run makes it)";
	GameDriver game;

	@Before
	public void menu() {
		Settings.CommingfromDec2 = false;
		// Shape and layer "3" decide which icing folders the thumbnails come from.
		Settings.CakeShapeNo = Settings.CakeLayerNo = "3";
		game = new GameDriver().launch().waitSeconds(1.5);
		// Set once the game has launched, so every test begins with sounds on unless it turns them
		// off.
		Settings.SoundsEnable = true;
	}

	/** Starts a screen from the one on show, as the previous screen's Next does. */
	Activity open(Class<? extends Activity> screen) {
		game.activity().startActivity(new Intent(game.activity(), screen));
		return game.waitSeconds(2).activity();
	}

	void tap(String asset) {
		game.tap(game.sprite(asset));
	}

	void next() {
		tap("btns/next2b.png");
		game.waitSeconds(2);
	}

	/** Rates the cake and presses OK, which shows the sharing bar. */
	void rateAndOk() {
		next();
		tap(B + "ok.png");
	}

	@Test
	public void walkFromIcingsToEating() {
		// Rounded down to the whole second, as file times may keep only seconds: 12345 ms becomes
		// 12000, so a file saved in the same second still passes.
		long start = System.currentTimeMillis() / 1000 * 1000;
		assertTrue(open(DecorationActivity.class) instanceof DecorationActivity);
		tap("btns/topib.png");
		tap(T + "Top/3/3/2-01.png");
		tap("btns/edgeib.png");
		tap(T + "Edge/3/3/1-01.png");
		tap("btns/frontib.png");
		tap(T + "Front/3/3/1-01.png");
		tap("btns/donutib.png");
		tap(T + "Donut/3/3/2-01.png");
		// Each category keeps the chosen thumbnail's file name, e.g. 2-01.png for top.
		assertEquals("2-01.png 1-01.png 1-01.png 2-01.png",
				Settings.topi + " " + Settings.edgei + " " + Settings.fronti + " " + Settings.donuti);
		assertTrue(Settings.has_topi && Settings.has_edgei && Settings.has_fronti && Settings.has_donuti);
		next();
		assertTrue(game.activity() instanceof DecorationActivity2);
		tap("btns/bgb.png");
		tap("thumbnails/bgs/2-01.png");
		tap("btns/standsb.png");
		tap("thumbnails/stands/3-01.png");
		assertEquals("2-01.png 3-01.png", Settings.bg + " " + Settings.plate);
		game.sprite(B + "bg/2-01.png");
		game.sprite(B + "stands/3-01.png");
		next();
		assertTrue(game.activity() instanceof DecorationActivity3);
		// The third screen shows every earlier pick again: all four icings, the background and the
		// stand.
		for (String s : new String[] { TOP + "2-01.png", "Edge/3/3/1-01.png", FRONT + "1-01.png", "Scene/icings/Donut/3/3/2-01.png",
				B + "bg/2-01.png", B + "stands/3-01.png" })
			game.sprite(s);
		tap("btns/biscuitsb.png");
		tap("thumbnails/b/1-01.png");
		tap("btns/fruitsb.png");
		tap("thumbnails/f/1-01.png");
		game.sprite("items/b/1-01.png");
		game.sprite("items/f/1-01.png");
		next();
		// The rating reads 40 with these picks, against 10 in the rating test, where only the
		// biscuits list is opened.
		assertTrue(game.screen(), game.screen().contains("text \"40\""));
		tap(B + "ok.png");
		assertTrue(SD, DIR.canWrite());
		tap("sharing/eat.png");
		game.waitSeconds(3);
		assertTrue(game.screen(), game.activity() instanceof Eating);
		// The first picture has the cake, the second (two seconds later) has not.
		assertNotEquals(Settings.EatingBg, Settings.MainBg);
		for (String name : new String[] { Settings.EatingBg, Settings.MainBg }) {
			File f = new File(DIR, "icecake" + name);
			// Both captures sit in DIR as "icecake" plus the name in Settings, and both were
			// written during this test.
			assertTrue(f + " saved", f.isFile() && f.lastModified() >= start);
		}
	}

	@Test
	public void pagingStaysWithinEachList() {
		open(DecorationActivity.class);
		tap("btns/topib.png");
		Sprite prev = game.sprite("btns/bb.png"), nextItems = game.sprite("btns/nb.png");
		// On the first page Back takes no touches.
		assertFalse(game.touchable(prev));
		// Four presses of Next stop at page 3: the top list pages no further, so 9-01 is off
		// screen and 10-01 is touchable, and Back brings 9-01 back.
		for (int i = 0; i < 4; i++)
			game.tap(nextItems);
		assertEquals(3, Settings.nexttap);
		assertTrue(game.sprites(T + "Top/3/3/9-01.png").isEmpty());
		assertTrue(game.touchable(game.sprite(T + "Top/3/3/10-01.png")));
		game.tap(prev);
		game.sprite(T + "Top/3/3/9-01.png");
		next();
		tap("btns/standsb.png");
		tap("btns/nb.png");
		tap("btns/nb.png");
		// Stands stop after one page despite the second press, showing 5-01.
		assertEquals(1, Settings.nexttap);
		game.sprite("stands/5-01.png");
		next();
		tap("btns/candiesb.png");
		for (int i = 0; i < 3; i++)
			tap("btns/nb.png");
		// Candies stop after two pages; page 2 shows c/15, and Back returns to c/12.
		assertEquals(2, Settings.nexttap);
		game.sprite("thumbnails/c/15.png");
		tap("btns/bb.png");
		game.sprite("thumbnails/c/12.png");
	}

	@Test
	public void aListLeftForAnotherTakesNoTouches() {
		open(DecorationActivity.class);
		tap("btns/topib.png");
		Sprite top = game.sprite(T + "Top/3/3/2-01.png");
		tap("btns/topib.png");
		tap("btns/edgeib.png");
		// Opening the edge list takes touches away from the top thumbnail still held in top.
		assertFalse(game.touchable(top));
		next();
		tap("btns/bgb.png");
		Sprite bg = game.sprite("thumbnails/bgs/2-01.png");
		tap("btns/standsb.png");
		assertFalse(game.touchable(bg));
	}

	@Test
	public void icingReplacesItsCategoryAndTheSameFrontIcingChangesNothing() {
		DecorationActivity d = (DecorationActivity) open(DecorationActivity.class);
		tap("btns/frontib.png");
		tap(T + "Front/3/3/1-01.png");
		tap(T + "Front/3/3/3-01.png");
		// A second front icing replaces the first rather than stacking: 1-01 is gone and 3-01 is
		// the cake's last child.
		assertTrue(game.sprites(FRONT + "1-01.png").isEmpty());
		assertSame(game.sprite(FRONT + "3-01.png"), d.cake.getLastChild());
		assertEquals("3-01.png", Settings.fronti);
		tap("btns/topib.png");
		tap(T + "Top/3/3/2-01.png");
		tap("btns/frontib.png");
		tap(T + "Front/3/3/3-01.png");
		// With a top icing added, picking the same front again adds nothing: the cake keeps two
		// children and the top stays last.
		assertEquals(2, d.cake.getChildCount());
		assertSame(game.sprite(TOP + "2-01.png"), d.cake.getLastChild());
	}

	@Test
	public void lockedThumbnailsOpenTheStore() {
		open(DecorationActivity.class);
		tap("btns/topib.png");
		tap(T + "Top/3/3/1-01.png");
		assertTrue(game.activity() instanceof Store);
		// A locked pick leaves its Settings field null; each back waits a second for the screen to
		// return.
		assertEquals(null, Settings.topi);
		game.back().waitSeconds(1);
		next();
		tap("btns/bgb.png");
		tap("thumbnails/bgs/3-01.png");
		assertTrue(game.activity() instanceof Store);
		game.back().waitSeconds(1);
		assertEquals(null, Settings.bg);
		next();
		tap("btns/candlesb.png");
		tap("thumbnails/ca/1-01.png");
		assertTrue(game.activity() instanceof Store);
		game.back().waitSeconds(1);
		assertEquals(null, Settings.candles);
	}

	@Test
	public void backFromBackgroundsPutsTheIcingsBackWithSoundsOff() {
		Settings.SoundsEnable = false;
		open(DecorationActivity.class);
		tap("btns/topib.png");
		tap(T + "Top/3/3/2-01.png");
		next();
		tap("btns/back2b.png");
		game.waitSeconds(2);
		// With sounds off the Back button still returns, and the first screen redraws the top
		// icing.
		assertTrue(game.activity() instanceof DecorationActivity);
		game.sprite(TOP + "2-01.png");
	}

	@Test
	public void itemsAreAddedDraggedAndUndone() {
		DecorationActivity3 d = (DecorationActivity3) open(DecorationActivity3.class);
		tap("btns/biscuitsb.png");
		tap("thumbnails/b/1-01.png");
		Sprite first = game.sprite("items/b/1-01.png");
		assertEquals("1", Settings.biscuits);
		tap("thumbnails/b/2-01.png");
		Sprite second = game.sprite("items/b/2-01.png");
		tap("btns/undo.png");
		// Undo removes only the latest item, leaving one child and the second sprite untouchable.
		assertEquals(1, d.MovingLayer.getChildCount());
		assertFalse(game.touchable(second));
		float x = first.getX(), y = first.getY();
		float[] c = GameDriver.centre(first);
		game.drag(c[0], c[1], c[0] + 60, c[1] + 40, 0.1);
		// A drag of 60 by 40 moves the item by the same amount, within a pixel.
		assertEquals(x + 60, first.getX(), 1);
		assertEquals(y + 40, first.getY(), 1);
	}

	@Test
	public void ratingAddsTheScoreToTheCoinsOnceAndStopsPaging() {
		open(DecorationActivity3.class);
		tap("btns/biscuitsb.png");
		int coins = Prefs.getCoins();
		next();
		// The first Next adds the score of 10 to the coins; a second press adds nothing, and after
		// that paging does not move.
		assertEquals(coins + 10, Prefs.getCoins());
		assertTrue(game.screen().contains("text \"10\""));
		next();
		assertEquals(coins + 10, Prefs.getCoins());
		tap("btns/nb.png");
		assertEquals(0, Settings.nexttap);
	}

	@Test
	public void okShowsTheSharingBarAndMenuOpensTheMenu() {
		open(DecorationActivity3.class);
		rateAndOk();
		for (String s : new String[] { "eat", "wallpaper", "share" })
			assertTrue(game.touchable(game.sprite("sharing/" + s + ".png")));
		// With the sharing bar up, the Next button is gone.
		assertTrue(game.sprites("btns/next2b.png").isEmpty());
		tap(B + "menu.png");
		assertTrue(game.activity() instanceof MenuActivity);
	}

	@Test
	public void wallpaperAndShareUseThePicture() {
		long start = System.currentTimeMillis() / 1000 * 1000;
		open(DecorationActivity3.class);
		rateAndOk();
		assertTrue(SD, DIR.canWrite());
		tap("sharing/wallpaper.png");
		game.waitSeconds(0.5);
		// The wallpaper is set from the picture: the toast shows and the system wallpaper bitmap
		// is not null.
		assertTrue(ShadowToast.showedToast("Wallpaper has been set."));
		WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
		tap("sharing/share.png");
		game.waitSeconds(0.5);
		// The last intent to leave the app is the chooser, wrapping a send whose stream is a fresh
		// file in DIR.
		Intent chooser = game.outside.get(game.outside.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		File f = new File(picture.getPath());
		assertEquals(DIR, f.getParentFile());
		assertTrue(f.isFile() && f.lastModified() >= start);
	}

	@Test
	public void backShowsTheExitDialogOnEachScreen() {
		for (Class<? extends Activity> screen : new Class[] { DecorationActivity.class, DecorationActivity2.class,
				DecorationActivity3.class }) {
			assertTrue(screen.isInstance(open(screen)));
			game.back();
			tap("dialogs/notnow.png");
			// Not now removes the dialog and leaves the same screen in front; Back then Yes
			// returns to the menu, and the wait lets it settle before the next screen.
			assertTrue(game.sprites("dialogs/notnow.png").isEmpty());
			assertTrue(screen.isInstance(game.activity()));
			game.back();
			tap("dialogs/yes.png");
			assertTrue(game.activity() instanceof MenuActivity);
			game.waitSeconds(1.5);
		}
	}
}
