/*
 * Drives the Feedback screen through GameDriver and checks the result. The helper reaches Feedback
 * from the rating dialog of a menu that is back from play, fills the text field and presses send.
 * Non-blank text leaves the game as one chooser wrapping a mail send intent, and the screen
 * returns to the menu. Blank text is refused with a toast, and nothing leaves the game, not even
 * after Back. Settings.CommingFromPlay is static, so the helper sets it and the @After method
 * clears it.
 */
package com.ralmero.maker.ice.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
	/** Back on the menu from play, not rated yet: the rating dialog's bug button opens Feedback. */
	private GameDriver feedback(String text) {
		Settings.CommingFromPlay = true;
		// Without 1.5 s of simulated time the bug sprite would not be visible yet, and sprite()
		// would fail.
		GameDriver game = new GameDriver().launch().waitSeconds(1.5);
		game.tap(game.sprite("dialogs/bug.png"));
		assertTrue(game.screen(), game.activity() instanceof Feedback);
		((EditText) game.activity().findViewById(R.id.feedbacktext)).setText(text);
		game.activity().findViewById(R.id.sendfeedback).performClick();
		// The short wait lets settle() apply the finish and any started intents before the caller
		// asserts.
		return game.waitSeconds(0.1);
	}

	@After
	public void notFromPlay() {
		// The flag is static and would carry over into the next test run in the same JVM.
		Settings.CommingFromPlay = false;
	}

	@Test
	public void sendMailsTheTextAndFinishes() {
		GameDriver game = feedback("The oven never stops");
		assertTrue(game.activity() instanceof MenuActivity);
		// An intent with no component is collected in outside rather than started, so exactly one
		// such intent left the game.
		assertEquals(1, game.outside.size());
		Intent chooser = game.outside.get(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Ice Cream Cake Maker"));
		assertEquals("The oven never stops", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void emptyTextIsRefusedAndBackReturnsToMenu() {
		// Whitespace only counts as no description, as the refusal below shows.
		GameDriver game = feedback("  ");
		assertTrue(game.activity() instanceof Feedback);
		assertEquals("Please describe the problem first.", ShadowToast.getTextOfLatestToast());
		assertTrue(game.outside.isEmpty());
		game.back();
		assertTrue(game.activity() instanceof MenuActivity);
		assertTrue(game.outside.isEmpty());
	}
}
