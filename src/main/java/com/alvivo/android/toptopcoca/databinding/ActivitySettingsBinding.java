/*
 * Holds typed references to the eighteen views of the activity_settings layout that bind looks up
 * by id, along with the ConstraintLayout root. inflate creates the tree from the layout resource
 * and always finishes in bind, which also serves as the entry point for a tree that already
 * exists. bind walks the ids in a fixed order, stops at the first missing view and throws a
 * NullPointerException naming it; otherwise it hands every view to the private constructor. After
 * that the object only stores references and returns the root from getRoot.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageButton btnBack;

  /**
   * div0 to div5 are typed as plain View, so any view class with those ids satisfies the lookup,
   * and callers get only View methods on them.
   */
  @NonNull
  public final View div0;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final View div5;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ImageButton logOutButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView lvlNumeroVersion;

  @NonNull
  public final ImageButton perfilButton;

  @NonNull
  public final ImageButton privacyButton;

  @NonNull
  public final ImageButton referidoButton;

  @NonNull
  public final ImageButton termsButton;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private and reached only from bind, after every argument has been checked for null; the fields
   * are final, so the references cannot be swapped later.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borde,
      @NonNull ImageButton btnBack, @NonNull View div0, @NonNull View div1, @NonNull View div2,
      @NonNull View div3, @NonNull View div4, @NonNull View div5, @NonNull Guideline guideTop,
      @NonNull TextView label1, @NonNull ImageButton logOutButton, @NonNull ImageView logo,
      @NonNull TextView lvlNumeroVersion, @NonNull ImageButton perfilButton,
      @NonNull ImageButton privacyButton, @NonNull ImageButton referidoButton,
      @NonNull ImageButton termsButton, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.btnBack = btnBack;
    this.div0 = div0;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.guideTop = guideTop;
    this.label1 = label1;
    this.logOutButton = logOutButton;
    this.logo = logo;
    this.lvlNumeroVersion = lvlNumeroVersion;
    this.perfilButton = perfilButton;
    this.privacyButton = privacyButton;
    this.referidoButton = referidoButton;
    this.termsButton = termsButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root comes back detached
   * and has no layout params from a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself; when
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eighteen lookups in field order, each a null check followed by a break. The root is cast
   * to ConstraintLayout only in the return, so a wrong root type shows up as a ClassCastException
   * only after all ids are found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The six div lookups run one after another; if div0 and div3 were both absent, only div0
      // would be reported, because the first break ends the walk.
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.div5;
      View div5 = ViewBindings.findChildViewById(rootView, id);
      if (div5 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      ImageButton logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lvl_numero_version;
      TextView lvlNumeroVersion = ViewBindings.findChildViewById(rootView, id);
      if (lvlNumeroVersion == null) {
        break missingId;
      }

      id = R.id.perfilButton;
      ImageButton perfilButton = ViewBindings.findChildViewById(rootView, id);
      if (perfilButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      ImageButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.referidoButton;
      ImageButton referidoButton = ViewBindings.findChildViewById(rootView, id);
      if (referidoButton == null) {
        break missingId;
      }

      id = R.id.termsButton;
      ImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reaching this line means none of the eighteen views was null, which is what allows every
      // public field to be declared @NonNull.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, borde, btnBack, div0, div1,
          div2, div3, div4, div5, guideTop, label1, logOutButton, logo, lvlNumeroVersion,
          perfilButton, privacyButton, referidoButton, termsButton, topView);
    }
    // If logOutButton is absent, id equals R.id.logOutButton here, and the message reads "Missing
    // required view with ID: " followed by the package name and ":id/logOutButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
