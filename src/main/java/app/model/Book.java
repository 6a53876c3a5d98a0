/*
 * Immutable record: all four fields are public, final and set only by the constructor, with no
 * mapping code of its own.
 */
package app.model;

/**
 * A reading language, stored as JSON by SaveLanguageCall.
 */
public class Book {

  public final String name;
  public final String abbreviation;
  public final boolean isDefault;
  public final String id;

  public Book(String name, String abbreviation, boolean isDefault, String id) {
    this.name = name;
    this.abbreviation = abbreviation;
    this.isDefault = isDefault;
    this.id = id;
  }
}
