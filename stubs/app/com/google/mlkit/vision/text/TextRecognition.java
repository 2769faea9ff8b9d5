/*
 * Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which the registry
 * here does not serve. It hands each picture to Debian's tesseract-ocr and returns what it reads.
 * Compiled with the app.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class TextRecognition {
  private TextRecognition() {
  }

  @NonNull
  public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
    return new TesseractRecognizer(options.getLanguage());
  }

  private static final class TesseractRecognizer implements TextRecognizer {
    private final String language;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    TesseractRecognizer(String language) {
      this.language = language;
    }

    @NonNull
    @Override
    public Task<Text> process(@NonNull InputImage image) {
      BufferedImage picture = upright(toImage(image.getBitmapInternal()), image.getRotationDegrees());
      return Tasks.call(worker, () -> new Text(read(picture)));
    }

    @Override
    public void close() {
      worker.shutdown();
    }

    private static BufferedImage toImage(Bitmap bitmap) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      picture.setRGB(0, 0, width, height, pixels, 0, width);
      return picture;
    }

    /** Turns the picture clockwise by its rotation, so that its text reads upright. */
    private static BufferedImage upright(BufferedImage picture, int rotationDegrees) {
      for (int turns = Math.floorMod(rotationDegrees / 90, 4); turns > 0; turns--) {
        BufferedImage turned = new BufferedImage(picture.getHeight(), picture.getWidth(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
          for (int x = 0; x < picture.getWidth(); x++) {
            turned.setRGB(picture.getHeight() - 1 - y, x, picture.getRGB(x, y));
          }
        }
        picture = turned;
      }
      return picture;
    }

    private String read(BufferedImage picture) throws IOException, InterruptedException {
      File file = File.createTempFile("recognizer", ".png");
      try {
        ImageIO.write(picture, "png", file);
        Process tesseract = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", language)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start();
        String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (tesseract.waitFor() != 0) {
          throw new IOException("tesseract failed with exit code " + tesseract.exitValue());
        }
        return text.trim();
      } finally {
        file.delete();
      }
    }
  }
}
