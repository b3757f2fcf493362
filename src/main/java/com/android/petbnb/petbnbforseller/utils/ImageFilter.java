package com.android.petbnb.petbnbforseller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageFilter {

    /**
     * The output is 40% of the source size, e.g. 1000x500 becomes 400x200.
     */
    private static final float BITMAP_SCALE=0.4f;

    /**
     * bitmap model blur
     * @param blurRadius for blur size
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius){ 
        //right scale to blur bitmap (for efficient)
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        // The blur runs on the shrunken copy, so the result stays at the reduced size.
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        //create scale bitmap
        Bitmap inBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        //create output clean bitmap
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap);
        //for RenderScript blur bitmap
        RenderScript rs = RenderScript.create(context);// create RenderScript
        //A Script Intrinsic for applying a Gaussian blur to the input Allocation
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Create an Allocation in which to store our graphical data
        Allocation blurInput = Allocation.createFromBitmap(rs, inBitmap); // blur input
        // outBitmap is a copy of inBitmap that the blur overwrites.
        Allocation blurOutput = Allocation.createFromBitmap(rs, outBitmap); // blur output
        // Set the blur radius
        blurScript.setRadius(blurRadius);
        // Set the Intrinsic object of the task input
        blurScript.setInput(blurInput);
        // Perform the blur , that returned value stored in outAllocation
        blurScript.forEach(blurOutput);
        // Copy the data processes to a bitmap
        blurOutput.copyTo(outBitmap);
        // Frees the native RenderScript objects made for this call
        blurInput.destroy();
        blurOutput.destroy();
        blurScript.destroy();
        rs.destroy();

        // The caller gets the small blurred bitmap, not one at the size of the image passed in.
        return outBitmap;

        }
        
        }
