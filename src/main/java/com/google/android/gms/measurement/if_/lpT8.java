/*
 * Declares an empty package-private final class with no members.
 */
package com.google.android.gms.measurement.if_;

final class lpT8 {}
