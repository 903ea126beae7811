/*
 * Wraps a list of link strings in a data class, whose equality and copy compare the whole list.
 */
package com.mitazo.hotindiangirlfreevideocallapp

data class ListModel(val links : List<String> )
