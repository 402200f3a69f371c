/*
 * Gives typed access to the views of the set-wallpaper layout: the crop view, ad container, edit
 * and set buttons, progress bar and toolbar. inflate builds the layout without a parent and passes
 * its root to bind. bind looks the ten views up by id in a fixed order and constructs the binding
 * only when all of them are found. The first missing id ends the search and is named in a
 * NullPointerException. BaseActivity finds inflate(LayoutInflater) by reflection, so that
 * signature must stay while this class serves as its type argument.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import net.dalrevio.R;

public final class ActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named as its class, so in expressions here CropImageView means this field; the class's static
   * members need the full name.
   */
  @NonNull
  public final CropImageView CropImageView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button buttonAspectRatio;

  @NonNull
  public final Button buttonFlipHorizontal;

  @NonNull
  public final Button buttonFlipVertical;

  @NonNull
  public final Button buttonRotateLeft;

  @NonNull
  public final Button buttonRotateRight;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySetWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView CropImageView, @NonNull FrameLayout adsView,
      @NonNull Button buttonAspectRatio, @NonNull Button buttonFlipHorizontal,
      @NonNull Button buttonFlipVertical, @NonNull Button buttonRotateLeft,
      @NonNull Button buttonRotateRight, @NonNull Button buttonSet, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CropImageView = CropImageView;
    this.adsView = adsView;
    this.buttonAspectRatio = buttonAspectRatio;
    this.buttonFlipHorizontal = buttonFlipHorizontal;
    this.buttonFlipVertical = buttonFlipVertical;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.buttonSet = buttonSet;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false drops the root's XML layout params; the caller attaches
   * the root, as setContentView does.
   */
  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_set_wallpaper, null, false));
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Any break jumps past the return to the throw. Example: a layout without adsView passes the
    // crop view check, sets id to R.id.adsView, breaks, and adsView is reported.
    missingId: {
      id = R.id.CropImageView;
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonAspectRatio;
      Button buttonAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAspectRatio == null) {
        break missingId;
      }

      id = R.id.buttonFlipHorizontal;
      Button buttonFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.buttonFlipVertical;
      Button buttonFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipVertical == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      Button buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      Button buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, the cast throws ClassCastException rather than
      // the NullPointerException below.
      return new ActivitySetWallpaperBinding((LinearLayout) rootView, CropImageView, adsView,
          buttonAspectRatio, buttonFlipHorizontal, buttonFlipVertical, buttonRotateLeft,
          buttonRotateRight, buttonSet, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
