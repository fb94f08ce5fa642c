/*
 * A full-screen Android activity that shows a Panel view and sends the back key to MenuActivity.
 * Its visible lifetime is wrapped in a Flurry analytics session.
 */
package com.ralmero.maker.ice.cake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;

public class Eating extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new Panel(this));
	}
	  @Override
	    public  boolean onKeyDown(int keyCode, KeyEvent event) {
	        
	    	
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	    		// Finishes this screen and starts the menu; returning true marks the key as
	    		// handled, while any other key returns false.
	    		finish();
	    		
				startActivity(new Intent(this, MenuActivity.class));      
				return true;
	        }
	    

	        return false;
	    }
		@Override
		public void onStart() {
				// The session starts in onStart and ends in onStop, so each visible period is one
				// session.
				FlurryAgent.onStartSession(this, Settings.FlurryID);
				FlurryAgent.setUseHttps(true);
				FlurryAgent.onPageView();
				super.onStart();
		}
		@Override
		public void onStop() {

				FlurryAgent.onEndSession(this);
				super.onStop();
		}

}
