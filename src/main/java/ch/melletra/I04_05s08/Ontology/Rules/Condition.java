/*
 * Declares an empty class with no fields or methods.
 */
package ch.melletra.I04_05s08.Ontology.Rules;

public class Condition {
}
