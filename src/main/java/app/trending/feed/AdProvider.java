/*
 * A marker interface with no methods; implementing it only tags a type.
 */
package app.trending.feed;

public interface AdProvider {
}
