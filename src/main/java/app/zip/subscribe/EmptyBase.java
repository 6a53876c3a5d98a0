/*
 * Declares an empty class with no declared fields or methods.
 */
package app.zip.subscribe;

public class EmptyBase {
}
