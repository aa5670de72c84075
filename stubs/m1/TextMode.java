// Stand-in for TextMode (SDK, not served here): what CircleProgressView shows in its middle.
package m1;

public enum TextMode
{
    TEXT, VALUE
}
