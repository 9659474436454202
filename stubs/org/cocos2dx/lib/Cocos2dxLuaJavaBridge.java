// Stand-in for the game engine's Java-to-Lua bridge: the engine is not rebuilt here,
// so what the game's Lua would receive is logged under the tag "Lua".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.d("Lua", luaFunctionName + " " + value);
		return 0;
	}
}
