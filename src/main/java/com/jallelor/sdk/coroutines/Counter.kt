/*
 * Declares a class with an empty companion object and one private Long field that starts at -1.
 */
package com.jallelor.sdk.coroutines

class Counter {

  companion object

  private var lastNanos = -1L

}
