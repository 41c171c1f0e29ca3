/*
 * Integer drawable resource identifiers, held as constants on a class whose private constructor
 * prevents instances.
 */
package me.yokeyword.fragmentation;

public final class R$drawable {
  public static final int fragmentation_help=0x7f080352;

  public static final int fragmentation_ic_expandable=0x7f080353;

  public static final int fragmentation_ic_right=0x7f080354;

  public static final int fragmentation_ic_stack=0x7f080355;

  private R$drawable() {}
}
