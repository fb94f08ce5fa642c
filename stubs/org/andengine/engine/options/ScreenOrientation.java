// Stand-in for AndEngine's ScreenOrientation: the orientation named in EngineOptions (kept, not applied).
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
