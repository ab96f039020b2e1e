/*
 * Keeps one shared table of drawable ids for the dot images, so a dot style number becomes an
 * image by indexing a single array. Slot n holds dotn, so the list order is what gives each index
 * its meaning.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

public class Constants {
    /**
     * The dot images that DropView stamps, indexes 0 to 57.
     */
    public static final int[] dots = {
            R.drawable.dot0, R.drawable.dot1, R.drawable.dot2, R.drawable.dot3,
            R.drawable.dot4, R.drawable.dot5, R.drawable.dot6, R.drawable.dot7,
            R.drawable.dot8, R.drawable.dot9, R.drawable.dot10, R.drawable.dot11,
            R.drawable.dot12, R.drawable.dot13, R.drawable.dot14, R.drawable.dot15,
            R.drawable.dot16, R.drawable.dot17, R.drawable.dot18, R.drawable.dot19,
            R.drawable.dot20, R.drawable.dot21, R.drawable.dot22, R.drawable.dot23,
            R.drawable.dot24, R.drawable.dot25, R.drawable.dot26, R.drawable.dot27,
            R.drawable.dot28, R.drawable.dot29, R.drawable.dot30, R.drawable.dot31,
            R.drawable.dot32, R.drawable.dot33, R.drawable.dot34, R.drawable.dot35,
            R.drawable.dot36, R.drawable.dot37, R.drawable.dot38, R.drawable.dot39,
            R.drawable.dot40, R.drawable.dot41, R.drawable.dot42, R.drawable.dot43,
            R.drawable.dot44, R.drawable.dot45, R.drawable.dot46, R.drawable.dot47,
            R.drawable.dot48, R.drawable.dot49, R.drawable.dot50, R.drawable.dot51,
            R.drawable.dot52, R.drawable.dot53, R.drawable.dot54, R.drawable.dot55,
            R.drawable.dot56, R.drawable.dot57};
}
