/*
 * Holds the views of the pop_add_custom_sport layout: a ConstraintLayout root, the two EditText
 * fields edtSportCalory and edtSportName, and the TextView tvSave. Either inflate overload or a
 * direct bind call produces the binding. In every case bind resolves all three children by id
 * before the private constructor stores them. The binding keeps no text or other state beyond
 * these view references, so input is read straight from the EditText objects.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopAddCustomSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSportCalory;

  @NonNull
  public final EditText edtSportName;

  @NonNull
  public final TextView tvSave;

  private PopAddCustomSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSportCalory, @NonNull EditText edtSportName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtSportCalory = edtSportCalory;
    this.edtSportName = edtSportName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddCustomSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddCustomSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.pop_add_custom_sport, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddCustomSportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups go edt_sport_calory, then edt_sport_name, then tv_save. id keeps the last one
      // tried, and that is the one reported if its lookup returns null.
      id = R.id.edt_sport_calory;
      EditText edtSportCalory = ViewBindings.findChildViewById(rootView, id);
      if (edtSportCalory == null) {
        break missingId;
      }

      id = R.id.edt_sport_name;
      EditText edtSportName = ViewBindings.findChildViewById(rootView, id);
      if (edtSportName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found, and throws
      // ClassCastException for any other root type.
      return new PopAddCustomSportBinding((ConstraintLayout) rootView, edtSportCalory, edtSportName,
          tvSave);
    }
    // If both EditTexts are found but tv_save is not, id still equals R.id.tv_save, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
