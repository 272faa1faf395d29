/*
 * Shows one trivia screen whose layout and header text come from the static TriviaEntity that
 * initContent stores; when none has been stored, the activity finishes at once.
 */
package com.brabelor.musiclib;

import android.os.Bundle;

import com.brabelor.entity.TriviaEntity;

/** The album's trivia screen. */
public class TriviaAct extends BaseActivity {

	public static TriviaEntity triviaEntity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = TriviaAct.class;
		if (triviaEntity == null) {
			finish();
			return;
		}
		setContentView(triviaEntity.triviaLayoutID);
		txtvwHeaderTitle.setText(triviaEntity.headerText);
	}

	public static void initContent(TriviaEntity entity) {
		triviaEntity = entity;
	}
}
