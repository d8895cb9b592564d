/*
 * Wraps the row_pais layout so the code that uses it can reach its views by field. inflate builds
 * the view tree with LayoutInflater and hands the root to bind. bind finds the one required child,
 * btn_pais, and stores it as btnPais together with the root, which it casts to RelativeLayout. If
 * the layout has no view with that id, bind throws a NullPointerException that names the missing
 * resource.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageButton;

public final class RowPaisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageButton btnPais;

  private RowPaisBinding(@NonNull RelativeLayout rootView, @NonNull UrlImageButton btnPais) {
    this.rootView = rootView;
    this.btnPais = btnPais;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams for the new root. Attaching is done
    // by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaisBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pais;
      UrlImageButton btnPais = ViewBindings.findChildViewById(rootView, id);
      if (btnPais == null) {
        break missingId;
      }

      return new RowPaisBinding((RelativeLayout) rootView, btnPais);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
