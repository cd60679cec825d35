/*
 * Supplies a fixed notice text and shows it as a short toast through the stored Context.
 */
package com.zallalin.xiaobai;

import android.content.Context;
import android.widget.Toast;

public class Notice {
	private Context context;

	public Notice() {
	}

	public Notice(Context context) {
		this.context = context;
	}

	public String xiaobai() {
		return "点同意即接受本说明，点此打开作者微博";
	}

	/**
	 * Needs the Context constructor, because the no-argument one leaves context null.
	 */
	public void startToast() {
		Toast.makeText(context, xiaobai(), Toast.LENGTH_SHORT).show();
	}
}
