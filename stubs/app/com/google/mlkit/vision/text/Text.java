/*
 * Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which the registry
 * here does not serve: the text read from a picture. Compiled with the app.
 */
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

public class Text {
  private final String text;

  Text(String text) {
    this.text = text;
  }

  /** All the text read, its lines separated by "\n". */
  @NonNull
  public String getText() {
    return text;
  }
}
