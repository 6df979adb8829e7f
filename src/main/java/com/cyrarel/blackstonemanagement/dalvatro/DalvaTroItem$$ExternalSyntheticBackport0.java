/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyrarel.blackstonemanagement.dalvatro;

public  final class DalvaTroItem$$ExternalSyntheticBackport0 {
}
