/*
 * Integer view-identifier constants, held on a class that cannot be instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$id {
  public static final int hierarchy=0x7f09044f;

  public static final int isexpand=0x7f09046e;

  private R$id() {}
}
