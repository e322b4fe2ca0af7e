/*
 * Declares an empty class whose constructor takes a MainActivity and stores nothing.
 */
package com.zalsabex.bidding.main

class MainViewModel(activity: MainActivity) {
}
