/*
 * Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which the registry
 * here does not serve: the picture handed to the recognizer. Compiled with the app.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  /** rotationDegrees: how far the picture must turn clockwise to stand upright (0, 90, 180 or 270). */
  @NonNull
  public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
    if (rotationDegrees % 90 != 0) {
      throw new IllegalArgumentException("rotationDegrees must be 0, 90, 180 or 270");
    }
    return new InputImage(bitmap, rotationDegrees);
  }

  @NonNull
  public Bitmap getBitmapInternal() {
    return bitmap;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
