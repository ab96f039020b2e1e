/*
 * Holds static drawable ids for ten sticker categories and their tab icons. sticker_categories
 * gives the tab order, and the name at an index is passed to getstickers to get that category's
 * array. sticker_select and sticker_unselect are indexed in the same tab order, so all three must
 * stay aligned whenever a category is added or reordered.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;

public class Resource_Class {
    /**
     * Every category array has six entries, which sets the item count of each tab's grid.
     */
    public static final Integer[] smiley = {R.drawable.smiley1, R.drawable.smiley2, R.drawable.smiley3, R.drawable.smiley4, R.drawable.smiley5, R.drawable.smiley6};
    public static final Integer[] feather = {
            R.drawable.feather1,
            R.drawable.feather2,
            R.drawable.feather3,
            R.drawable.feather4,
            R.drawable.feather5,
            R.drawable.feather6};
    /**
     * The Birthday category, which mixes bd and love drawables.
     */
    public static final Integer[] hb = {R.drawable.bd1,
            R.drawable.bd2,
            R.drawable.bd3,
            R.drawable.bd5,
            R.drawable.love7,
            R.drawable.bd12};
    /**
     * The Cakes category, which also draws on bd drawables.
     */
    public static final Integer[] cakes = {R.drawable.cake1, R.drawable.bd7, R.drawable.bd8, R.drawable.bd9, R.drawable.bd10, R.drawable.bd11};
    public static final Integer[] love = {R.drawable.love3, R.drawable.love6, R.drawable.love1, R.drawable.love2, R.drawable.love4, R.drawable.love5};
    public static final Integer[] flower = {R.drawable.flower4, R.drawable.flower5, R.drawable.flower, R.drawable.flower3, R.drawable.flower1, R.drawable.flower2};
    public static final Integer[] animals = {R.drawable.animal1, R.drawable.animal5, R.drawable.animal2, R.drawable.animal4, R.drawable.animal6, R.drawable.animal3};
    public static final Integer[] toys = {R.drawable.cartoon5, R.drawable.cartoon6, R.drawable.cartoon2, R.drawable.cartoon3, R.drawable.cartoon4, R.drawable.cartoon1};
    public static final Integer[] fruits = {R.drawable.fruit1, R.drawable.fruit2, R.drawable.fruit3, R.drawable.fruit4, R.drawable.fruit5, R.drawable.fruit6};
    public static final Integer[] cartoon = {R.drawable.lc6, R.drawable.lc3, R.drawable.lc1, R.drawable.lc2, R.drawable.lc4, R.drawable.lc5};
    /**
     * Not final, so it can be reassigned at run time. Each string must match a case label in
     * getstickers exactly, or the lookup falls to the default.
     */
    public static String[] sticker_categories = {"Smiley", "Love", "Flowers", "Birthday", "Cakes", "Feathers", "Animals", "Fruits", "Toys", "Cartoon"};
    /**
     * Highlighted tab icon for each category, in sticker_categories order.
     */
    public static final Integer[] sticker_select = {R.drawable.smiley_select, R.drawable.love_select, R.drawable.flower_select, R.drawable.bd_select, R.drawable.cake_select, R.drawable.feather_select, R.drawable.animal_select, R.drawable.fruit_select, R.drawable.toy_select, R.drawable.cartoon_select};
    public static final Integer[] sticker_unselect = {R.drawable.smiley_unselect, R.drawable.love_unselect, R.drawable.flower_unselect, R.drawable.bd_unselect, R.drawable.cake_unselect, R.drawable.feather_unselect, R.drawable.animal_unselect, R.drawable.fruit_unselect, R.drawable.toy_unselect, R.drawable.cartoon_unselect};

    /**
     * Matches the exact, case-sensitive name, and an unknown name returns the smiley array. A null
     * name throws NullPointerException, as any switch on a String does.
     */
    public static Integer[] getstickers(String name) {
        switch (name) {
            case "Smiley":
                return smiley;
            case "Love":
                return love;
            case "Flowers":
                return flower;
            case "Birthday":
                return hb;
            case "Cakes":
                return cakes;
            case "Feathers":
                return feather;
            case "Animals":
                return animals;
            case "Fruits":
                return fruits;
            case "Toys":
                return toys;
            case "Cartoon":
                return cartoon;
            default:
                return smiley;
        }
    }
}
