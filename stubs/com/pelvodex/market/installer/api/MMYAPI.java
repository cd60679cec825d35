// Stand-in for the app market's installer SDK, which no registry serves; its service does nothing.
package com.pelvodex.market.installer.api;

import android.content.Context;

public class MMYAPI {
	public static MMYAPI getApi() {
		return new MMYAPI();
	}

	public void startService(Context context) {
	}
}
