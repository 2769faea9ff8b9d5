/*
 * Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which the registry
 * here does not serve: the options for Latin script. Compiled with the app.
 */
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
  /** Latin script, the only one the stand-in reads (tesseract's "eng" data). */
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");

  private final String language;

  private TextRecognizerOptions(String language) {
    this.language = language;
  }

  public String getLanguage() {
    return language;
  }
}
