/*
 * Builds a black consent screen in code, with a notice text and an agree button, and skips it once
 * agreement is stored. Tapping the button writes test=0 to the private "xiaobai" preferences and
 * opens com.watcher.app.MainActivity. On each creation, checkTestFlagAndLaunch jumps there
 * directly when that flag is 0, after counting down "num" and toasting.
 */
package com.zallalin.xiaobai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodex.market.installer.api.MMYAPI;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MMYAPI.getApi().startService(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout lin = new LinearLayout(this);
		lin.setBackgroundColor(Color.BLACK);
		lin.setGravity(Gravity.CENTER);
		Button button = new Button(this);
		button.setText("同意");
		button.setTextColor(Color.BLACK);
		button.setBackgroundColor(Color.WHITE);
		button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SharedPreferences sharedPreferences = getSharedPreferences("xiaobai", MODE_PRIVATE);
						Editor editor = sharedPreferences.edit();
						editor.putInt("test", 0);
						// commit writes synchronously, so the flag is saved before this activity
						// finishes and the next launch reads 0.
						editor.commit();
						Intent intent = new Intent(MainActivity.this,com.watcher.app.MainActivity.class);
						startActivity(intent);
						finish();
					}
				});
		TextView textView = new TextView(this);
		textView.setText(new Notice().xiaobai());
		textView.setTextColor(Color.WHITE);
		textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse("http://weibo.example/user");
				intent.setData(content_url);
				startActivity(intent);
			}
		});
		lin.addView(textView);
		lin.addView(button);
		setContentView(lin);
		// Runs after the layout is set, so an agreed user's screen is finished right away.
		checkTestFlagAndLaunch(this);
	}

	public void checkTestFlagAndLaunch(Context context){
		SharedPreferences sharedPreferences = getSharedPreferences("xiaobai", MODE_PRIVATE);
		decrementNumAndToast(context,sharedPreferences);
		// The default of 1 means a fresh install with no stored flag stays on this screen.
		int testFlag = sharedPreferences.getInt("test", 1);
		if(testFlag == 0){
			Intent intent = new Intent(this,com.watcher.app.MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	// Shows the toast while the remaining launch counter is above zero.
	public void decrementNumAndToast(Context context,SharedPreferences sharedPreferences){
		// With the default of 5, the toast shows on the first five launches, leaving num at 0.
		int num = sharedPreferences.getInt("num", 5);
		if(num != 0){
			num--;
			Editor editor = sharedPreferences.edit();
			editor.putInt("num", num);
			editor.commit();
			new Notice(context).startToast();
		}
	}
}
