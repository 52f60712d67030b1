/*
 * Holds the id of one XML resource, which Resources.getXml opens as a parser.
 */
package com.nortevik;

public final class R$xml {
  public static final int data_extraction_rules = 0x7f160000;
}
