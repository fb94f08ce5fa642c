/*
 * Checks the launcher start: at 0.1 s MenuActivity shows one loading sprite. A second later the
 * loading sprite is gone and the menu background shows. After OK on the first dialog and ten
 * seconds, the play button is visible.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsLoadingThenMenuWithPlay() {
		GameDriver game = new GameDriver().launch().waitSeconds(0.1);
		assertTrue(game.activity() instanceof MenuActivity);
		assertEquals(1, game.sprites("gfx/Load.png").size());

		game.waitSeconds(1);
		assertTrue(game.sprites("gfx/Load.png").isEmpty());
		game.sprite("Menu Scene/bg.png");
		game.tap(game.sprite("dialogs/ok.png")).waitSeconds(10);
		game.sprite("Menu Scene/play.png");
	}
}
