package com.garrolor.furnitourrauch;

/**
 * A class containing data binding layout variables.
 */
public class BR {
  /**
   * Index zero is reserved for the whole binding, so notifying it refreshes every bound variable
   * at once.
   */
  public static final int _all = 0;
}
