/*
 * Tests coin purchases in the Store activity, reached from the menu or from a locked item on a
 * game screen. menu() launches with fixed cake choices, accepts the daily bonus, waits out the
 * intro and adds coins. open() pushes another game screen, and buy() presses a Store button and
 * checks the balance shown and the latest toast. The tests cover a single price, a repeated
 * purchase, buying everything, too few coins, and a purchase taking effect once Back returns to
 * the screen that opened the Store.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralmero.store.Store;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/** The menu (on a shape 3, layer 3 cake) after the daily bonus (+30 coins) and the intro, with more coins as if won in play. */
	private GameDriver menu(int won) {
		Settings.CommingFromPlay = false;
		// Both are statics, set before launch so that every screen reads these choices.
		Settings.CakeShapeNo = Settings.CakeLayerNo = "3";
		GameDriver game = new GameDriver().launch().waitSeconds(1.5);
		game.tap(game.sprite("dialogs/ok.png")).waitSeconds(10);
		// The coins are added to the 30 from the bonus: 70 gives 100, which a shape purchase
		// spends down to 0.
		Prefs.setCoins(won);
		return game;
	}

	/** Starts a game screen from the current one, as the previous screen's Next does. */
	private static GameDriver open(GameDriver game, Class<?> screen) {
		// The intent names a class, so settle() starts it as an activity over the menu instead of
		// recording it in outside.
		game.activity().startActivity(new Intent(game.activity(), screen));
		return game.waitSeconds(3);
	}

	private static void buy(GameDriver game, int button, String balance, String said) {
		assertTrue(game.screen(), game.activity() instanceof Store);
		game.activity().findViewById(button).performClick();
		game.waitSeconds(0.1);
		assertEquals(balance, ((TextView) game.activity().findViewById(R.id.coins)).getText().toString());
		assertEquals(said, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedShapeOpensStoreAndSelectsAfterBuyingShapesAndBack() {
		GameDriver game = open(menu(70), Selection1Activity.class);
		Sprite cake = game.sprite("Selection Scene1/Cakes/3.png");
		// Eight locks show before buying, and tapping the locked cake opens the Store instead of
		// selecting it.
		assertEquals(8, game.sprites("lock.png").size());
		game.tap(cake);
		buy(game, R.id.buyshapes, "Coins: 0", "Unlocked!");
		game.back();
		assertTrue(game.activity() instanceof Selection1Activity);
		assertTrue(game.sprites("lock.png").isEmpty());
		game.tap(cake);
		assertTrue(game.activity() instanceof Selection1Activity);
		assertEquals(cake, game.sprite("Selection Scene1/tick.png").getParent());
		assertTrue(game.touchable(game.sprite("Selection Scene1/next.png")));
		assertEquals("1", Settings.CakeShapeNo);
	}

	@Test
	public void purchaseTakesItsPriceOnceAndEverythingUnlocksAll() {
		GameDriver game = menu(570);
		game.tap(game.sprite("Menu Scene/store.png"));
		// 570 won plus the 30 bonus is 600; candles take 100, leaving Coins: 500.
		buy(game, R.id.buycandles, "Coins: 500", "Unlocked!");
		assertTrue(Prefs.getUnlockAllCandles());
		assertFalse(Prefs.getunlockAllFruits());
		// Buying the same item again keeps the balance and says it is already unlocked.
		buy(game, R.id.buycandles, "Coins: 500", "Already unlocked.");
		// Everything takes the remaining 500 and also unlocks fruits and shapes.
		buy(game, R.id.buyall, "Coins: 0", "Unlocked!");
		assertTrue(Prefs.getunlockAllFruits() && Prefs.getUnlockAllShapes());
		buy(game, R.id.buyfruits, "Coins: 0", "Already unlocked.");
		game.back();
		assertTrue(game.activity() instanceof MenuActivity);
	}

	@Test
	public void tooFewCoinsAreRefused() {
		GameDriver game = menu(69);
		game.tap(game.sprite("Menu Scene/store.png"));
		// 69 plus the 30 bonus is 99, one short of the 100 price, so nothing is taken and the
		// toast names the price.
		buy(game, R.id.buyshapes, "Coins: 99", "Not enough coins: this costs 100.");
		assertFalse(Prefs.getUnlockAllShapes());
		assertEquals(99, Prefs.getCoins());
	}

	/** A locked thumbnail of a decoration tab opens the Store; after buying, Back, it applies. */
	private static void unlocksOnReturn(Class<?> screen, String tab, String thumb, int button) {
		// A new instance is made only to reach the instance method menu(); 70 plus the bonus is
		// exactly the 100 each of these items costs.
		GameDriver game = open(new StoreTest().menu(70), screen);
		game.tap(game.sprite(tab)).waitSeconds(1);
		Sprite item = game.sprite(thumb);
		// The thumbnail has one child while locked and none after buying and Back, and tapping it
		// then stays on the screen.
		assertEquals(1, item.getChildCount());
		game.tap(item);
		buy(game, button, "Coins: 0", "Unlocked!");
		game.back();
		assertTrue(game.activity().getClass() == screen);
		assertEquals(0, item.getChildCount());
		game.tap(item);
		assertTrue(game.activity().getClass() == screen);
	}

	@Test
	public void boughtBackgroundsUnlockInDecoration2() {
		unlocksOnReturn(DecorationActivity2.class, "btns/bgb.png", "thumbnails/bgs/3-01.png", R.id.buybgs);
		// Tapping the unlocked thumbnail selects it, and its file name ends up in Settings.bg.
		assertEquals("3-01.png", Settings.bg);
	}

	@Test
	public void boughtTopIcingsUnlockTheFirstTopIcingInDecoration() {
		unlocksOnReturn(DecorationActivity.class, "btns/topib.png", "Top/3/3/1-01.png", R.id.buytopicings);
		assertEquals("1-01.png", Settings.topi);
	}
}
