/*
 * Sells unlocks for the coins kept in Prefs. All thirteen buttons in BUTTONS share one click
 * handler, and isUnlocked and unlock map a button id to the matching Prefs flag. onCreate
 * initialises Prefs before it reads the balance for the coin label.
 */
package com.ralmero.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmero.maker.ice.cake.R;

/**
 * Spends the coins earned in play on unlocking a category (100 coins) or everything (500 coins).
 */
public class Store extends Activity implements View.OnClickListener {
	static final int PRICE = 100, PRICE_ALL = 500;
	static final int[] BUTTONS = { R.id.buyshapes, R.id.buyflavours, R.id.buytopicings,
			R.id.buyedgeicings, R.id.buydonuticings, R.id.buyfronticings, R.id.buybgs,
			R.id.buyplates, R.id.buycandles, R.id.buyfruits, R.id.buycandies, R.id.buybiscuits,
			R.id.buyall };
	TextView coins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store);
		Prefs.InitializePrefs(this);
		coins = (TextView) findViewById(R.id.coins);
		// Every listed id must exist in the store layout, or findViewById returns null and this
		// line throws.
		for (int id : BUTTONS)
			findViewById(id).setOnClickListener(this);
		showCoins();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only buyall costs PRICE_ALL (500); every other button costs PRICE (100).
		int price = id == R.id.buyall ? PRICE_ALL : PRICE;
		// The unlocked check comes before the balance check, so an owned item is never charged
		// again, even when coins are short.
		if (isUnlocked(id)) {
			Toast.makeText(this, R.string.already_unlocked, Toast.LENGTH_SHORT).show();
		} else if (Prefs.getCoins() < price) {
			Toast.makeText(this, getString(R.string.not_enough_coins, price), Toast.LENGTH_SHORT).show();
		} else {
			// The change is passed as a negative amount, -100 or -500, and the label is then
			// redrawn from the new balance.
			Prefs.setCoins(-price);
			unlock(id);
			showCoins();
			Toast.makeText(this, R.string.unlocked, Toast.LENGTH_SHORT).show();
		}
	}

	void showCoins() {
		// Formats the balance into the coins string, so it must run again after each change to the
		// balance.
		coins.setText(getString(R.string.coins, Prefs.getCoins()));
	}

	/**
	 * Any id that matches none of the twelve category buttons, buyall included, reads the
	 * unlock-all flag.
	 */
	static boolean isUnlocked(int id) {
		if (id == R.id.buyshapes) return Prefs.getShapes();
		if (id == R.id.buyflavours) return Prefs.getunlockAllFlavours();
		if (id == R.id.buytopicings) return Prefs.getTopIcings();
		if (id == R.id.buyedgeicings) return Prefs.getUnlockEdgeIcings();
		if (id == R.id.buydonuticings) return Prefs.getunlockAllDonutIcings();
		if (id == R.id.buyfronticings) return Prefs.getFrontIcings();
		if (id == R.id.buybgs) return Prefs.getunlockAllBgs();
		if (id == R.id.buyplates) return Prefs.getUnlockAllPlates();
		if (id == R.id.buycandles) return Prefs.getunlockAllCandles();
		if (id == R.id.buyfruits) return Prefs.getunlockAllFruits();
		if (id == R.id.buycandies) return Prefs.getUnlockAllCandies();
		if (id == R.id.buybiscuits) return Prefs.getUnlockAllBiscuit();
		return Prefs.getunlockAll();
	}

	/**
	 * Mirrors isUnlocked: the final else sets the unlock-all flag for buyall or any unlisted id.
	 */
	static void unlock(int id) {
		if (id == R.id.buyshapes) Prefs.setUnlockAllShapes();
		else if (id == R.id.buyflavours) Prefs.setUnlockAllFlavours();
		else if (id == R.id.buytopicings) Prefs.setunlockAllTopIcings();
		else if (id == R.id.buyedgeicings) Prefs.setUnlockEdgeIcings();
		else if (id == R.id.buydonuticings) Prefs.setUnlockAllDonutIcings();
		else if (id == R.id.buyfronticings) Prefs.setUnlockAllFrontIcings();
		else if (id == R.id.buybgs) Prefs.setunlockAllBgs();
		else if (id == R.id.buyplates) Prefs.setUnlockAllPlates();
		else if (id == R.id.buycandles) Prefs.setUnlockAllCandles();
		else if (id == R.id.buyfruits) Prefs.setunlockAllFruits();
		else if (id == R.id.buycandies) Prefs.setUnlockAllCandies();
		else if (id == R.id.buybiscuits) Prefs.setUnlockAllBiscuit();
		else Prefs.setunlockAll();
	}
}
