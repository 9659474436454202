// Stand-in for the channel SDK's pay callback (see MzwSdkController).
package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

public interface MzwPayCallback {
	void onResult(int code, MzwOrder order);
}
