package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

/**
 * Provides access to the binding layout file for this View.
 */
public final class ItemListBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Shows wallpaper images
   */
  @NonNull
  public final ImageView wallpaperImage;

  @NonNull
  public final CardView wallpaperItem;

  private ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull ImageView wallpaperImage, @NonNull CardView wallpaperItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.wallpaperImage = wallpaperImage;
    this.wallpaperItem = wallpaperItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout for this View
   *
   * @param inflater The LayoutInflater object
   * @return a new instance of the layout for this View
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout for this View
   *
   * @param inflater The LayoutInflater object
   * @param parent The ViewParent into which the inflated View will be attached
   * @param attachToParent Whether to attach the inflated layout to the parent View
   * @return The newly created binding instance
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then attaches by hand.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view to the layout for this View
   *
   * @param rootView The view to bind
   * @return The newly created binding instance
   */
  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found. Lookups run
    // in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.wallpaperImage;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.wallpaperItem;
      CardView wallpaperItem = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new ItemListBinding((ConstraintLayout) rootView, loadingView, wallpaperImage,
          wallpaperItem);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
