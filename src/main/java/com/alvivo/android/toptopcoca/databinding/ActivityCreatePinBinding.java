/*
 * Binds activity_create_pin, a layout rooted in a ScrollView. It holds two EditText fields, two
 * Button views, three ImageViews, four TextViews, two ImageButtons, two LinearLayouts and a
 * RelativeLayout. inflate builds the layout and feeds the root to bind. bind looks up all sixteen
 * children by ID in a fixed order and builds the binding only when every one is present. Otherwise
 * it throws, naming the first missing ID.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * Created only through bind; all fields are final and set to non-null views before the instance
 * exists.
 */
public final class ActivityCreatePinBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; a root of another type makes bind throw ClassCastException at
   * the final cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText campoConfirm;

  @NonNull
  public final EditText campoPin;

  /**
   * This contentLayout is a child RelativeLayout found by ID, not the root: the root here is the
   * ScrollView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button continuarButton;

  @NonNull
  public final ImageView fondo;

  @NonNull
  public final ImageView fondo1;

  @NonNull
  public final ImageView fondo2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ImageButton privacyCheck;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final ImageButton termsCheck;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Stores the root plus sixteen child views; it does no checking of its own.
   */
  private ActivityCreatePinBinding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull EditText campoConfirm, @NonNull EditText campoPin,
      @NonNull RelativeLayout contentLayout, @NonNull Button continuarButton,
      @NonNull ImageView fondo, @NonNull ImageView fondo1, @NonNull ImageView fondo2,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull ImageButton privacyCheck,
      @NonNull LinearLayout privacyLayout, @NonNull ImageButton termsCheck,
      @NonNull LinearLayout termsLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.campoConfirm = campoConfirm;
    this.campoPin = campoPin;
    this.contentLayout = contentLayout;
    this.continuarButton = continuarButton;
    this.fondo = fondo;
    this.fondo1 = fondo1;
    this.fondo2 = fondo2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.privacyCheck = privacyCheck;
    this.privacyLayout = privacyLayout;
    this.termsCheck = termsCheck;
    this.termsLayout = termsLayout;
  }

  /**
   * Returns the ScrollView root exactly as bind received and cast it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root manually only when attachToParent is true; that
   * path needs a non-null parent.
   */
  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root even though
    // nothing is attached here.
    View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs sixteen lookups in order and stops at the first one that fails.
   */
  @NonNull
  public static ActivityCreatePinBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the exception after this block; only a complete pass reaches the
    // constructor.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below the root, never the root itself, and returns null if the
      // ID is absent.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.campoConfirm;
      EditText campoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (campoConfirm == null) {
        break missingId;
      }

      id = R.id.campoPin;
      EditText campoPin = ViewBindings.findChildViewById(rootView, id);
      if (campoPin == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continuarButton;
      Button continuarButton = ViewBindings.findChildViewById(rootView, id);
      if (continuarButton == null) {
        break missingId;
      }

      id = R.id.fondo;
      ImageView fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      // fondo, fondo1 and fondo2 are separate IDs, each checked on its own, so a missing fondo1
      // stops bind even when fondo is present.
      id = R.id.fondo1;
      ImageView fondo1 = ViewBindings.findChildViewById(rootView, id);
      if (fondo1 == null) {
        break missingId;
      }

      id = R.id.fondo2;
      ImageView fondo2 = ViewBindings.findChildViewById(rootView, id);
      if (fondo2 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.privacyCheck;
      ImageButton privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.termsCheck;
      ImageButton termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root is narrowed to ScrollView here.
      return new ActivityCreatePinBinding((ScrollView) rootView, backButton, campoConfirm, campoPin,
          contentLayout, continuarButton, fondo, fondo1, fondo2, label1, label2, label3, label4,
          privacyCheck, privacyLayout, termsCheck, termsLayout);
    }
    // Reached only through a break. It converts id to a name such as
    // "com.alvivo.android.toptopcoca:id/campoPin" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop early, a layout missing both label2 and termsLayout reports only
    // label2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
