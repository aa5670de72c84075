/*
 * Empty interface with no members; it only tags the types that implement it.
 */
package app.overlay;

public interface Marker {
}
