/*
 * Ids of the bindable properties and layout variables, equal to the keys of this package's
 * InnerBrLookup.
 */
package com.dormerio.lib_common;

public class BR {
  public static final int _all = 0;

  public static final int binding = 1;

  public static final int isFoot = 2;

  public static final int item = 3;

  public static final int mContext = 4;

  public static final int oldItem = 5;

  public static final int position = 6;

  public static final int viewModel = 7;
}
