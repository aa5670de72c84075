// Stand-in for AnimationType (third-party widget, not served here): PageIndicatorView's animation types.
package com.rd.animation.type;

public enum AnimationType
{
    /**
     * The library has more types.
     */
    NONE, FILL
}
