/*
 * Wraps the inflated consumer screen, whose root is a DrawerLayout, holding a ListView, a
 * NavigationView and two nested bindings. bind finds each child by id. For the header and app-bar
 * views, it wraps the found view with NavHeaderConsumidor2Binding.bind and
 * AppBarConsumidor2Binding.bind, so those fields are binding objects rather than views. A missing
 * id stops the search and throws NullPointerException naming it. drawerLayout and getRoot are the
 * same root.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.alvivo.android.toptopcoca.R;

public final class ActivityConsumidor2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a binding for the header sub-tree, not the header view itself.
   */
  @NonNull
  public final NavHeaderConsumidor2Binding Mainheader;

  @NonNull
  public final AppBarConsumidor2Binding appBarConsumidor2;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView expNavigationmenu;

  @NonNull
  public final NavigationView navView;

  private ActivityConsumidor2Binding(@NonNull DrawerLayout rootView,
      @NonNull NavHeaderConsumidor2Binding Mainheader,
      @NonNull AppBarConsumidor2Binding appBarConsumidor2, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView expNavigationmenu, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.Mainheader = Mainheader;
    this.appBarConsumidor2 = appBarConsumidor2;
    this.drawerLayout = drawerLayout;
    this.expNavigationmenu = expNavigationmenu;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumidor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumidor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consumidor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumidor2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first, so if it is missing the error names Mainheader even when
      // other views are also absent.
      id = R.id.Mainheader;
      View Mainheader = ViewBindings.findChildViewById(rootView, id);
      if (Mainheader == null) {
        break missingId;
      }
      // Wraps the found header view; the app-bar lookup below runs only after this returns.
      NavHeaderConsumidor2Binding binding_Mainheader = NavHeaderConsumidor2Binding.bind(Mainheader);

      id = R.id.app_bar_consumidor2;
      View appBarConsumidor2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarConsumidor2 == null) {
        break missingId;
      }
      AppBarConsumidor2Binding binding_appBarConsumidor2 = AppBarConsumidor2Binding.bind(appBarConsumidor2);

      // This is the root itself, cast without a lookup. A root that is not a DrawerLayout fails
      // here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.exp_navigationmenu;
      ListView expNavigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (expNavigationmenu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view.
      return new ActivityConsumidor2Binding((DrawerLayout) rootView, binding_Mainheader,
          binding_appBarConsumidor2, drawerLayout, expNavigationmenu, navView);
    }
    // The id set by the failed lookup becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
