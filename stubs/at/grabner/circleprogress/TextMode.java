// Stand-in for TextMode (SDK, not served here): what CircleProgressView shows in its middle.
package at.grabner.circleprogress;

public enum TextMode
{
    TEXT, VALUE
}
