/*
 * Declares FrameType, an enum whose only constant is STICKERS.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Recycler_Adapter;

public class Temp_values {
    public enum FrameType {
        STICKERS
    }
}
