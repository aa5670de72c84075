// Stand-in for AnimationType (third-party widget, not served here): PageIndicatorView's animation types.
package c6;

public enum a_2
{
    NONE, FILL
}
