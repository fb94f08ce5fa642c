/*
 * Sends the player's feedback by mail. The Send button reads the text field and refuses a blank
 * entry with a toast; otherwise it offers the trimmed text to a mail app through a chooser and
 * closes the screen.
 */
package com.ralmero.maker.ice.cake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Opened by the rating dialog's bug button: the player describes the problem and sends it by
 * mail.
 */
public class Feedback extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		final EditText text = (EditText) findViewById(R.id.feedbacktext);
		findViewById(R.id.sendfeedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String body = text.getText().toString().trim();
				// Trimming first means an entry of only spaces counts as empty too.
				if (body.length() == 0) {
					Toast.makeText(Feedback.this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				Intent mail = new Intent(Intent.ACTION_SEND);
				// The rfc822 type asks the chooser for apps that handle mail.
				mail.setType("message/rfc822");
				mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
				mail.putExtra(Intent.EXTRA_TEXT, body);
				startActivity(Intent.createChooser(mail, getString(R.string.send)));
				finish();
			}
		});
	}
}
