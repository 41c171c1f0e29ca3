/*
 * Integer string-resource identifiers, held as constants on a class that cannot be instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$string {
  public static final int fragmentation_stack_help=0x7f110415;

  public static final int fragmentation_stack_view=0x7f110416;

  private R$string() {}
}
