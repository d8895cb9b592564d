/*
 * Gives typed access to the views of the activity_notifs layout. The inflate overloads create the
 * tree and pass its root to bind. bind finds the eight required child views by id, treats the root
 * itself as contentLayout, and throws on the first view it cannot find. Only a fully resolved set
 * reaches the private constructor, so every public field of a returned instance is set.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_notifs}.
 * Provides type-safe access to all views with an ID in the layout for use with
 * {@link androidx.viewbinding.ViewBinding}.
 */
public final class ActivityNotifsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * Holds the root itself rather than a looked-up child, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Spinner contestSpinner;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText msgField;

  @NonNull
  public final ImageButton notifButton;

  @NonNull
  public final TextView titulo;

  /**
   * Performs no checks; it relies on bind having found every view before calling it.
   */
  private ActivityNotifsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAtras,
      @NonNull ConstraintLayout contentLayout, @NonNull Spinner contestSpinner,
      @NonNull TextView countLabel, @NonNull Guideline guideTop, @NonNull ImageView logo,
      @NonNull EditText msgField, @NonNull ImageButton notifButton, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.contestSpinner = contestSpinner;
    this.countLabel = countLabel;
    this.guideTop = guideTop;
    this.logo = logo;
    this.msgField = msgField;
    this.notifButton = notifButton;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens through addView
    // afterwards so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notifs, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id still names the lookup that failed, which is why it lives outside the
    // block.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // Cast after only btnAtras is checked; a non-ConstraintLayout root with btn_atras present
      // throws ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.contestSpinner;
      Spinner contestSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contestSpinner == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msgField;
      EditText msgField = ViewBindings.findChildViewById(rootView, id);
      if (msgField == null) {
        break missingId;
      }

      id = R.id.notifButton;
      ImageButton notifButton = ViewBindings.findChildViewById(rootView, id);
      if (notifButton == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point, so no null reaches the constructor.
      return new ActivityNotifsBinding((ConstraintLayout) rootView, btnAtras, contentLayout,
          contestSpinner, countLabel, guideTop, logo, msgField, notifButton, titulo);
    }
    // Converts the id to its resource name, e.g. id/msgField, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
