package com.zalsabex.bidding;

/**
 * Ids of the data-binding variables; _all stands for every property of a binding.
 */
public class BR {
  public static final int _all = 0;

  public static final int accountSet = 1;
}
