/*
 * Stand-in for androidx.databinding:viewbinding, which the registry here does not serve: the one
 * type the project's hand-written bindings implement. Compiled with the app.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** The layout's outermost view. */
  @NonNull
  View getRoot();
}
