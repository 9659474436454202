/*
 * No-argument callback; AppActivity uses one to run channel setup after the splash.
 */
package com.mirolia.ul;

public interface ICallback {
	void doCallback();
}
