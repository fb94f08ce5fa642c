/*
 * Runs the game for a person at the terminal: it launches the game, prints the screen description
 * and a prompt, then reads one command per line from standard input and passes it to GameDriver.
 * After each command it prints the toasts shown during that command and each intent that left the
 * game, then clears that list. The loop stops on quit, at the end of input, or when the activity
 * stack is empty. Bad numbers or missing words raise runtime exceptions, which are printed while
 * the loop goes on.
 */
package com.ralmero.maker.ice.cake;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the game from its launcher activity and lets a person play from the
 * terminal with "tap X Y", "hold X Y SECONDS", "drag X1 Y1 X2 Y2 SECONDS", "type TEXT", "back",
 * "wait SECONDS" and "quit".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		GameDriver game = new GameDriver().launch().waitSeconds(0.1);
		System.out.print(game.screen() + "> ");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// This is the live list of every toast shown so far; its size before a command marks where
		// that command's toasts start.
		List<Toast> toasts = ((ShadowApplication) Shadow.extract(RuntimeEnvironment.getApplication())).getShownToasts();
		for (String line; (line = in.readLine()) != null;) {
			int shown = toasts.size();
			// An empty line splits into one empty word, which matches no command and prints
			// nothing.
			String[] w = line.trim().split("\\s+");
			try {
				// For type, the text is the trimmed line after its first four characters, trimmed
				// again, so spacing inside the text is kept.
				if (w[0].equals("quit"))
					break;
				else if (w[0].equals("tap"))
					game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				else if (w[0].equals("hold"))
					game.hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Double.parseDouble(w[3]));
				else if (w[0].equals("drag"))
					game.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]),
							Float.parseFloat(w[4]), Double.parseDouble(w[5]));
				else if (w[0].equals("type"))
					game.type(line.trim().substring(4).trim());
				else if (w[0].equals("back"))
					game.back();
				else if (w[0].equals("wait"))
					game.waitSeconds(Double.parseDouble(w[1]));
				else if (!w[0].isEmpty())
					System.out.println("commands: tap X Y, hold X Y SECONDS, drag X1 Y1 X2 Y2 SECONDS, type TEXT, back,"
							+ " wait SECONDS, quit");
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			// Each toast's text is read by reflection from its shadow's field.
			for (Toast t : toasts.subList(shown, toasts.size()))
				System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(t), "text"));
			for (android.content.Intent i : game.outside)
				System.out.println("  opened outside the game: " + i);
			// Cleared so that each intent is reported only once.
			game.outside.clear();
			if (game.activity() == null) {
				System.out.println("the game has closed");
				break;
			}
			System.out.print(game.screen() + "> ");
		}
	}
}
