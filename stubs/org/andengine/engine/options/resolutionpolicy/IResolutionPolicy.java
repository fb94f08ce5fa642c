// Stand-in for AndEngine's IResolutionPolicy: names how the render view would be sized (nothing is sized here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
