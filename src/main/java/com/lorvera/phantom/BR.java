/*
 * Declares one public static integer constant, _all, whose value is zero.
 */
package com.lorvera.phantom;

public class BR {
  public static final int _all = 0;
}
