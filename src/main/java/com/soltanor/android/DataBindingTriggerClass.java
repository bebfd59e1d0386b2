/*
 * Empty class with no members; the annotation suppresses unused warnings.
 */
package com.soltanor.android;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
