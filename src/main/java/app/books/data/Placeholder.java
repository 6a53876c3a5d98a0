/*
 * Declares an interface with no methods, so it asks nothing of implementers.
 */
package app.books.data;

public interface Placeholder {
}
