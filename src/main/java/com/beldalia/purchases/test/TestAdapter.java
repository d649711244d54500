/*
 * An empty class that declares no fields or methods and extends nothing beyond Object.
 */
package com.beldalia.purchases.test;

public class TestAdapter {
}
