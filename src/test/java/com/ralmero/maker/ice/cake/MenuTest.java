/*
 * Exercises MenuActivity through GameDriver: the intro timing, the buttons taking touches, sound
 * and music persistence, the store and developer buttons, the daily bonus, the rating dialog, the
 * ad cross and leaving by Back. Each test launches the launcher activity and advances simulated
 * time. It then taps sprites found by asset path and checks the activity stack, the statics, Prefs
 * and the intents collected in outside. freshProcess resets the statics and reinitialises Prefs
 * before each test. Tests that need an uncovered menu call bonusGiven before launching.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralmero.store.Store;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * These are the asset names under Menu Scene of the five buttons that must all take touches
	 * once the intro ends.
	 */
	static final String[] BUTTONS = { "play.png", "sounde.png", "music.png", "store.png", "tenlg.png" };

	@Before
	public void freshProcess() {
		// Statics start over as in a new process; the saved preferences are Robolectric's, fresh per test.
		Settings.CommingFromPlay = false;
		// Statics survive between tests in one JVM, so they go back to what a new process starts
		// with.
		Settings.SoundsEnable = Settings.MusicEnable = true;
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
	}

	/** Today's bonus already given, so no bonus dialog covers the menu. */
	static void bonusGiven() {
		// This saves today's date as yyyy/MM/dd. dailyBonusOncePerDayAdds30Coins skips this call,
		// sees the bonus dialog, and on its second launch no longer does.
		Prefs.setDate(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
	}

	static MenuActivity menu(GameDriver game) {
		return (MenuActivity) game.activity();
	}

	static AnimatedSprite button(GameDriver game, String name) {
		// sprite() returns the last visible match. The sound and music tests read tile 1 as the
		// off state of these animated sprites.
		return (AnimatedSprite) game.sprite("Menu Scene/" + name);
	}

	static void assertButtonsTouchable(GameDriver game) {
		for (String b : BUTTONS)
			assertTrue(b, game.touchable(button(game, b)));
	}

	static Intent lastOutside(GameDriver game) {
		// This throws IndexOutOfBoundsException when nothing has left the game yet.
		return game.outside.get(game.outside.size() - 1);
	}

	@Test
	public void firstEntryPlaysIntroThenFiveButtonsTakeTouches() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(2);
		// At 2 s the logo is still above the screen and no play button shows. By 5 s the lips
		// show, and by 8 s they are hidden, the logo rests at y 0 and every button takes touches.
		assertTrue(MenuActivity.logo.getY() < 0);
		assertTrue(game.sprites("Menu Scene/play.png").isEmpty());
		assertTrue(menu(game).bgMusic.isPlaying());

		game.waitSeconds(3);
		assertTrue(menu(game).lips.isVisible());
		assertTrue(game.sprites("Menu Scene/play.png").isEmpty());

		game.waitSeconds(3);
		assertFalse(menu(game).lips.isVisible());
		assertEquals(0, MenuActivity.logo.getY(), 0.01);
		assertButtonsTouchable(game);
	}

	@Test
	public void returnFromPlayShowsButtonsAtOnce() {
		bonusGiven();
		// With the rating already saved, this return-from-play launch has the buttons up within
		// 1.2 s instead of after the 8 s intro.
		Prefs.setRating();
		Settings.CommingFromPlay = true;
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		assertButtonsTouchable(game);
		assertTrue(MenuActivity.lips2.isAnimationRunning());
	}

	@Test
	public void playFinishesMenuAndStartsMixing() {
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		// Without bonusGiven the daily bonus dialog shows first, so its OK is tapped before the
		// intro is waited out.
		game.tap(game.sprite("dialogs/ok.png")).waitSeconds(8);
		Activity menu = game.activity();
		game.tap(button(game, "play.png")).waitSeconds(1);
		// Play finishes the menu and starts MixingActivity, which settle() pushes once it has
		// popped the finishing menu.
		assertTrue(menu.isFinishing());
		assertTrue(game.activity() instanceof MixingActivity);
		assertTrue(Settings.CommingFromPlay);
	}

	@Test
	public void soundAndMusicOffAreSavedAndRestoredOnANewStart() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(8);
		MenuActivity first = menu(game);
		game.tap(button(game, "sounde.png")).tap(button(game, "music.png"));
		assertEquals(1, button(game, "sounde.png").getCurrentTileIndex());
		assertEquals(1, button(game, "music.png").getCurrentTileIndex());
		// Zero plays means neither tap played the click, not even the tap that turned sound off.
		assertEquals(0, first.click.getPlayCount());
		assertFalse(first.bgMusic.isPlaying());
		game.back();

		// This simulates a restart: the statics return to their defaults, while the preferences
		// saved earlier in this test remain, so the off states must come from storage.
		freshProcess();
		game = new GameDriver().launch().waitSeconds(8);
		assertFalse(Settings.SoundsEnable);
		assertEquals(1, button(game, "sounde.png").getCurrentTileIndex());
		assertEquals(1, button(game, "music.png").getCurrentTileIndex());
		assertFalse(menu(game).bgMusic.isPlaying());
		// Music comes back on at once and is saved, still without a click because sound stays off.
		game.tap(button(game, "music.png"));
		assertTrue(menu(game).bgMusic.isPlaying());
		assertTrue(Prefs.getMusic());
		assertEquals(0, menu(game).click.getPlayCount());
	}

	@Test
	public void storeButtonOpensStoreAndBackReturns() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(8);
		game.tap(button(game, "store.png"));
		// Store is an activity of the app, so it goes on the stack; Back pops it, and the menu
		// resumes with its music playing.
		assertTrue(game.activity() instanceof Store);
		game.back();
		assertTrue(game.activity() instanceof MenuActivity);
		assertTrue(menu(game).bgMusic.isPlaying());
	}

	@Test
	public void developerButtonViewsDeveloperPage() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(8);
		game.tap(button(game, "tenlg.png"));
		// A view intent with no component is recorded in outside, so the menu stays on top.
		assertEquals(Intent.ACTION_VIEW, lastOutside(game).getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Tenlogix+Games",
				lastOutside(game).getDataString());
		assertTrue(game.activity() instanceof MenuActivity);
	}

	@Test
	public void dailyBonusOncePerDayAdds30Coins() {
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		game.sprite("dialogs/dailybonusbg.png");
		// The flame's tile stays frozen while the bonus dialog shows: it is unchanged after a
		// second and has changed 0.4 s after OK.
		int tile = MenuActivity.flame.getCurrentTileIndex();
		game.waitSeconds(1);
		assertEquals(tile, MenuActivity.flame.getCurrentTileIndex());

		game.tap(game.sprite("dialogs/ok.png"));
		assertEquals(30, Prefs.getCoins());
		// A null parent means the scene on screen is the root scene, so the dialog's child scene
		// is gone.
		assertNull(game.scene().getParentScene());
		game.waitSeconds(0.4);
		assertTrue(tile != MenuActivity.flame.getCurrentTileIndex());
		game.back();

		// A second launch on the same day shows no bonus, and the coins stay at 30.
		game = new GameDriver().launch().waitSeconds(1.2);
		assertTrue(game.sprites("dialogs/dailybonusbg.png").isEmpty());
		assertEquals(30, Prefs.getCoins());
	}

	@Test
	public void likeItSavesRatingOpensStorePageAndIsNotAskedAgain() {
		bonusGiven();
		Settings.CommingFromPlay = true;
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		// Like it saves the rating and sends the store page outside the game, so the next
		// return-from-play launch does not ask again.
		game.tap(game.sprite("dialogs/likeit.png"));
		assertTrue(Prefs.getRating());
		assertEquals(Intent.ACTION_VIEW, lastOutside(game).getAction());
		assertEquals("market://details?id=com.ralmero.maker.ice.cake", lastOutside(game).getDataString());
		assertTrue(game.sprites("dialogs/ratebg.png").isEmpty());
		game.back();

		game = new GameDriver().launch().waitSeconds(1.2);
		assertTrue(game.sprites("dialogs/ratebg.png").isEmpty());
	}

	@Test
	public void bugOpensFeedbackAndNotNowCloses() {
		bonusGiven();
		Settings.CommingFromPlay = true;
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		game.tap(game.sprite("dialogs/bug.png"));
		assertTrue(game.activity() instanceof Feedback);
		// The first Back leaves Feedback with the rating dialog gone, and the second exits the
		// menu. The relaunch then shows that Not now closes the dialog without saving a rating.
		game.back();
		assertTrue(game.sprites("dialogs/ratebg.png").isEmpty());
		game.back();

		game = new GameDriver().launch().waitSeconds(1.2);
		game.tap(game.sprite("dialogs/notnow.png"));
		assertTrue(game.sprites("dialogs/ratebg.png").isEmpty());
		assertFalse(Prefs.getRating());
		assertTrue(game.activity() instanceof MenuActivity);
	}

	@Test
	public void backLeavesThroughExitAd() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(8);
		Activity menu = game.activity();
		game.back();
		assertTrue(menu.isFinishing());
		assertNull(game.activity());
	}

	@Test
	public void adCrossHidesAdsForThreeSeconds() {
		bonusGiven();
		GameDriver game = new GameDriver().launch().waitSeconds(1.2);
		View cross = game.activity().findViewById(R.id.adcrossingbtn);
		View ads = game.activity().findViewById(R.id.adslayout);
		cross.performClick();
		// At 2.9 s both views are still hidden; 0.2 s later, past 3 s, they are visible again.
		game.waitSeconds(2.9);
		assertEquals(View.INVISIBLE, cross.getVisibility());
		assertEquals(View.INVISIBLE, ads.getVisibility());
		game.waitSeconds(0.2);
		assertEquals(View.VISIBLE, cross.getVisibility());
		assertEquals(View.VISIBLE, ads.getVisibility());
	}
}
