package cn.calronia.gameapp.game14.mzw;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Toast;

import com.mirolia.ul.CommonBaseSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

// The start: launches AppActivity under Robolectric, Android's host here, then makes the game's
// Lua calls given as -Dlua="cmd parms;cmd parms", and prints the toasts, dialogs and logs
// ("Lua" is what the game receives). Run: mvn -B -q test -Dtest=Play -Dlua=...
@RunWith(RobolectricTestRunner.class)
public class Play {
	private int toasts = 0;

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		show();
		for (String call : System.getProperty("lua", "").split(";")) {
			String[] cmd = call.trim().split(" ", 2);
			if (cmd[0].length() > 0) {
				System.out.println("LuaCallJava " + call.trim() + " -> \"" + CommonBaseSdk.LuaCallJava(cmd[0], cmd.length > 1 ? cmd[1] : "") + "\"");
				show();
			}
		}
	}

	private void show() {
		shadowOf(Looper.getMainLooper()).idle();
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
	}
}
