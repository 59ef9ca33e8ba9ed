/*
 * Binds the num_key_board layout: a GridLayout root whose twelve AppCompatTextView keys and two
 * RelativeLayout containers are exposed as final fields. Callers get a binding through inflate or
 * bind. bind looks up each of the fourteen children by id in a fixed order and stops at the first
 * one missing, so a binding either holds all fourteen views or is never created. getRoot hands out
 * the GridLayout for placing in a parent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class NumKeyBoardBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * delete and dismiss are RelativeLayout containers rather than text views. Any views inside them
   * are not exposed by this binding.
   */
  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final RelativeLayout dismiss;

  @NonNull
  public final AppCompatTextView eight;

  @NonNull
  public final AppCompatTextView five;

  @NonNull
  public final AppCompatTextView four;

  @NonNull
  public final AppCompatTextView nine;

  @NonNull
  public final AppCompatTextView one;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView seven;

  @NonNull
  public final AppCompatTextView six;

  @NonNull
  public final AppCompatTextView three;

  @NonNull
  public final AppCompatTextView two;

  @NonNull
  public final AppCompatTextView zero;

  /**
   * Parameters follow the alphabetical field order, not keypad order: eight comes before five and
   * zero comes last. Positional arguments must match this exact sequence.
   */
  private NumKeyBoardBinding(@NonNull GridLayout rootView, @NonNull RelativeLayout delete,
      @NonNull RelativeLayout dismiss, @NonNull AppCompatTextView eight,
      @NonNull AppCompatTextView five, @NonNull AppCompatTextView four,
      @NonNull AppCompatTextView nine, @NonNull AppCompatTextView one,
      @NonNull AppCompatTextView point, @NonNull AppCompatTextView save,
      @NonNull AppCompatTextView seven, @NonNull AppCompatTextView six,
      @NonNull AppCompatTextView three, @NonNull AppCompatTextView two,
      @NonNull AppCompatTextView zero) {
    this.rootView = rootView;
    this.delete = delete;
    this.dismiss = dismiss;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.point = point;
    this.save = save;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the GridLayout gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView, so bind
    // receives the GridLayout root rather than the parent.
    View root = inflater.inflate(R.layout.num_key_board, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumKeyBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and that order decides which id
      // is reported. With both point and zero missing, the block stops at point and the message
      // names point.
      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dismiss;
      RelativeLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.eight;
      AppCompatTextView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      AppCompatTextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      AppCompatTextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.nine;
      AppCompatTextView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      AppCompatTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seven;
      AppCompatTextView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      AppCompatTextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      AppCompatTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      AppCompatTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      AppCompatTextView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The GridLayout cast throws
      // ClassCastException if the root is another type.
      return new NumKeyBoardBinding((GridLayout) rootView, delete, dismiss, eight, five, four, nine,
          one, point, save, seven, six, three, two, zero);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
