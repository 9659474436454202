/*
 * Robolectric tests that start AppActivity before each test, drive the channel through
 * CommonBaseSdk.LuaCallJava, and check replies, toasts, dialogs and logs; tag Lua holds what the
 * game received, MzwSdk what reached the SDK stub, which never pays unless PaidSdk shadows it.
 */
package com.mirolia.ul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.calronia.gameapp.game14.mzw.AppActivity;

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	private Activity activity;

	@Before
	public void start() {
		// setup runs the lifecycle through resume, and idle then runs whatever start-up posted to
		// the main looper.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// what the game's Lua received, and what else was logged under tag
	private static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		// Each message ends with a newline, so no log gives "" and one message gives "msg\n".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	private static String call(String cmd, String parms) {
		String ret = CommonBaseSdk.LuaCallJava(cmd, parms);
		idle();
		return ret;
	}

	@Test
	public void startInitialisesAndLogsIn() {
		assertEquals(activity, CommonBaseSdk.sActivity);
		// Both toasts come from start-up: the init one somewhere, the login one last.
		assertTrue(ShadowToast.showedToast("初始化成功"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(CommonBaseSdk.isThirdPay && CommonBaseSdk.isThirdExit);
	}

	@Test
	public void answersChannelQuestions() {
		assertEquals("true", call("hasThirdPay", ""));
		assertEquals("true", call("hasThirdExit", ""));
		assertEquals("false", call("hasGamePause", ""));
		assertEquals("false", call("hasThirdFlash", ""));
		assertEquals("true", call("isOnCard", ""));
		// An unknown command and unparseable JSON both give "", the failure only logged under
		// commonSdk.
		assertEquals("", call("noSuchCmd", "{}"));
		assertEquals("", call("endStage", "{bad json"));
	}

	@Test
	public void sendsChannelInfoToTheGame() {
		assertEquals("", call("ResultChannelInfo", ""));
		// The reply is empty and the info reaches the game through Lua instead, with a chn field
		// beyond the two flags.
		assertEquals("ResultChannelInfo {\"isThirdExit\":true,\"isThirdPay\":true,\"chn\":\"mmand\"}\n", logs("Lua"));
	}

	@Test
	public void opensAndClosesAds() {
		call("openAdv", "{\"advType\":\"insert\",\"id\":1}");
		call("openAdv", "{\"advType\":\"insert\",\"id\":2}");
		// The second open replaces the first and the second close finds nothing open, so one close
		// line is logged, for id 2.
		call("closeAdv", "{}");
		call("closeAdv", "{}");
		assertEquals("advMgrInit: no ad network in this channel\n"
				+ "open insert adv {\"advType\":\"insert\",\"id\":1}\n"
				+ "open insert adv {\"advType\":\"insert\",\"id\":2}\n"
				+ "close adv {\"advType\":\"insert\",\"id\":2}\n", logs("CommonBaseAdv"));
	}

	@Test
	public void emptyGameEventsReturn() {
		for (String cmd : new String[] {"endStage", "pauseGame", "returnMainScene", "endGame"}) {
			assertEquals("", call(cmd, "{}"));
		}
		assertEquals("", call("showGamePause", ""));
		// These events must neither reach Lua nor fail in LuaCallJava.
		assertEquals("", logs("Lua") + logs("commonSdk"));
	}

	@Test
	public void paysUnpaidAndTellsTheGame() {
		call("showThirdPay", "{\"payInfo\":{\"payId\":1}}");
		call("payStrategy", "{\"payInfo\":{\"payId\":3}}");
		assertEquals("doPay 60元宝 2.0 (风云侠客行道具, xxxxxx): unpaid\n"
				+ "doPay 超值礼包 10.0 (风云侠客行道具, xxxxxx): unpaid\n", logs("MzwSdk"));
		// The stub's code 0 becomes code -1 with 支付失败, and payData echoes the Lua parameters.
		assertEquals("PayResult {\"code\":-1,\"msg\":\"支付失败\",\"payData\":{\"payInfo\":{\"payId\":1}}}\n"
				+ "PayResult {\"code\":-1,\"msg\":\"支付失败\",\"payData\":{\"payInfo\":{\"payId\":3}}}\n", logs("Lua"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Implements(MzwSdkController.class)
	public static class PaidSdk {
		@Implementation
		protected void doPay(MzwOrder order, MzwPayCallback callback) {
			callback.onResult(1, order);
		}
	}

	@Test
	@Config(shadows = PaidSdk.class)
	public void paidPayTellsTheGame() {
		call("showThirdPay", "{\"payInfo\":{\"payId\":2}}");
		assertEquals("PayResult {\"code\":1,\"msg\":\"支付成功\",\"payData\":{\"payInfo\":{\"payId\":2}}}\n", logs("Lua"));
	}

	@Test
	public void payNeedsLoginAndAKnownPayId() {
		// With the static login flag cleared, a pay is expected to prompt for login and log in
		// again rather than pay.
		CommonMuZhiWan.isLogin = false;
		call("showThirdPay", "{\"payInfo\":{\"payId\":1}}");
		assertTrue(ShadowToast.showedToast("请先登录,再进行购买操作"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// An unknown payId must reach neither the SDK nor Lua.
		call("showThirdPay", "{\"payInfo\":{\"payId\":99}}");
		assertEquals("", logs("MzwSdk") + logs("Lua"));
	}

	@Test
	public void payNeedsInit() throws Exception {
		// isInit is private, so reflection clears it; the pay should then stop at 请先初始化 before the
		// SDK.
		Field isInit = CommonMuZhiWan.class.getDeclaredField("isInit");
		isInit.setAccessible(true);
		isInit.setBoolean(null, false);
		call("showThirdPay", "{\"payInfo\":{\"payId\":1}}");
		assertEquals("请先初始化", ShadowToast.getTextOfLatestToast());
		assertEquals("", logs("MzwSdk"));
	}

	@Test
	public void backKeyEndsThroughTheChannel() {
		// hasThirdExit is true here, so this goes through the channel's exit, which is expected to
		// finish the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ulExitReturnsToTheGame() {
		call("showUlExit", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("是否退出", shadowOf(dialog).getMessage());
		// The negative button is expected to send GameExit with code 0 to Lua.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("GameExit {\"code\":0}\n", logs("Lua"));
	}
}
