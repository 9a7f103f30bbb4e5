/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.lorvera.phantom;

public class DataBindingTriggerClass {
}
