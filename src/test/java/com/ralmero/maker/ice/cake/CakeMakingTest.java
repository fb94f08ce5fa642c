/*
 * Plays the cake-making screens through GameDriver, tapping and holding sprites found by asset
 * path and moving the game clock on with waitSeconds. Before each test, menu sets the static
 * Settings the screens read and launches the game at the menu. Some tests start from Play; others
 * jump straight to one screen with open. now checks which activity is in front and returns it
 * typed, so a test can read its sprites and sounds, whose play counts show that each effect ran.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.ralmero.store.Store;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mixing, Selection1, Baking, Selection2, Icing and Freezing, from the menu's Play to Decoration. */
@RunWith(RobolectricTestRunner.class)
public class CakeMakingTest {
	/**
	 * NEXT is the Next button on all four cooking screens, not only Freezing; SELECT_NEXT serves
	 * both selection screens.
	 */
	private static final String NEXT = "Freezing Scene/next.png", SELECT_NEXT = "Selection Scene1/next.png";
	private GameDriver game;

	@Before
	public void menu() {
		// Settings fields are static, so each test sets shape, layer and flavour to "1" itself;
		// the default paths later read Moulds/1/... and Frozen/1/1/1.
		Settings.CommingFromPlay = false;
		Settings.dialogs = 1;
		Settings.CakeShapeNo = "1";
		Settings.CakeLayerNo = "1";
		Settings.flavorNo = "1";
		game = new GameDriver().launch().waitSeconds(1.1);
	}

	/** Takes the daily bonus and lets the intro play, as a player would before pressing a button. */
	private void intro() {
		game.tap(game.sprite("dialogs/ok.png")).waitSeconds(10);
	}

	private <T> T now(Class<T> screen) {
		// The screen dump is the failure message, so a wrong screen shows what was on display.
		assertTrue(game.screen(), screen.isInstance(game.activity()));
		return screen.cast(game.activity());
	}

	/** Starts a screen from the one on show as the game's Next does, and lets it load. */
	private <T> T open(Class<T> screen) {
		game.activity().startActivity(new Intent(game.activity(), screen));
		game.waitSeconds(1.2);
		return now(screen);
	}

	@Test
	public void playLeadsThroughEveryScreenToDecoration() {
		intro();
		game.tap(game.sprite("Menu Scene/play.png")).waitSeconds(1.2);
		now(MixingActivity.class);
		// Items must go in this order; the 5 s wait per item outlasts each pour, after which the
		// next item takes touches.
		for (String item : new String[] { "flour1", "egg1", "bakingpowder1", "oil1", "milk1", "beater1" })
			game.tap(game.sprite("Mixing Scene/items/" + item + ".png")).waitSeconds(5);
		// One 3.5 s hold finishes the beating, so Next appears.
		game.hold(game.sprite("Mixing Scene/Beater/beater_asprite.png"), 3.5).waitSeconds(3.5);
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		// Cake 8 gives shape 2 and layer 2, which the mould path Moulds/2/2.png below checks.
		game.tap(game.sprite("Selection Scene1/Cakes/8.png")).tap(game.sprite(SELECT_NEXT)).waitSeconds(1.2);
		BakingActivity baking = now(BakingActivity.class);
		assertEquals("gfx/Cakes/Moulds/2/2.png", baking.cakem.getTextureRegion().getAssetPath());
		// Twelve seconds covers the whole bake: the baking test sees the door open by 5.5 s and
		// the cake out by 12 s (4.5 + 1 + 2.35 + 4.15).
		game.tap(game.sprite("Baking Scene/button.png")).waitSeconds(12);
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		game.tap(game.sprite("Selection Scene2/5.png")).tap(game.sprite(SELECT_NEXT)).waitSeconds(1.2);
		IcingActivity icing = now(IcingActivity.class);
		for (String item : new String[] { "items/cream1", "items/sugar1", "Flavors/5", "items/beater1" })
			game.tap(game.sprite("Icing Scene/" + item + ".png")).waitSeconds(3.5);
		game.hold(game.sprite("Icing Scene/Beater/5.png"), 3.5).waitSeconds(1);
		game.tap(icing.bowl).waitSeconds(5);
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		now(FreezingActivity.class);
		game.tap(game.sprite("Freezing Scene/btnoff.png")).waitSeconds(12);
		// With shape 2, layer 2 and flavour 5 the frozen picture is Frozen/2/2/5, against
		// Frozen/1/1/1 for the defaults.
		game.sprite("Freezing Scene/Frozen/2/2/5.png");
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		now(DecorationActivity.class);
	}

	@Test
	public void mixingTakesItemsOnlyInOrderAndBeatsWhileTheBeaterIsHeld() {
		intro();
		game.tap(game.sprite("Menu Scene/play.png")).waitSeconds(1.2);
		MixingActivity mixing = now(MixingActivity.class);
		// Milk out of turn is ignored: its pour sprite stays hidden and the bottle stays on the
		// scene.
		game.tap(mixing.milk1).waitSeconds(4.5);
		assertFalse(mixing.milksp.isVisible());
		assertTrue(mixing.milk1.hasParent());
		Sprite[] items = { mixing.flour1, mixing.eggs1, mixing.bakingpowder1, mixing.oil1, mixing.milk1, mixing.beater1 };
		Sound[] pours = { mixing.flour, mixing.eggs, mixing.bs, mixing.oil, mixing.milk };
		// Looping over the five pours keeps items[i + 1] in range and ends with the beater
		// touchable.
		for (int i = 0; i < pours.length; i++) {
			assertTrue(game.touchable(items[i]));
			game.tap(items[i]);
			// Straight after a tap the item has no parent, and the next one is not yet touchable.
			assertFalse(items[i].hasParent() || game.touchable(items[i + 1]));
			game.waitSeconds(4.5);
			assertEquals(1, pours[i].getPlayCount());
		}
		game.tap(mixing.beater1);
		assertTrue(mixing.beatersp.isVisible() && game.touchable(mixing.beatersp));

		// A 1.5 s hold is too short to finish. The vibration asked for runs 5100 ms but has
		// stopped once the hold ends, and so has the beater sound.
		game.hold(mixing.beatersp, 1.5);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(5100, shadowOf(vibrator).getMilliseconds());
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals(1, mixing.beater.getPlayCount());
		assertFalse(mixing.beater.isPlaying());
		// With no hold, the beater's animation stays on the same tile for three seconds.
		int tile = mixing.beatersp.getCurrentTileIndex();
		game.waitSeconds(3);
		assertEquals(tile, mixing.beatersp.getCurrentTileIndex());
		assertFalse(mixing.next.isVisible());

		// The second hold brings the held time to 4 s, enough to finish: bowl2 shows and the
		// beater takes no more touches.
		game.hold(mixing.beatersp, 2.5).waitSeconds(3.5);
		assertTrue(mixing.bowl2.isVisible());
		assertFalse(game.touchable(mixing.beatersp) || mixing.beater.isPlaying());
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		assertEquals(1, mixing.click.getPlayCount());
		now(Selection1Activity.class);
	}

	@Test
	public void freeShapesSelectAndLockedOnesOpenTheStore() {
		Selection1Activity shapes = open(Selection1Activity.class);
		game.tap(shapes.c3);
		now(Store.class);
		game.back();
		assertSame(shapes, game.activity());
		assertFalse(shapes.next.isVisible());

		// The tick moves to the last shape picked; c7 gives shape "2", layer "1".
		game.tap(shapes.c1).tap(shapes.c7);
		assertSame(shapes.c7, shapes.tick.getParent());
		assertEquals("2", Settings.CakeShapeNo);
		assertEquals("1", Settings.CakeLayerNo);
		assertTrue(shapes.next.isVisible() && game.touchable(shapes.next));
		game.tap(game.sprite(SELECT_NEXT)).waitSeconds(1.2);
		// Three clicks come from c1, c7 and Next; the tap on locked c3 adds none.
		assertEquals(3, shapes.click.getPlayCount());
		now(BakingActivity.class);
	}

	@Test
	public void knobTurnsTheOvenOnAndTheBakingRunsToNext() {
		// Layer "2" with the default shape "1" gives the mould Moulds/1/2.png.
		Settings.CakeLayerNo = "2";
		BakingActivity baking = open(BakingActivity.class);
		assertEquals("gfx/Cakes/Moulds/1/2.png", baking.cakem.getTextureRegion().getAssetPath());
		assertFalse(baking.lights.isAnimationRunning());
		game.tap(baking.button);
		assertTrue(baking.glow.isVisible() && baking.lights.isAnimationRunning());
		assertEquals(1, baking.oven.getPlayCount());
		// The door animation has not begun 4.5 s after the knob, but it has by 5.5 s.
		game.waitSeconds(4.5);
		assertFalse(baking.ovendoor.isAnimationRunning());
		game.waitSeconds(1);
		assertTrue(baking.ovendoor.isAnimationRunning());
		assertEquals(1, baking.oveno.getPlayCount());
		float x = baking.cakem.getX();
		game.waitSeconds(2.35);
		// The tilt is over and the mould slides left from where it stood, not from the screen's edge.
		assertTrue(baking.cakem.getX() > 0 && baking.cakem.getX() < x);
		// By 12 s in all, the door shows, the mould is gone and the cake sound has played once.
		game.waitSeconds(4.15);
		assertTrue(baking.door.isVisible());
		assertFalse(baking.cakem.isVisible());
		assertEquals(1, baking.cakes.getPlayCount());
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		assertEquals(1, baking.click.getPlayCount());
		now(Selection2Activity.class);
	}

	@Test
	public void freeFlavoursSelectAndLockedOnesOpenTheStore() {
		Selection2Activity flavours = open(Selection2Activity.class);
		// c2 is locked and opens the Store; back returns to the same screen instance.
		game.tap(flavours.c2);
		now(Store.class);
		game.back();
		assertSame(flavours, game.activity());

		game.tap(flavours.c1).tap(flavours.c5);
		assertSame(flavours.c5, flavours.tick.getParent());
		assertEquals("5", Settings.flavorNo);
		game.tap(game.sprite(SELECT_NEXT)).waitSeconds(1.2);
		assertEquals(3, flavours.click.getPlayCount());
		now(IcingActivity.class);
	}

	@Test
	public void icingTakesItemsInOrderAndBeatsOnlyWhileHeld() {
		IcingActivity icing = open(IcingActivity.class);
		// Flavour before cream is ignored, and its sprite stays hidden.
		game.tap(icing.flavor).waitSeconds(3);
		assertFalse(icing.flavorsp.isVisible());
		Sprite[] items = { icing.cream1, icing.sugar1, icing.flavor, icing.beater1 };
		// The three pour sounds belong to cream, sugar and flavour; the loop stops before the
		// beater.
		Sound[] pours = { icing.add, icing.sugar, icing.oil };
		for (int i = 0; i < pours.length; i++) {
			game.tap(items[i]);
			assertFalse(game.touchable(items[i + 1]));
			game.waitSeconds(3.5);
			assertEquals(1, pours[i].getPlayCount());
		}
		game.tap(icing.beater1);

		// Holding for 1.5 s leaves the icing unbeaten: the animation stays still and mytext is not
		// on the scene.
		game.hold(icing.beatersp, 1.5);
		int tile = icing.beatersp.getCurrentTileIndex();
		game.waitSeconds(3);
		assertEquals(tile, icing.beatersp.getCurrentTileIndex());
		assertFalse(icing.mytext.hasParent());

		// Another 2 s makes 3.5 s held, which finishes: mytext appears and the bowl takes touches.
		game.hold(icing.beatersp, 2).waitSeconds(1);
		assertTrue(icing.mytext.hasParent() && game.touchable(icing.bowl));
		game.tap(icing.bowl);
		assertTrue(icing.poursp.isVisible());
		assertEquals(1, icing.mixture.getPlayCount());
		game.waitSeconds(5);
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		assertEquals(1, icing.click.getPlayCount());
		now(FreezingActivity.class);
	}

	@Test
	public void freezerButtonRunsTheFreezingToNext() {
		FreezingActivity freezing = open(FreezingActivity.class);
		// The button starts the lights, the door, the frost particles and the fridge-closing sound
		// at once.
		game.tap(game.sprite("Freezing Scene/btnoff.png"));
		assertTrue(freezing.lights.isAnimationRunning() && freezing.ovendoor.isAnimationRunning());
		assertTrue(freezing.particleSystem.hasParent());
		assertEquals(1, freezing.fridgeClose.getPlayCount());
		// At 7.5 s the frozen mould replaces the cake and the fridge-open sound has played twice;
		// by 11 s the particles are gone.
		game.waitSeconds(7.5);
		assertTrue(freezing.cakem.isVisible());
		assertFalse(freezing.cake.isVisible());
		assertEquals("gfx/Freezing Scene/Frozen/1/1/1.png", freezing.cakem.getTextureRegion().getAssetPath());
		assertEquals(2, freezing.fridgeOpen.getPlayCount());
		game.waitSeconds(3.5);
		assertFalse(freezing.particleSystem.hasParent());
		game.tap(game.sprite(NEXT)).waitSeconds(1.2);
		assertEquals(1, freezing.click.getPlayCount());
		now(DecorationActivity.class);
	}

	@Test
	public void backOnEachScreenAsksToLeave() {
		for (Class<? extends Activity> screen : List.of(MixingActivity.class, Selection1Activity.class,
				BakingActivity.class, Selection2Activity.class, IcingActivity.class, FreezingActivity.class)) {
			BaseGameActivity shown = (BaseGameActivity) open(screen);
			game.back();
			// While the dialog is up, the scene in front is not the screen's own; after Not now,
			// the screen's scene has no child scene left.
			assertTrue(screen.getSimpleName(), game.scene() != shown.getEngine().getScene());
			game.tap(game.sprite("dialogs/notnow.png"));
			assertNull(shown.getEngine().getScene().getChildScene());
			// A copy of the touch areas is taken before the first one is tapped, so the comparison
			// shows the screen still reacts after the dialog closes.
			List<ITouchArea> areas = new ArrayList<>(game.scene().getTouchAreas());
			game.tap((IEntity) areas.get(0));
			assertNotEquals(screen.getSimpleName(), areas, game.scene().getTouchAreas());

			// Back then Yes ends the screen and returns to the menu, which the next loop's open
			// starts from.
			game.back().tap(game.sprite("dialogs/yes.png")).waitSeconds(1.2);
			assertTrue(shown.isDestroyed());
			now(MenuActivity.class);
		}
	}

	@Test
	public void withSoundsOffNoClickOrEffectPlays() {
		intro();
		game.tap(game.sprite("Menu Scene/sounde.png"));
		// The sound toggle clears Settings.SoundsEnable, which the screens below read before each
		// sound.
		assertFalse(Settings.SoundsEnable);
		game.tap(game.sprite("Menu Scene/play.png")).waitSeconds(1.2);
		MixingActivity mixing = now(MixingActivity.class);
		game.tap(mixing.flour1).waitSeconds(4.5);
		assertEquals(0, mixing.flour.getPlayCount());

		Selection1Activity shapes = open(Selection1Activity.class);
		game.tap(shapes.c1).tap(shapes.next).waitSeconds(1.2);
		BakingActivity baking = now(BakingActivity.class);
		game.tap(baking.button).waitSeconds(12).tap(baking.next).waitSeconds(1.2);
		Selection2Activity flavours = now(Selection2Activity.class);
		game.tap(flavours.c1).tap(flavours.next).waitSeconds(1.2);
		IcingActivity icing = now(IcingActivity.class);
		game.tap(icing.cream1).waitSeconds(3);
		FreezingActivity freezing = open(FreezingActivity.class);
		game.tap(freezing.button).waitSeconds(12).tap(freezing.next).waitSeconds(1.2);
		now(DecorationActivity.class);
		// Each sound named here plays at least once with sounds on; here every one must still be
		// at zero.
		for (Sound s : new Sound[] { shapes.click, baking.oven, baking.oveno, baking.cakes, baking.click,
				flavours.click, icing.add, freezing.fridgeClose, freezing.fridgeOpen, freezing.click })
			assertEquals(s.getAssetPath(), 0, s.getPlayCount());
	}
}
