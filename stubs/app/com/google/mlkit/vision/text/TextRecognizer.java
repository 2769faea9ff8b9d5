/*
 * Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which the registry
 * here does not serve. Compiled with the app.
 */
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/** Reads the text in a picture; the task completes on a worker thread, its listeners run on the main thread. */
public interface TextRecognizer extends Closeable {
  @NonNull
  Task<Text> process(@NonNull InputImage image);

  @Override
  void close();
}
