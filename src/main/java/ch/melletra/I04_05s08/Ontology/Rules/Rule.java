/*
 * Declares a class holding one private title string, with no methods.
 */
package ch.melletra.I04_05s08.Ontology.Rules;

public class Rule {
    private String title;
}
