// Stand-in for the Niagara framework: array helpers.
package com.tridium.util;

import java.util.Arrays;

public final class ArrayUtil
{
  /** A copy of the array, of the same component type, with the item appended. */
  public static Object[] addOne(Object[] array, Object item)
  {
    Object[] a = Arrays.copyOf(array, array.length + 1);
    a[array.length] = item;
    return a;
  }

  private ArrayUtil() {}
}
