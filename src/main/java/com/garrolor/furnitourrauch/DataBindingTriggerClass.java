/*
 * Declares an empty public class that has no fields, methods or state.
 */
package com.garrolor.furnitourrauch;

public class DataBindingTriggerClass {
}
